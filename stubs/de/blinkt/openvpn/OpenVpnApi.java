// Stand-in for OpenVPN's OpenVpnApi: no tunnel is started; it reports the
// state a device without the VPN service reports, not connected, on the VPN status broadcast.
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVpnApi {
    public static void startVpn(Context context, String inlineConfig, String userName, String password) {
        VpnStatus.updateStateString("NOPROCESS", "no VPN service on this device", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        context.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").putExtra("status", ConnectionStatus.LEVEL_NOTCONNECTED.name()));
    }
}
