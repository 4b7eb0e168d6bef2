// Stand-in for ExoPlayer's Util: SDK_INT, getUserAgent and inferContentType.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }

    /**
     * 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other, from the extension or else the URI's path.
     */
    public static int inferContentType(Uri uri, String overrideExtension) {
        String name = overrideExtension != null ? "." + overrideExtension : String.valueOf(uri.getLastPathSegment());
        name = name.toLowerCase();
        if (name.endsWith(".mpd")) {
            return 0;
        }
        if (name.endsWith(".ism") || name.endsWith(".isml") || String.valueOf(uri.getPath()).matches(".*\\.ism(l)?/manifest.*")) {
            return 1;
        }
        return name.endsWith(".m3u8") ? 2 : 3;
    }
}
