// Stand-in for OpenVPN's VpnStatus under its shrunk name: it keeps the last state and message; no tunnel is ever up.
package n.a.a.k;

import android.content.Context;

public class d0 {
    public static e_2 level = e_2.LEVEL_NOTCONNECTED;
    public static String lastMessage = "";

    public static String f(Context context) {
        return lastMessage;
    }

    public static boolean l() {
        return level != e_2.LEVEL_NOTCONNECTED && level != e_2.LEVEL_AUTH_FAILED;
    }

    public static void L(String state, String message, int resId, e_2 newLevel) {
        level = newLevel;
        lastMessage = state + " " + message;
    }

    public static void o(int resId) {
        lastMessage = "error " + resId;
    }
}
