package com.dorvobex.iptv.player.activities.intro;

import android.os.Bundle;

import com.dorvobex.iptv.player.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The first-start intro: it marks the intro done, and the device layout chosen when the splash
 * asks for the device selection, and returns RESULT_OK.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getPreferences().setIntroCompleted(true);
        if (getIntent().getBooleanExtra("startup_device_select", false)) {
            MyApplication.getInstance().getPreferences().setDeviceLayoutSelection(true);
        }
        setResult(RESULT_OK);
        finish();
    }
}
