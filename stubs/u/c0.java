// Stand-in for OkHttp's OkHttpClient under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class c0 {
    public final OkHttpClient client;

    public c0(OkHttpClient client) {
        this.client = client;
    }

    public a c0() {
        return new a(client.newBuilder());
    }

    public e a(f0 request) {
        return new e(client.newCall(request.request));
    }

    public static class e {
        public final okhttp3.Call call;

        public e(okhttp3.Call call) {
            this.call = call;
        }

        public h0 execute() throws java.io.IOException {
            return new h0(call.execute());
        }
    }

    public static class a {
        public final OkHttpClient.Builder builder;

        public a() {
            this(new OkHttpClient.Builder());
        }

        public a(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public a c(final z interceptor) {
            builder.addInterceptor(chain -> interceptor.a(new z.a() {
                @Override
                public f0 h() {
                    return new f0(chain.request());
                }

                @Override
                public h0 d(f0 request) throws java.io.IOException {
                    return new h0(chain.proceed(request.request));
                }
            }).response);
            return this;
        }

        public a q(t_2 dns) {
            builder.dns(dns::a);
            return this;
        }

        public a d0(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        public a k(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a M0(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public a g0(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a i0(boolean retryOnConnectionFailure) {
            builder.retryOnConnectionFailure(retryOnConnectionFailure);
            return this;
        }

        public c0 f() {
            return new c0(builder.build());
        }
    }
}
