/*
 * Opens a single settings screen, chosen by the "req_name" extra, and puts it into the settings
 * container. The extras are first copied into public fields, then the switch maps the name to a
 * fragment; any name with no case, including a missing one, gets EmptyFragment.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.yugo.fourfive.player.R;

import app.player.shared.core.utils.AppConstants;
import app.search.ui.EmptyFragment;
import app.search.ui.ParentalControlFragment;
import app.search.ui.SettingsRefreshDataFragment;
import app.search.ui.TimeFormatFragment;
import app.search.ui.UpdateFragment;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts one settings fragment, the one the "req_name" extra names; a request the app has no
 * fragment for shows EmptyFragment. The fragments read the playlist of the "connectionInfoModel"
 * extra from it.
 */
public class SettingsFragmentActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    public String requestName;
    public int requestTag;
    public String requestFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fragment);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        requestName = getIntent().getStringExtra("req_name");
        // A missing "req_tag" gives 0, which the fragments then receive as the text "0".
        requestTag = getIntent().getIntExtra("req_tag", 0);
        requestFor = getIntent().getStringExtra("reqfor");
        Fragment fragment;
        // String.valueOf turns a missing name into the text "null", so the switch, which would
        // throw on a null String, falls to default instead.
        switch (String.valueOf(requestName)) {
            case AppConstants.SETTINGS_PARENTAL_CONTROL:
                // Only the parental control screen also gets the "reqfor" extra, which is null if
                // the intent has none.
                fragment = ParentalControlFragment.newInstance(String.valueOf(requestTag), requestFor);
                break;
            case AppConstants.SETTINGS_REFRESH_DATA:
                fragment = SettingsRefreshDataFragment.newInstance(String.valueOf(requestTag));
                break;
            case AppConstants.SETTINGS_TIME_FORMAT:
                fragment = TimeFormatFragment.newInstance(String.valueOf(requestTag));
                break;
            case AppConstants.SETTINGS_UPDATE:
                fragment = UpdateFragment.newInstance(String.valueOf(requestTag));
                break;
            default:
                fragment = new EmptyFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_settings_container, fragment).commit();
    }
}
