// Stand-in for OpenVPN's VpnStatus: it keeps the last state and message; no tunnel is ever up.
package de.blinkt.openvpn.core;

import android.content.Context;

public class VpnStatus {
    public static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;
    public static String lastMessage = "";

    public static String getLastCleanLogMessage(Context context) {
        return lastMessage;
    }

    public static boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_NOTCONNECTED && level != ConnectionStatus.LEVEL_AUTH_FAILED;
    }

    public static void updateStateString(String state, String message, int resId, ConnectionStatus newLevel) {
        level = newLevel;
        lastMessage = state + " " + message;
    }

    public static void logError(int resId) {
        lastMessage = "error " + resId;
    }
}
