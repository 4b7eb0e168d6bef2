package app.player.shared.core.utils;

import java.util.TimeZone;

/**
 * Values the app's parts share: the defaults of the settings store.
 */
public class AppConstants {
    public static final String PLAY = "default";
    public static final String TS = "ts";
    public static final String DEFAULT_TIME_FORMAT = "24 Hours";
    public static final String DEFAULT_TIME_ZONE = TimeZone.getDefault().getID();
}
