package com.dorvobex.iptv.player;

import android.app.Application;

import com.cdnbye.sdk.P2pEngine;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.google.gson.Gson;

import app.preferences.AppPreferences;

/**
 * The app's Application: it holds the one settings store that every screen reads.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static boolean isP2pStarted = false;
    public static String p2pChannelId;

    public AppPreferences preferences;
    public String mediaListJson;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new AppPreferences(this);
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    /**
     * The remote config the splash stored last, or null before the first start.
     */
    public static RemoteConfigModel getRemoteConfig() {
        return new Gson().fromJson(instance.preferences.getRemoteConfigRaw(), RemoteConfigModel.class);
    }

    /**
     * Starts the P2P engine for the channel in p2pChannelId.
     */
    public static void initP2pEngine() {
        P2pEngine.init(instance);
        isP2pStarted = true;
    }

    /**
     * The episode list, as JSON, that the video player plays on from.
     */
    public String getMediaListJson() {
        return mediaListJson;
    }

    public void setMediaListJson(String mediaListJson) {
        this.mediaListJson = mediaListJson;
    }
}
