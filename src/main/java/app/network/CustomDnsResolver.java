/*
 * Resolves host names through system DNS and then appends one extra address to the result for
 * every lookup, taken from a system property or a built-in default.
 */
package app.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class CustomDnsResolver implements Dns {

    @Override
    public List<InetAddress> lookup(String s) {
        List<InetAddress> inetAddressList = null;
        try {
            inetAddressList = Dns.SYSTEM.lookup(s);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // A failed system lookup is only printed, so the list may end up holding just the fixed
        // address.
        List<InetAddress> address = new ArrayList<>();
        if (inetAddressList != null && inetAddressList.size() > 0) {
            address.addAll(inetAddressList);
        }
        try {
            // Added whatever host is being resolved, and placed after the system results.
            address.add(InetAddress.getByName(System.getProperty("app.fixed.address", "203.0.113.10")));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return address;
    }
}
