package com.dorvobex.iptv.player;

import android.app.Application;

import app.preferences.AppPreferences;

/**
 * The app's Application: it holds the one settings store that every screen reads.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    public AppPreferences preferences;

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
}
