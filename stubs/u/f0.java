// Stand-in for OkHttp's Request under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import okhttp3.Request;

public class f0 {
    public final Request request;

    public f0(Request request) {
        this.request = request;
    }

    public a n() {
        return new a(request.newBuilder());
    }

    public static class a {
        public final Request.Builder builder;

        public a() {
            this(new Request.Builder());
        }

        public a(Request.Builder builder) {
            this.builder = builder;
        }

        public a B(String url) {
            builder.url(url);
            return this;
        }

        public a g() {
            builder.get();
            return this;
        }

        public a i(g0 body) {
            builder.post(body.body);
            return this;
        }

        public a n(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public f0 b() {
            return new f0(builder.build());
        }
    }
}
