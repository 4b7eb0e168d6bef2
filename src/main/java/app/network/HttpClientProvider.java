package app.network;

import java.net.Proxy;

import u.c0;

public class HttpClientProvider {
    public volatile static c0 client;

    public static c0 getClient() {
        // Double-checked locking on the volatile field builds one client that all callers share.
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    c0.a b = new c0.a();
                    // 忽略android自动设置的代理服务器
                    b.d0(Proxy.NO_PROXY);
                    client = b.f();
                }
            }
        }
        return client;
    }

}
