package app.player.shared.core.utils;

import android.util.Log;

/**
 * The app's logger: every part logs through it under a tag.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
