// Stand-in for OkHttp's Dns under its shrunk name: the members the app calls, handed on to okhttp3.
package u;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public interface t_2 {
    t_2 a = Dns.SYSTEM::lookup;

    List<InetAddress> a(String hostname) throws UnknownHostException;
}
