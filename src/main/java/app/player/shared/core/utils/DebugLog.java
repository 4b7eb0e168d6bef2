package app.player.shared.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.io.File;

/**
 * The app's logger: every part logs through it under a tag. It also holds the start's device
 * checks.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 0 when the device is in a normal state, 1 while a debugger is attached.
     */
    public static int checkDeviceState(Context context) {
        return Debug.isDebuggerConnected() ? 1 : 0;
    }

    /**
     * Whether the system is a test-keys build.
     */
    public static Boolean getFlag() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /**
     * True on a rooted device: an su binary in one of the usual places.
     */
    public static boolean checkCondition(Activity activity) {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
