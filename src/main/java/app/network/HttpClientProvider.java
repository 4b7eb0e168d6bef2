/*
 * Lazily builds one process-wide OkHttpClient that uses no proxy, with double-checked locking on a
 * volatile field so only one is created. The authenticated and insecure clients here derive their
 * builders from it.
 */
package app.network;

import java.net.Proxy;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    public volatile static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    OkHttpClient.Builder b = new OkHttpClient.Builder();
                    // 忽略android自动设置的代理服务器
                    b.proxy(Proxy.NO_PROXY);
                    client = b.build();
                }
            }
        }
        return client;
    }

}
