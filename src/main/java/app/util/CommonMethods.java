package app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.dorvobex.iptv.player.MyApplication;
import com.yugo.fourfive.player.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.player.shared.core.utils.DebugLog;

/**
 * The live screens' helpers; log is DebugLog's.
 */
public class CommonMethods extends DebugLog {

    /**
     * A device the platform counts as low on memory; P2P stays off there.
     */
    public static boolean isLowEndDevice() {
        return ((ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }

    /**
     * The portal's catch-up start, yyyy-MM-dd:HH-mm in the portal's time zone.
     */
    public static String formatStartTime(long millis, String timezone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        return format.format(new Date(millis));
    }

    /**
     * Times in the saved clock format (12 or 24 hours) and time zone.
     */
    public static SimpleDateFormat getTimeFormat(Context context) {
        boolean twelveHour = context.getString(R.string.setting_12_hour)
                .equals(MyApplication.getInstance().getPreferences().getTimeFormat());
        SimpleDateFormat format = new SimpleDateFormat(twelveHour ? "hh:mm a" : "HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPreferences().getTimeZone()));
        return format;
    }
}
