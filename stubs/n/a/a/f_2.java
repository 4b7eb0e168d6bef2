// Stand-in for OpenVPN's OpenVpnApi under its shrunk name: no tunnel is started; it reports the
// state a device without the VPN service reports, not connected, on the VPN status broadcast.
package n.a.a;

import android.content.Context;
import android.content.Intent;

import n.a.a.k.d0;
import n.a.a.k.e_2;

public class f_2 {
    public static void a(Context context, String inlineConfig, String userName, String password) {
        d0.L("NOPROCESS", "no VPN service on this device", 0, e_2.LEVEL_NOTCONNECTED);
        context.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").putExtra("status", e_2.LEVEL_NOTCONNECTED.name()));
    }
}
