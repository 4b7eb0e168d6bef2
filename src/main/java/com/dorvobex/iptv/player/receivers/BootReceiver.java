/*
 * Starts the app at its splash screen when a broadcast arrives, but only if the start-on-boot
 * preference is on; otherwise it only logs.
 */
package com.dorvobex.iptv.player.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SplashActivity;

import app.player.shared.core.utils.DebugLog;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        DebugLog.log("receiver123_", "BootReceiver");

        if (MyApplication.getInstance().getPreferences().isStartOnBootUp()) {
            //Launch Application
            Intent intentLaunch = new Intent(context, SplashActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentLaunch);
        }
    }
}
