// Stand-in for OkHttp's RequestBody under its shrunk name: hands on to okhttp3.
package u;

import okhttp3.RequestBody;

public class g0 {
    public final RequestBody body;

    public g0(RequestBody body) {
        this.body = body;
    }
}
