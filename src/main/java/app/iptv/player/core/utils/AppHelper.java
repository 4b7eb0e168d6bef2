package app.iptv.player.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import app.player.shared.core.utils.AppConstants;

/**
 * isCasting holds while a cast session plays; openEpgSettings opens the playlist's refresh-data
 * settings, where its EPG is refreshed.
 */
public class AppHelper {

    public static boolean isCasting = false;

    public static void openEpgSettings(ConnectionInfoModel connectionInfoModel, Activity activity) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.SETTINGS_REFRESH_DATA);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        activity.startActivity(intent);
    }
}
