/*
 * Shows switches that toggle whether the live TV, live 24/7, movie and series categories are
 * shown, and stores each choice as an app-wide preference. onCreate captures the host
 * SettingsFragmentActivity, and onCreateView inflates the layout. bindViews then loads the stored
 * values into the switches and reveals the 24/7 switch when the host's connection supports it.
 * Every later toggle goes through onCheckedChanged, which writes the new state straight back to
 * preferences, so there is no separate save step.
 */
package app.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.yugo.fourfive.player.R;

public class ParentalControlFragment extends Fragment implements CompoundButton.OnCheckedChangeListener{
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1;
    public String param2;
    public SettingsFragmentActivity settingsFragmentActivity;
    /**
     * Filled by bindViews; onCheckedChanged tells the switches apart by view ID, not by these
     * fields.
     */
    public SwitchMaterial sw_livetv, sw_movies, sw_series, sw_livetv247;
    public ConnectionInfoModel myPlayListModel;
    public ParentalControlFragment() {
    }

    private void bindViews(View view) {
        // Reads the connection from the host activity captured in onCreate, so this fragment must
        // be hosted by SettingsFragmentActivity and onCreate must have run first.
        myPlayListModel = settingsFragmentActivity.connectionInfoModel;
        sw_livetv = view.findViewById(R.id.sw_livetv);
        sw_livetv247 = view.findViewById(R.id.sw_livetv247);
        sw_movies = view.findViewById(R.id.sw_Movies);
        sw_series = view.findViewById(R.id.sw_series);
        // Listeners are attached before the stored values are applied, so any setChecked below
        // that flips a switch fires onCheckedChanged, which writes the same value back to
        // preferences.
        sw_series.setOnCheckedChangeListener(this);
        sw_movies.setOnCheckedChangeListener(this);
        sw_livetv.setOnCheckedChangeListener(this);
        sw_livetv247.setOnCheckedChangeListener(this);
        // Settings
        sw_livetv.setChecked(MyApplication.getInstance().getPreferences().isShowHideTvCategory());
        sw_livetv247.setChecked(MyApplication.getInstance().getPreferences().isShowHideTvCategory247());
        sw_movies.setChecked(MyApplication.getInstance().getPreferences().isShowHideMovieCategory());
        sw_series.setChecked(MyApplication.getInstance().getPreferences().isShowHideSeriesCategory());

        // This only ever sets VISIBLE; when live 24/7 is unavailable, the switch keeps whatever
        // visibility the layout gives it.
        if (FetchDataActivity.isLive247Available(myPlayListModel)){
            sw_livetv247.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs both strings into the arguments bundle, which Android keeps across fragment
     * recreation; onCreate reads them back.
     */
    public static ParentalControlFragment newInstance(String param1, String param2) {
        ParentalControlFragment fragment = new ParentalControlFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host activity; hosting this fragment in any other activity throws
        // ClassCastException here.
        settingsFragmentActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_perental_setting, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Each case maps one switch ID to its preference setter; an ID with no case is ignored.
        switch (compoundButton.getId()) {

            case R.id.sw_livetv:
                MyApplication.getInstance().getPreferences().setShowHideTvCategory(b);
                break;
            case R.id.sw_livetv247:
                MyApplication.getInstance().getPreferences().setShowHideTvCategory247(b);
                break;
            case R.id.sw_Movies:
                MyApplication.getInstance().getPreferences().setShowHideMovieCategory(b);
                break;
            case R.id.sw_series:
                MyApplication.getInstance().getPreferences().setShowHideSeriesCategory(b);
                break;
        }
    }

}
