/*
 * Holds one OkHttpClient derived from the shared base client, with retry on connection failure and
 * an optional read timeout in milliseconds.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class InsecureHttpClient {
    public volatile static InsecureHttpClient instance;

    public OkHttpClient client;

    /**
     * Returns null until getInstanceWithTimeout has been called.
     */
    public static InsecureHttpClient getInstance() {
        return instance;
    }

    /**
     * The timeout is used only when the instance is first created; later calls return the existing
     * instance unchanged.
     */
    public static InsecureHttpClient getInstanceWithTimeout(int timeout) {
        if (instance == null) {
            instance = new InsecureHttpClient(timeout);
        }
        return instance;
    }

    public InsecureHttpClient(int timeout) {
        OkHttpClient.Builder builder = HttpClientProvider.getClient().newBuilder();
        // A zero or negative timeout keeps the base client's read timeout.
        if (timeout > 0)
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);

        client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
