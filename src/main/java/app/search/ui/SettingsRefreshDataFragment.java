/*
 * Offers refresh actions for the connection held by the hosting settings activity. Live TV, TV
 * guide and refresh-all each clear the connection's live streams, live categories and EPG on a
 * background thread, then open FetchDataActivity for media type live. The movie, series and 24/7
 * buttons open it directly with their own media type. Every launch passes the connection with the
 * fromMain, isfromsetting and isrefresh flags set to true. The 24/7 button shows only when
 * FetchDataActivity.isLive247Available reports it for the connection.
 */
package app.search.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.views.SplashSubBtnTextView;
import com.yugo.fourfive.player.R;

import app.iptv.player.core.database.AppDatabase;
import app.helpers.DataHelper;

public class SettingsRefreshDataFragment extends Fragment  implements View.OnClickListener {
    public static final String TAG = "SettingsRefreshDataFra";
    public static final String REQUEST_TAG_KEY = "req_tag";
    public SplashSubBtnTextView liveTv247Button;
    public SplashSubBtnTextView tvGuideButton;
    public SplashSubBtnTextView movieButton;
    public SplashSubBtnTextView seriesButton;
    public SplashSubBtnTextView liveTvButton;
    public SplashSubBtnTextView clearAllButton;
    public String requestTag;
    public SettingsFragmentActivity settingsActivity;
    public Dialog successDialog;
    public static DataHelper dataHelper;
    public ConnectionInfoModel connectionInfo;
    /**
     * Static, so it is shared by all instances; onCreateView recomputes it for the current
     * connection before bindViews reads it.
     */
    public static boolean show247Button = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a SettingsFragmentActivity, or this cast throws
        // ClassCastException. requestTag stays null when getArguments() returns null.
        settingsActivity = (SettingsFragmentActivity) getActivity();

        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_refresh_data, container, false);

        // Copied from the activity when the view is built; openFetchActivity and the EPG clear use
        // this copy.
        connectionInfo =settingsActivity.connectionInfoModel;
        show247Button  = FetchDataActivity.isLive247Available(connectionInfo);

        // Runs after show247Button is set, because bindViews uses it to show or hide the 24/7
        // button.
        bindViews(v);
        initExtras();

        return v;
    }
    @Override
    public void onResume() {
        super.onResume();

        try {
            // A dialog left from earlier is closed whenever the fragment resumes, such as on
            // return from FetchDataActivity; any exception is printed and resume goes on.
            if (successDialog != null) {
                successDialog.dismiss();
                successDialog.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initExtras() {


    }

    /**
     * Each button gets its label, centred gravity, an icon and the same size, the
     * splash_sub_btn_size dimension in pixels cast to int.
     */
    private void bindViews(View v) {
        liveTv247Button=(SplashSubBtnTextView)v.findViewById(R.id.text_clearlivetv247);
        liveTvButton = (SplashSubBtnTextView)v.findViewById(R.id.text_clearlivetv);
        movieButton = (SplashSubBtnTextView)v.findViewById(R.id.text_clearmovie);
        seriesButton = (SplashSubBtnTextView)v.findViewById(R.id.text_clearseries);
        tvGuideButton = (SplashSubBtnTextView)v.findViewById(R.id.text_cleartvguide);
        clearAllButton = (SplashSubBtnTextView)v.findViewById(R.id.text_clearall);

        clearAllButton.setContent(settingsActivity.getString(R.string.refresh_all),
                Gravity.CENTER,
                R.drawable.ic_refresh_white_svg,
                (int) settingsActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        tvGuideButton.setContent(settingsActivity.getString(R.string.refresh_epg),
                Gravity.CENTER,
                R.drawable.new_ic_epg,
                (int) settingsActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        seriesButton.setContent(settingsActivity.getString(R.string.refresh_show),

                Gravity.CENTER,
                R.drawable.new_ic_series,
                (int) settingsActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        movieButton.setContent(settingsActivity.getString(R.string.refresh_movie),

                Gravity.CENTER,
                R.drawable.new_ic_movies,
                (int) settingsActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));


        liveTvButton.setContent(settingsActivity.getString(R.string.refresh_live_data),
                Gravity.CENTER,
                R.drawable.new_ic_tv,
                (int) settingsActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        liveTv247Button.setContent(settingsActivity.getString(R.string.refresh_live_data247),
                Gravity.CENTER,
                R.drawable.ic_247_video_white_24dp,
                (int) settingsActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        liveTvButton.setOnClickListener(this);
        movieButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        tvGuideButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        liveTv247Button.setOnClickListener(this);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        if (show247Button){
            liveTv247Button.setVisibility(View.VISIBLE);
        }else {
            liveTv247Button.setVisibility(View.GONE);
        }

    }



    /**
     * The tag is read back into requestTag in onCreate.
     */
    public static SettingsRefreshDataFragment newInstance(String requestTag) {
        SettingsRefreshDataFragment fragment = new SettingsRefreshDataFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

        // Refresh-all takes the same path as live TV and TV guide, so it clears only live streams,
        // live categories and EPG before fetching live data.
        switch (v.getId()) {
            case R.id.text_clearall:
            case R.id.text_clearlivetv:
            case R.id.text_cleartvguide:
                refreshLiveData();
                break;
            case R.id.text_clearlivetv247:
                openFetchActivity("24_7");
                break;
            case R.id.text_clearmovie:
                openFetchActivity("movie");
                break;
            case R.id.text_clearseries:
                openFetchActivity("series");
                break;
        }
    }

    /**
     * Opens the fetch screen for one media type without clearing anything first; the value, such
     * as movie, series or 24_7, is passed as media_type.
     */
    private void openFetchActivity(String media_type)
    {
        Intent intent=new Intent(settingsActivity,FetchDataActivity.class);
        intent.putExtra("connectionInfoModel",connectionInfo);
        intent.putExtra("fromMain",true);
        intent.putExtra("media_type",media_type);
        intent.putExtra("isfromsetting",true);
        intent.putExtra("isrefresh",true);
        settingsActivity.startActivity(intent);
    }
    /**
     * Builds a full-screen dialog; msg "show" gives the title Series and any other value gives
     * Movies. The Done button only dismisses it, and onResume closes it as well.
     */
    private void showSuccessDialog(String msg) {
        successDialog = new Dialog(settingsActivity, R.style.ThemeDialog);
        successDialog.setContentView(R.layout.dialog_sucess);
        TextView title = successDialog.findViewById(R.id.txtdialog_title);
        title.setText(msg.equals("show") ? "Series" : "Movies");

        TextView message = successDialog.findViewById(R.id.text_msg);
        message.setText("Successfully Refreshed");

        TextView done = successDialog.findViewById(R.id.txt_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });

        successDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        successDialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    private void refreshLiveData() {

        // The three clears run on the thread pool; the fetch screen is started in onPostExecute,
        // so it opens only after all three have returned.
        new AsyncTask<Void, Void, Void>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            protected Void doInBackground(Void... aVoid) {
                // Streams and categories are cleared by the uid of the activity's current
                // connection, the EPG by the uid of the copy taken in onCreateView.
                AppDatabase.getInstance(settingsActivity)
                        .clearLiveStreams(settingsActivity.connectionInfoModel.getUid());
                AppDatabase.getInstance(settingsActivity)
                        .clearLiveCategories(settingsActivity.connectionInfoModel.getUid());
                AppDatabase.getInstance(settingsActivity)
                        .clearEpg(connectionInfo.getUid());
                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Same extras as openFetchActivity with media type live, but the connection comes
                // from the activity rather than the fragment's copy.
                Intent intent=new Intent(settingsActivity,FetchDataActivity.class);
                intent.putExtra("connectionInfoModel",settingsActivity.connectionInfoModel);
                intent.putExtra("isfromsetting",true);
                intent.putExtra("fromMain",true);
                intent.putExtra("media_type","live");
                intent.putExtra("isrefresh",true);
                settingsActivity.startActivity(intent);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
