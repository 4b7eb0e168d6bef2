package app.network;

import java.io.IOException;

import u.c0;
import u.h0;
import u.z;

public class AuthenticatedHttpClient {
    public volatile static AuthenticatedHttpClient instance;

    public static synchronized AuthenticatedHttpClient getInstance(final String token, final String appId, String userAgent) {
        // The token, appId and userAgent from the first call are kept. Later calls return that
        // instance and ignore their arguments.
        if (instance == null) {
            instance = new AuthenticatedHttpClient(token, appId, userAgent);
        }
        return instance;
    }

    public c0 client;

    public AuthenticatedHttpClient(final String token, final String appId, String userAgent) {
        c0.a builder = HttpClientProvider.getClient().c0();
        builder.i0(true);

        builder.c(new z() {
            @Override
            public h0 a(z.a chain) throws IOException {
                return chain.d(chain.h().n()
                        .n("User-Agent", userAgent)
                        .n("token", token)
                        .n("appid", appId)
                        .b());
            }
        });

        // CustomDnsResolver puts its fixed address after any looked-up addresses.
        builder.q(new CustomDnsResolver());


        client = builder.f();
    }

    public c0 getClient() {
        return client;
    }
}
