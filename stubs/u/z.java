// Stand-in for OkHttp's Interceptor under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import java.io.IOException;

public interface z {
    h0 a(a chain) throws IOException;

    interface a {
        f0 h();

        h0 d(f0 request) throws IOException;
    }
}
