/*
 * Builds one shared OkHttpClient from the base client, adding retry on connection failure, a
 * custom DNS resolver and an interceptor that sets User-Agent, token and appid headers on every
 * request. getInstance is synchronized and creates the instance only on its first call, so
 * arguments passed on later calls are ignored.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class AuthenticatedHttpClient {
    public volatile static AuthenticatedHttpClient instance;

    public static synchronized AuthenticatedHttpClient getInstance(final String token, final String appId, String userAgent) {
        if (instance == null) {
            instance = new AuthenticatedHttpClient(token, appId, userAgent);
        }
        return instance;
    }

    public OkHttpClient client;

    public AuthenticatedHttpClient(final String token, final String appId, String userAgent) {
        // newBuilder starts from the base client's configuration, including its no-proxy setting.
        OkHttpClient.Builder builder = HttpClientProvider.getClient().newBuilder();
        builder.retryOnConnectionFailure(true);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // header() replaces any existing header with the same name rather than adding a
                // second one.
                return chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .header("token", token)
                        .header("appid", appId)
                        .build());
            }
        });

        builder.dns(new CustomDnsResolver());


        client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
