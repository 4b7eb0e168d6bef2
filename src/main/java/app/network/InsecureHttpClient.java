package app.network;

import java.util.concurrent.TimeUnit;

import u.c0;

public class InsecureHttpClient {
    public volatile static InsecureHttpClient instance;

    public c0 client;

    /**
     * Returns null until getInstanceWithTimeout has run.
     */
    public static InsecureHttpClient getInstance() {
        return instance;
    }

    /**
     * Only the first call's timeout counts. Later calls return the existing instance.
     */
    public static InsecureHttpClient getInstanceWithTimeout(int timeout) {
        if (instance == null) {
            instance = new InsecureHttpClient(timeout);
        }
        return instance;
    }

    public InsecureHttpClient(int timeout) {
        c0.a builder = HttpClientProvider.getClient().c0();
        // A zero or negative timeout skips this setting.
        if (timeout > 0)
            builder.g0(timeout, TimeUnit.MILLISECONDS);
        builder.i0(true);

        client = builder.f();
    }

    public c0 getClient() {
        return client;
    }
}
