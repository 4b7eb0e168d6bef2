/*
 * Holds compile-time strings and one int that other parts compare against, plus a single mutable
 * static field. Apart from the time-zone default, nothing here runs code.
 */
package app.player.shared.core.utils;

import java.util.TimeZone;

/**
 * Values the app's parts share: the defaults of the settings store and the settings screens'
 * request names.
 */
public class AppConstants {
    /**
     * The player-choice values below sit beside this default; they are plain strings that callers
     * compare with equals.
     */
    public static final String PLAY = "default";
    public static final String PLAYER_EXO = "exo";
    public static final String PLAYER_VLC = "vlc";
    public static final String PLAYER_INTERNAL = "internal";
    public static final String TS = "ts";
    public static final String DEFAULT_TIME_FORMAT = "24 Hours";
    /**
     * Read once, when the class is first loaded, so the value is the device's zone id at that
     * moment and stays fixed for the rest of the process.
     */
    public static final String DEFAULT_TIME_ZONE = TimeZone.getDefault().getID();

    public static final String SETTINGS_APP_LIST = "settings_app_list";
    public static final String SETTINGS_CONTACT = "settings_contact";
    public static final String SETTINGS_REMOTE_SUPPORT = "settings_remote_support";
    public static final String SETTINGS_VPN = "settings_vpn";
    public static final String SETTINGS_PARENTAL_CONTROL = "settings_parental_control";
    public static final String SETTINGS_REFRESH_DATA = "settings_refresh_data";
    public static final String SETTINGS_TIME_FORMAT = "settings_time_format";
    public static final String SETTINGS_UPDATE = "settings_update";
    /**
     * A single int request tag used by the settings screens, next to the string names above.
     */
    public static final int SETTINGS_REQ_TAG = 1;

    /**
     * The Firebase api_key of the last start.
     */
    public static String apiKey;
}
