// Stand-in for OkHttp's MultipartBody under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class b0 {
    public static final MediaType k = MultipartBody.FORM;

    public static class a {
        public final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a g(MediaType type) {
            builder.setType(type);
            return this;
        }

        public a a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public g0 f() {
            return new g0(builder.build());
        }
    }
}
