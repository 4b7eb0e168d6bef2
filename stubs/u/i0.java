// Stand-in for OkHttp's ResponseBody under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import java.io.InputStream;

import okhttp3.ResponseBody;

public class i0 {
    public final ResponseBody body;

    public i0(ResponseBody body) {
        this.body = body;
    }

    public InputStream a() {
        return body.byteStream();
    }

    public long j() {
        return body.contentLength();
    }
}
