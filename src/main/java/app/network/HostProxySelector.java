/*
 * Wraps a ProxySelector so that connections to one given host and port bypass any proxy, while
 * every other URI goes to the wrapped selector. install makes the wrapper the JVM-wide default,
 * wrapping whatever default was set before it.
 */
package app.network;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class HostProxySelector extends ProxySelector {
    public final static List<Proxy> noProxyList = Arrays.asList(Proxy.NO_PROXY);

    public final ProxySelector delegate;
    public final String host;
    public final int port;

    /**
     * Null delegate or host is rejected here, so select and connectFailed need no checks.
     */
    public HostProxySelector(ProxySelector delegate, String host, int port) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
        if (host == null) {
            throw new NullPointerException();
        }
        this.host = host;
        this.port = port;
    }

    public static void install(String host, int port) {
        ProxySelector delegate = ProxySelector.getDefault();
        ProxySelector.setDefault(new HostProxySelector(delegate, host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
        // Failures are passed to the delegate even for the bypassed host.
        delegate.connectFailed(uri, address, e);
    }

    @Override
    public List<Proxy> select(URI uri) {
        // Both host and port must match exactly; a URI with no explicit port reports -1, so it
        // matches only when port is -1.
        if (host.equals(uri.getHost()) && port == uri.getPort()) {
            return noProxyList;
        } else {
            return delegate.select(uri);
        }
    }
}
