/*
 * Lets the user pick a 12-hour or 24-hour clock format and a timezone, and saves both as app
 * preferences. onCreateView binds the views, then setupFormatList fills the two-row format list
 * and calls setupTimezoneSpinner. That method loads every known timezone with its GMT offset and
 * preselects the stored one. Picking a format saves it at once, but a spinner pick is only held in
 * selectedTimezoneID until the change button saves it and closes the activity. The reset buttons
 * restore the 24-hour format or the device's own timezone.
 */
package app.search.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.SpinnerModel;
import com.dorvobex.iptv.player.views.WDigitalClock;
import com.yugo.fourfive.player.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

import app.adapters.FormatAdapter;
import app.adapters.TimezoneAdapter;
import app.player.shared.core.utils.AppConstants;
import app.preferences.AppPreferences;

public class TimeFormatFragment extends Fragment implements View.OnClickListener {

    public static final String REQUEST_TAG = "req_tag";

    public String requestTag;
    public RecyclerView recyclerView;
    public TextView backButton, resetButton, changeTimezoneButton, resetTimezoneButton;

    public LinearLayout formatListLayout;
    public WDigitalClock digitalClock;
    public FormatAdapter formatAdapter;
    public ArrayList<String> formatNames;
    public TextView noFormatText;
    public static final String TAG = "SettingsTimeFormatFra";
    public Context context;
    public static AppPreferences appSettings;
    /**
     * Built once per fragment instance at construction, from every ID that TimeZone reports; the
     * offsets are those in force at that moment.
     */
    public ArrayList<SpinnerModel> myTimeZoneList = addValuesToList(TimeZone.getAvailableIDs());
    public AppCompatSpinner timeZoneSp;
    public ArrayAdapter<String> mTimeZoneSpinnerNames;
    public TimezoneAdapter mTimeZoneAdapter;
    public ViewTreeObserver.OnGlobalLayoutListener selectedColorListener;
    /**
     * Holds the last row the spinner reported, and stays at the default constant until a selection
     * is reported.
     */
    public String selectedTimezoneID = AppConstants.DEFAULT_TIME_ZONE;

    /* Builds one spinner entry per timezone with its current GMT offset */
    private ArrayList<SpinnerModel> addValuesToList(String[] timeZones) {
        ArrayList<SpinnerModel> timeArry = new ArrayList();
        for (String time : timeZones) {
            TimeZone tz = TimeZone.getTimeZone(time);
            tz.getDisplayName();
            String dummyGmt = "";
            Calendar cal = GregorianCalendar.getInstance(tz);
            // The offset is taken at the current instant, so a zone in daylight saving shows its
            // summer offset. Example: +19800000 ms gives 5 hours and 330 % 60 = 30 minutes, so "
            // GMT+05:30". For -12600000 ms, -3 and -30 are made positive by Math.abs and the sign
            // is added separately, giving " GMT-03:30".
            int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
            String offset = String.format("%02d:%02d",
                    Math.abs(offsetInMillis / 3600000),
                    Math.abs((offsetInMillis / 60000) % 60));
            offset = " GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;
            dummyGmt = offset;
            SpinnerModel mSpinnerModel = new SpinnerModel();
            // The zone ID is stored as the name, and setupTimezoneSpinner matches it against the
            // stored timezone preference.
            mSpinnerModel.setGmtName(tz.getID());
            mSpinnerModel.setGmttime(dummyGmt);
            timeArry.add(mSpinnerModel);
        }
        return timeArry;
    }

    public TimeFormatFragment() {
    }

    public static TimeFormatFragment newInstance(String requestTag) {
        TimeFormatFragment fragment = new TimeFormatFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the life of the fragment; setupFormatList, the spinner adapter and the toasts
        // all use it.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_time_format, container, false);
        bindViews(view);
        digitalClock = new WDigitalClock(getContext());
        setupFormatList();
        return view;
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_sf);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        changeTimezoneButton = view.findViewById(R.id.tv_changetimezone);
        resetTimezoneButton = view.findViewById(R.id.tv_resettimezone);
        formatListLayout = view.findViewById(R.id.ll_list_format);
        noFormatText = view.findViewById(R.id.tv_no_format);
        timeZoneSp = view.findViewById(R.id.mytimezonespinner);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        changeTimezoneButton.setOnClickListener(this);
        resetTimezoneButton.setOnClickListener(this);
    }

    private void setupFormatList() {
        formatNames = new ArrayList<>();
        // Row order fixes positions: 0 is 24-hour and 1 is 12-hour, and onFormatSelected stores
        // the label at the tapped position.
        formatNames.add(context.getString(R.string.setting_24_hour));
        formatNames.add(context.getString(R.string.setting_12_hour));
        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);


        formatAdapter = new FormatAdapter(context, formatNames, new FormatAdapter.FormatClickListener() {

            @Override
            public void onFormatSelected(FormatAdapter.FormatViewHolder holder, int position) {
                // The stored value is the label text itself; the reset button writes the same
                // 24-hour string.
                MyApplication.getInstance().getPreferences().setTimeFormat(formatNames.get(position));
                digitalClock = new WDigitalClock(getContext());
            }

            @Override
            public void onFormatToggled(FormatAdapter.FormatViewHolder holder, int position, boolean isChecked) {
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(formatAdapter);
        setupTimezoneSpinner();
    }

    private void setupTimezoneSpinner() {
        // Also called after a timezone reset, so the adapter and selection are rebuilt from
        // scratch each time.
        mTimeZoneAdapter = new TimezoneAdapter(context, R.layout.spinner_rows, myTimeZoneList);
        timeZoneSp.setAdapter(mTimeZoneAdapter);
        // Selects the row whose ID equals the stored timezone. IDs are unique, so at most one row
        // matches; with no match, the spinner keeps its default first row.
        for (int i = 0; i < myTimeZoneList.size(); i++) {
            if (myTimeZoneList.get(i).getGmtName().equals(MyApplication.getInstance().getPreferences().getTimeZone())) {
                timeZoneSp.setSelection(i);
            }
        }

        int textColor = Color.WHITE;
        // This recolors the selected row's text after every layout pass. A reset replaces the
        // listener of the previous setup.
        timeZoneSp.getViewTreeObserver().removeOnGlobalLayoutListener(selectedColorListener);
        // The cast inside assumes the selected spinner row view is a TextView.
        selectedColorListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) timeZoneSp.getSelectedView()).setTextColor(textColor);
            }
        };
        timeZoneSp.getViewTreeObserver().addOnGlobalLayoutListener(selectedColorListener);
        timeZoneSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only records the choice; nothing is saved until tv_changetimezone is clicked.
                SpinnerModel getTimezone = myTimeZoneList.get(position);
                selectedTimezoneID = getTimezone.getGmtName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_back:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_reset:
                // Writes the 24-hour label, then redraws the list rows.
                MyApplication.getInstance().getPreferences().setTimeFormat(context.getString(R.string.setting_24_hour));
                formatAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_changetimezone:
                // Saves the held spinner choice, then closes the screen.
                MyApplication.getInstance().getPreferences().setTimeZone(selectedTimezoneID);
                Toast.makeText(context,"Timezone Changed Successfully",Toast.LENGTH_SHORT).show();
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_resettimezone:
                // Time.getCurrentTimezone gives the device's default zone ID, which is stored. The
                // spinner is then rebuilt so its selection moves to that zone while the screen
                // stays open.
                final Time resetTime = new Time(Time.getCurrentTimezone());
                resetTime.setToNow();
                MyApplication.getInstance().getPreferences().setTimeZone(resetTime.timezone);
                Toast.makeText(context,"Timezone Reset Successfully",Toast.LENGTH_SHORT).show();
                setupTimezoneSpinner();
                break;
        }
    }
}
