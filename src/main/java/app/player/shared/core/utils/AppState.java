package app.player.shared.core.utils;

/**
 * State the start leaves for the other screens: the key of the VPN profile last started and the
 * background image the config chose.
 */
public class AppState {
    public static String vpnKey;
    public static String backgroundImage;
}
