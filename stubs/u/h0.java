// Stand-in for OkHttp's Response under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import okhttp3.Response;

public class h0 {
    public final Response response;

    public h0(Response response) {
        this.response = response;
    }

    public h0 K0() {
        return response.networkResponse() == null ? null : new h0(response.networkResponse());
    }

    public int e0() {
        return response.code();
    }

    public i0 T() {
        return response.body() == null ? null : new i0(response.body());
    }
}
