// Stand-in for OkHttp's Response under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import okhttp3.Response;

public class h0 {
    public final Response response;

    public h0(Response response) {
        this.response = response;
    }
}
