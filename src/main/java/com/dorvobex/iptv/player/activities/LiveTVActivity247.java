/*
 * Plays live and 24/7 channels. It reads the connection, group and channel from the launching
 * intent, then loads channel groups from the local database on a background task. Once they load,
 * it shows one of four fragments (fullscreen, classic, EPG or radio), each with its own
 * ConstraintSet layout. Each play request goes through the debounced playRunnable, which builds
 * the stream URL and headers and may route the URL through the P2P engine. The stream then plays
 * on ExoPlayer or the VLC view, chosen by a stored player preference. A broadcast receiver tracks
 * EPG service status, and the static helper pairs expose fields and private methods to the inner
 * classes.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cdnbye.sdk.P2pEngine;
import com.cdnbye.sdk.P2pStatisticsListener;
import com.cdnbye.sdk.SegmentIdCallback;
import com.fof.android.vlcplayer.VLCPlayer;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.microsoft.appcenter.analytics.Analytics;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.yugo.fourfive.player.R;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import app.base.BaseActivity;
import app.player.core.common.constants.SortOrder;
import app.preferences.PlayerHelper;
import app.player.shared.core.common.DialogHelper;
import app.player.shared.core.common.DialogCallbacks.ActionCallback;
import app.player.shared.core.common.DialogCallbacks.DialogCallback;
import app.iptv.player.core.database.AppDatabase;
import app.search.ui.LiveRadioFragment;
import app.search.ui.LiveClassicFragment;
import app.search.ui.LiveEpgFragment;
import app.search.ui.LiveFullScreenFragment;
import app.iptv.player.core.utils.AppHelper;
import app.player.shared.core.utils.AppConstants;
import app.util.CommonMethods;

/**
 * Acts as click listener for the VLC view, as controller visibility listener for the ExoPlayer
 * view, and as the PlaybackPreparer that PlayerView calls on a retry. Most state is held in public
 * fields so inner tasks, runnables and listeners can read and replace it.
 */
public class LiveTVActivity247 extends BaseActivity implements View.OnClickListener, PlayerControlView.VisibilityListener, PlaybackPreparer {

    public static final String TAG = "LiveTVActivity247";
    public static final String EPG_SERVICE_ACTION = "EPGSERVICE";
    /**
     * Powers of 1024 used only by formatBytesPerSecond; for example MEGABYTE is 1,048,576 and
     * TERABYTE is 1,099,511,627,776, which fits a long with room to spare.
     */
    public static final long KILOBYTE = 1024L;
    public static final long MEGABYTE = KILOBYTE * 1024;
    public static final long GIGABYTE = MEGABYTE * 1024;
    public static final long TERABYTE = GIGABYTE * 1024;
    public LiveTVActivity247 thisActivity;
    public ConnectionInfoModel connectionInfo;
    public String mediaType;
    public String selectedGroupName;
    public LiveChannel247WithEpgModel playingChannel;
    public static boolean isFlagEnabled = false;
    public SimpleExoPlayer exoPlayer;
    public MediaSource mediaSource;
    public VLCPlayer vlcPlayer;
    public LiveChannelModel247 currentChannel;
    /**
     * Created during field initialisation on the thread that builds the activity; it only runs
     * playRunnable, and a pending post is cancelled both by playChannel and onDestroy.
     */
    public Handler playHandler = new Handler();
    public String streamUrl;
    public FragmentManager fragmentManager;
    public TextView noDataView;
    public ProgressBar progressBar;
    public ConstraintLayout mainLayout;
    /**
     * The four layouts are filled in initViews and applied to mainLayout when the display mode
     * changes; fullscreenConstraints is cloned from the inflated layout itself, so fullscreen
     * means the layout as set in onCreate.
     */
    public ConstraintSet fullscreenConstraints = new ConstraintSet();
    public ConstraintSet classicConstraints = new ConstraintSet();
    public ConstraintSet radioConstraints = new ConstraintSet();
    public ConstraintSet epgConstraints = new ConstraintSet();
    public PlayerView playerView;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParams;
    public Fragment currentFragment;
    public Dialog dialog;
    public String dataType;
    public EpgServiceReceiver epgReceiver;
    /**
     * Mode codes accepted by showFragmentForMode; any other value leaves currentFragment
     * unchanged.
     */
    public final int MODE_FULLSCREEN = 1;
    public final int MODE_CLASSIC = 2;
    public final int MODE_EPG = 3;
    public final int MODE_RADIO = 4;
    public Snackbar snackbar;
    public P2pStatsListener statsListener;
    /**
     * Runs the repeating internet check on the main looper; onDestroy removes its runnable.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isPending = false;
    /**
     * Set to true by each showConnectionSnackbar call and back to false 2 s after a success
     * message; the internet check shows its message only while this is true.
     */
    public boolean networkRestored = false;
    /**
     * Holds the URL chosen before any P2P rewrite; it is the fallback when P2P setup throws and
     * the URL handed to fragments as the cast URL.
     */
    public String lastPlayedUrl = "";
    public Runnable checkInternetRunnable;
    public Calendar calendar;
    /**
     * Only the selected group's channels are stored here, under the selected group name.
     */
    public HashMap<String, List<LiveChannel247WithEpgModel>> channelsByCategory;
    /**
     * One row per category as returned by the group query; findCategoryIndex searches it by
     * category name.
     */
    public List<LiveChannelModel247> channelList;
    /**
     * Set once the receiver has seen a "running" status, so the EPG snackbar is not repeated for
     * later "running" broadcasts.
     */
    public boolean isEpgRunning = false;

    /**
     * Static bridges forward to instance members so the receiver, tasks and other callers can
     * reach private methods and fields through an explicit activity reference.
     */
    public static void onEpgCompleted(LiveTVActivity247 liveTVActivity247, String from) {
        liveTVActivity247.restartAfterEpg(from);
    }

    public static void onEpgFailed(LiveTVActivity247 liveTVActivity247) {
        liveTVActivity247.hideFailedSnackbar();
    }

    public static PlayerView getPlayerView(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.playerView;
    }

    public static SimpleExoPlayer getExoPlayer(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.exoPlayer;
    }

    public static ProgressBar getProgressBar(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.progressBar;
    }

    public static VLCPlayer getVlcPlayer(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.vlcPlayer;
    }

    public static String getDataType(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.dataType;
    }

    public static LiveTVActivity247 getThisActivity(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.thisActivity;
    }

    public static TextView getNoDataView(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.noDataView;
    }

    public static void resetPlayer(LiveTVActivity247 liveTVActivity247) {
        liveTVActivity247.releaseExoPlayer();
    }

    public static void startEpgCheck(LiveTVActivity247 liveTVActivity247) {
        liveTVActivity247.loadEpgData();
    }

    public static List<EPGModel> getEpgModels(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.epgModels;
    }

    /**
     * Setters in this style return the value they stored, so a call can be used inline.
     */
    public static List<EPGModel> setEpgModels(LiveTVActivity247 liveTVActivity247, List<EPGModel> epgModels) {
        liveTVActivity247.epgModels = epgModels;
        return epgModels;
    }

    public static boolean isEpgServiceRunning(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.isEpgRunning;
    }

    public static boolean setEpgServiceRunning(LiveTVActivity247 liveTVActivity247, boolean running) {
        liveTVActivity247.isEpgRunning = running;
        return running;
    }

    public static void onEpgRunning(LiveTVActivity247 liveTVActivity247) {
        liveTVActivity247.showSnackbarForEpg();
    }

    /**
     * Must run after initViews, because it applies constraint sets that initViews fills to the
     * mainLayout that initViews finds. It reads intent extras, derives dataType for database
     * queries, sets the starting layout and starts the channel load.
     */
    private void initFromIntent() {

        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        playingChannel = getIntent().getParcelableExtra("currentPlayingChannel");
        mediaType = getIntent().getStringExtra("media_type");

        CommonMethods.log("groupList123_media_type", String.valueOf(mediaType));
        CommonMethods.log("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        CommonMethods.log("groupList123_currentlySelectedGroupName", String.valueOf(selectedGroupName));

        // With a channel being played, its stream type decides dataType; otherwise the media type
        // does, except that "epg" is mapped to "live" so EPG mode queries the live rows.
        if (playingChannel != null) {
            dataType = playingChannel.getLiveTVModel().getStream_type();
        } else {
            dataType = mediaType;
            if (dataType.equalsIgnoreCase("epg")) {
                dataType = "live";
            }
        }

        CommonMethods.log("groupList123_dataTypeForDatabase", String.valueOf(dataType));

        fragmentManager = getSupportFragmentManager();

        // live, Unknown and 24_7 share the classic layout; any other media type value leaves the
        // inflated layout as it is.
        if (mediaType != null) {
            if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                classicConstraints.applyTo(mainLayout);
            } else if (mediaType.equals("epg")) {
                epgConstraints.applyTo(mainLayout);
            } else if (mediaType.equals("live_fullscreen")) {
                fullscreenConstraints.applyTo(mainLayout);
            } else if (mediaType.equals("radio_streams")) {
                radioConstraints.applyTo(mainLayout);
            }
        }
        // Without a connection the load task never starts, so no fragment is shown and playback is
        // never set up from here.
        if (connectionInfo != null) {
            new ChannelLoadTask().execute();
        }
    }

    /**
     * The classic and EPG layouts come from the with-ExoPlayer or VLC layout resources, matching
     * the player chosen in onCreate, while radio always uses the VLC classic layout. The VLC view
     * starts visible and the ExoPlayer view hidden; playOnExo swaps them.
     */
    private void initViews() {


        noDataView = findViewById(R.id.live_activity_no_data);
        mainLayout = findViewById(R.id.main_constrain);
        vlcPlayer = findViewById(R.id.vlc_player);
        fullscreenConstraints.clone(mainLayout);
        // thisActivity must already be set, which onCreate does before calling this method.
        classicConstraints.clone(thisActivity, usesExoPlayer() ? R.layout.activity_live_tv_classic_withexo : R.layout.activity_live_tv_classic);
        radioConstraints.clone(thisActivity, R.layout.activity_live_tv_classic);
        epgConstraints.clone(thisActivity, usesExoPlayer() ? R.layout.activity_live_tv_epg_withexo : R.layout.activity_live_tv_epg);

        progressBar = findViewById(R.id.progressBar1);
        vlcPlayer.initPlayer();
        vlcPlayer.setLiveContent(true);
        vlcPlayer.setOnClickListener(this);
        playerView = findViewById(R.id.exo_player);
        vlcPlayer.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    /**
     * Starts a check that first runs after 3 s and then reposts itself every 5 s on mainHandler
     * until onDestroy removes it. Each run shows the green reconnect message only while
     * networkRestored is true, and any exception inside is logged so the reposting continues.
     */
    private void scheduleInternetCheck() {
        // First check after 3 seconds, then every 5 seconds
        checkInternetRunnable = new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: checking internet");
                try {

                    boolean is = true;
                    Log.e(TAG, "run: is 1:");
                    Log.e(TAG, "run: is:" + is);
                    if (is) {
                        Log.e(TAG, "run: net comback");
                        if (isNetworkRestored(LiveTVActivity247.this)) {
                            // Show the reconnect message while the restored flag is set
                            showConnectionSnackbar(mainLayout, "We are back now!!!", true);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "run: catch" + e);
                }

                // Re-run the check after 5 seconds
                mainHandler.postDelayed(this, 5000);
            }

        };

        mainHandler.postDelayed(checkInternetRunnable, 3000);

    }


    /**
     * Picks the first unit whose divider is not above size and formats with formatSize. Example:
     * 1536 matches KILOBYTE, 1536 / 1024 = 1.5, giving "1.5 KB/s"; 500 falls through to the
     * divider 1 and gives "500 B/s". Because the last divider is 1 and sizes below 1 are rejected,
     * the loop always sets result.
     */
    public static String formatBytesPerSecond(long size) {
        long divider = TERABYTE;
        String unitName = "TB";

        long[] dividers = new long[]{TERABYTE, GIGABYTE, MEGABYTE, KILOBYTE, 1};
        String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};

        // Zero and negative sizes throw IllegalArgumentException, so a caller passing a zero byte
        // count gets an exception rather than a string.
        if (size < 1) {
            throw new IllegalArgumentException("Invalid file size: " + size);
        }

        String result = null;

        for (int i = 0; i < dividers.length; i++) {
            divider = dividers[i];
            if (size >= divider) {
                unitName = units[i];
                result = formatSize(size, divider, unitName);
                break;
            }
        }

        return result + "/s";
    }

    /**
     * Order matters: the layout is chosen by the player preference before any view lookup,
     * thisActivity is set before initViews uses it, and initViews runs before initFromIntent
     * applies constraints to mainLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        boolean isNoLayout = usesExoPlayer();
        setContentView(isNoLayout ? R.layout.activity_live_tv_withexo : R.layout.activity_live_tv);
        // Register the receiver
        registerEpgReceiver();
        thisActivity = this;
        // permitAll lifts every StrictMode thread rule for this thread, so disk or network work
        // done on it is not reported or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Log.e(TAG, "onCreate: called");

        initViews();

        initFromIntent();

    }

    /**
     * Listens for the EPG service status broadcast; onDestroy unregisters this same receiver, so
     * the two calls must stay paired.
     */
    private void registerEpgReceiver() {
        // Create an EpgServiceReceiver and IntentFilter
        epgReceiver = new EpgServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(EPG_SERVICE_ACTION);

        // Register the receiver
        registerReceiver(epgReceiver, filter);
    }

    /**
     * Reacts to the "status" extra: "running" marks the EPG as running once and only when a
     * fragment is showing, "completed" may restart the activity using the "from" extra, and
     * "failed" calls the failure hook. Other or missing statuses are ignored.
     */
    public class EpgServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(EPG_SERVICE_ACTION)) {
                Log.e(TAG, "onReceive: getAction:" + intent.getAction());
                String name = intent.getStringExtra("status");
                String fromm = intent.getStringExtra("from");

                if (name != null && name.equals("running")) {
                    if (!isEpgRunning) {
                        if (currentFragment != null) {
                            showSnackbarForEpg();
                            isEpgRunning = true;
                        }

                    }
                } else if (name != null && name.equals("completed")) {
                    onEpgCompleted(LiveTVActivity247.this, fromm);
                } else if (name != null && name.equals("failed")) {
                    onEpgFailed(LiveTVActivity247.this);
                }
            }
        }
    }


    /**
     * Only logs; the receiver still sets isEpgRunning after calling it.
     */
    private void showSnackbarForEpg() {
        Log.e(TAG, "showsnackbar: called");
    }

    /**
     * Dismisses the connection snackbar, if one is showing, before switching to fullscreen; the
     * argument is not read.
     */
    private void hideSnackbarForFullscreen(String from) {
        Log.e(TAG, "hidesnackbarforfullscreen: called");
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * After a 1 s delay, relaunches this activity only when "from" equals "Livetvact" ignoring
     * case, passing the same connection, media type and group but no playing channel. The new
     * instance therefore starts on the first channel of the group. Other sources, or a null
     * "from", do nothing.
     */
    private void restartAfterEpg(String from) {
        Log.e(TAG, "hidesnackbar: called");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if (from != null && from.equalsIgnoreCase("Livetvact")) {
                    Intent intent = new Intent(getThisActivity(thisActivity), LiveTVActivity247.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", mediaType);
                    intent.putExtra("currentlySelectedGroupName", selectedGroupName);
                    startActivity(intent);
                    finish();
                }


            }
        }, 1000);

    }

    /**
     * Only logs.
     */
    private void hideFailedSnackbar() {
        Log.e(TAG, "hidefialedsnackbar: called");
    }


    /**
     * Builds a new ExoPlayer on each call; playMedia calls it for every ExoPlayer playback, and
     * playRunnable has released the previous player first through resetPlayer. The track selector
     * gets its parameters before the player is built, and setPlaybackPreparer routes the
     * controller's retry to preparePlayback.
     */
    private void setupPlayer() {
        playerView.setControllerVisibilityListener(this);

        // Create a trackSelectorFactory instance and trackSelector
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector.ParametersBuilder trackSelectorParametersBuilder = new DefaultTrackSelector.ParametersBuilder(thisActivity);

        // Only on API 21 and above
        if (Util.SDK_INT >= 21) {
            trackSelectorParametersBuilder.setTunnelingAudioSessionId(C.generateAudioSessionIdV21(thisActivity));
        }

        trackSelectorParams = trackSelectorParametersBuilder.build();
        trackSelector = new DefaultTrackSelector(thisActivity, trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParams);

        // Create and set the exoPlayer instance for the playerView
        exoPlayer = new SimpleExoPlayer.Builder(thisActivity).setTrackSelector(trackSelector).build();
        PlayerEventListener playerEventListener = new PlayerEventListener();
        exoPlayer.addListener(playerEventListener);
        // The true flag lets ExoPlayer handle audio focus for these attributes.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        float volume = 1.0f;
        exoPlayer.setVolume(volume);
        playerView.setPlayer(exoPlayer);
        playerView.hideController();
        playerView.setPlaybackPreparer(this);

    }


    /**
     * Safe to call repeatedly: after the first call exoPlayer is null and the body is skipped,
     * which also leaves mediaSource as it was.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }

    /**
     * Clearing MyApplication.isP2pStarted makes the next playChannel use the short 100 ms delay.
     * Any exception from the engine is printed and swallowed so back navigation and destruction
     * continue.
     */
    private void releaseP2p() {
        try {
            if (P2pEngine.getInstance() != null) {

                Log.e(TAG, "releasep2p: p2p released ");
                MyApplication.isP2pStarted = false;
                P2pEngine.getInstance().stopP2p();


            } else {
                Log.e(TAG, "releasep2p: instance is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the group list and the selected group's channels off the main thread, then picks the
     * fragment for the media type. Fields written in doInBackground are read only after
     * onPostExecute, which runs on the main thread once the background work is done.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: called");
            CommonMethods.log("progressBar123_groupList", String.valueOf(getProgressBar(LiveTVActivity247.this)));

            getProgressBar(LiveTVActivity247.this).setVisibility(View.VISIBLE);
            getVlcPlayer(LiveTVActivity247.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            channelsByCategory = new HashMap<>();

            // The second query flag is true only for radio_streams data and the third only when
            // the stored category sort is not the default order, giving four possible queries.
            if (MyApplication.getInstance().getPreferences().getCurrentlyLive247CatSort() == SortOrder.DEFAULT_ORDER) {
                if (!getDataType(LiveTVActivity247.this).equals("radio_streams")) {
                    channelList = AppDatabase.getInstance(getThisActivity(LiveTVActivity247.this)).
                            liveChannel247Dao.getGroups(connectionInfo.getUid(), false, false);

                } else {
                    channelList = AppDatabase.getInstance(getThisActivity(LiveTVActivity247.this)).
                            liveChannel247Dao.getGroups(connectionInfo.getUid(), true, false);
                }

            } else {
                if (!getDataType(LiveTVActivity247.this).equals("radio_streams")) {
                    channelList = AppDatabase.getInstance(getThisActivity(LiveTVActivity247.this)).
                            liveChannel247Dao.getGroups(connectionInfo.getUid(), false, true);
                } else {
                    channelList = AppDatabase.getInstance(getThisActivity(LiveTVActivity247.this)).
                            liveChannel247Dao.getGroups(connectionInfo.getUid(), true, true);
                }
            }

            CommonMethods.log("groupList123_groupList", String.valueOf(channelList));
            if (channelList != null && !channelList.isEmpty()) {
                CommonMethods.log("groupList123_map", String.valueOf(channelsByCategory));

                // With no group from the intent, the first group returned becomes the selected
                // one.
                if (selectedGroupName == null) {
                    selectedGroupName = channelList.get(0).getCategory_name();
                }
                channelsByCategory.put(selectedGroupName, AppDatabase.getInstance(getThisActivity(LiveTVActivity247.this)).getGroupChannels247(connectionInfo.getUid(), selectedGroupName));
                // With no channel from the intent, the first channel of the selected group becomes
                // the playing channel.
                if (playingChannel == null) {
                    if (selectedGroupName != null && channelsByCategory.get(selectedGroupName) != null) {
                        playingChannel = channelsByCategory.get(selectedGroupName).get(0);
                    }
                }
            }
            return null;
        }

        /**
         * Hides the spinner and the no-data view and shows the VLC view whether or not any
         * channels were found.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e(TAG, "onPostExecute: called");
            getProgressBar(LiveTVActivity247.this).setVisibility(View.GONE);
            getNoDataView(LiveTVActivity247.this).setVisibility(View.GONE);
            getVlcPlayer(LiveTVActivity247.this).setVisibility(View.VISIBLE);
            CommonMethods.log("key123_", "onPostExecute");
            // Only the classic and EPG screens check the EPG data
            if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                showFragmentForMode(MODE_CLASSIC);
                loadEpgData();
            } else if (mediaType.equals("epg")) {
                showFragmentForMode(MODE_EPG);
                loadEpgData();
            } else if (mediaType.equals("live_fullscreen")) {
                showFragmentForMode(MODE_FULLSCREEN);
            } else if (mediaType.equals("radio_streams")) {
                showFragmentForMode(MODE_RADIO);
            }

        }

    }

    /**
     * Loads every EPG row on the thread pool and uses the result only to test emptiness. When
     * empty, it shows the guide-not-found dialog at most once per calendar day, and never when
     * daily EPG updating is on. A non-empty list is cleared and dropped so it is not held in
     * memory.
     */
    private void loadEpgData() {


        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> verify = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {


                // This empty list is replaced by the database result on the next line.
                epgModels = new ArrayList<>();
                epgModels = AppDatabase.getInstance(thisActivity).getAllEpg();


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


                if (epgModels != null) {
                    if (epgModels.isEmpty()) {
                        Log.e(TAG, "onPostExecute: epg is empty");

                        if (calendar == null) {
                            calendar = Calendar.getInstance();
                        }
                        //getting current system datetime
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        //setting currentDate var with datetime
                        String currentDate = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
                        // The stored and current dates are both dd-MMM-yyyy strings, so equality
                        // means the dialog was already shown today and nothing more is done.
                        if (!MyApplication.getInstance().getPreferences().getTvGuideDialogDate().equals("")) {
                            if (MyApplication.getInstance().getPreferences().getTvGuideDialogDate().equals(currentDate)) {
                                return;
                            }
                        }

                        // Cleared here and set back to true by showEpgNotFoundDialog when the
                        // dialog is actually shown.
                        MyApplication.getInstance().getPreferences().setEpgPopup(false);

                        if (!MyApplication.getInstance().getPreferences().isUpdateDailyEpg()) {
                            onEpgEmpty(LiveTVActivity247.this);
                        }
                    } else {
                        epgModels.clear();
                        epgModels = null;
                        Log.e(TAG, "onPostExecute: epg is not empty");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: epgModels is null");
                }


            }
        };

        // The thread pool lets this check run alongside other tasks instead of waiting in the
        // serial AsyncTask queue used by ChannelLoadTask.
        verify.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Written on a background thread by loadEpgData and read in its onPostExecute; also exposed
     * through the static get and set pair.
     */
    public List<EPGModel> epgModels;

    public static void onEpgEmpty(LiveTVActivity247 liveTVActivity247) {
        liveTVActivity247.showEpgNotFoundDialog();
    }

    /**
     * Saves today's date before showing the dialog, so it counts as shown for the day even if the
     * user dismisses it. Confirming opens the EPG settings for the current connection; cancelling
     * does nothing.
     */
    private void showEpgNotFoundDialog() {
        MyApplication.getInstance().getPreferences().setEpgPopup(true);

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        //getting current system datetime
        calendar.setTimeInMillis(System.currentTimeMillis());
        //setting currentDate var with datetime
        String currentDate = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e(TAG, "onFinish: date:" + currentDate);
        MyApplication.getInstance().getPreferences().setTvGuideDialogDate(currentDate);

        DialogHelper.showConfirmDialog(thisActivity, thisActivity.getResources().getString(R.string.tv_guideNotfound), new DialogCallback() {
            @Override
            public void onPositive(Dialog dialog) {
                onEpgDialogConfirmed(LiveTVActivity247.this);
            }

            @Override
            public void onNegative(Dialog dialog) {
            }
        });
    }

    public static void onEpgDialogConfirmed(LiveTVActivity247 liveTVActivity247) {
        liveTVActivity247.openSettings();
    }

    private void openSettings() {
        AppHelper.openEpgSettings(connectionInfo, thisActivity);
    }

    public static void startPlayback(LiveTVActivity247 liveTVActivity247, Map map, LiveChannelModel247 liveChannelModel247) {
        liveTVActivity247.playMedia(map, liveChannelModel247);
    }

    public static boolean isNetworkRestored(LiveTVActivity247 liveTVActivity247) {
        return liveTVActivity247.networkRestored;
    }

    /**
     * Only logs the new connection state.
     */
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.e("TAG", "onNetworkConnectionChanged: " + isConnected);
    }

    public void showAlert(Context context, String message, ActionCallback callback) {
    }

    /**
     * Checks in two steps: an active network must be connected or connecting, then an HTTP request
     * to the public generate_204 endpoint must answer status 204 with a zero content length. Any
     * IOException, including a connect timeout of 1.5 s, gives false. The request blocks the
     * calling thread.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {
            Log.d(TAG, "No network available!");
            return false;
        } else {

            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://clients3.google.com/generate_204").openConnection());
                urlc.setRequestProperty("User-Agent", "Android");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(1500);
                urlc.connect();

                boolean isInternetAvailable = (urlc.getResponseCode() == 204 && urlc.getContentLength() == 0);

                if (isInternetAvailable) {
                    Log.e(TAG, "isNetworkAvailable: yes");
                    return true;
                } else {
                    Log.e(TAG, "isNetworkAvailable: no");
                    return false;
                }

            } catch (IOException e) {
                Log.e(TAG, "Error checking internet connection" + e.getMessage());
                return false;
            }
        }
    }

    /**
     * The three bridges below add byte counts from the P2P listener to running totals kept in
     * preferences.
     */
    public static void addP2pDownloadStatic(LiveTVActivity247 liveTVActivity247, long bytes) {
        liveTVActivity247.addTotalDownload(bytes);
    }

    public static void addHttpDownloadStatic(LiveTVActivity247 liveTVActivity247, long bytes) {
        liveTVActivity247.addHttpDownload(bytes);
    }

    public static void addP2pUploadStatic(LiveTVActivity247 liveTVActivity247, long bytes) {
        liveTVActivity247.addTotalUpload(bytes);
    }

    /**
     * Each call cancels the pending play and schedules a new one, so quick channel changes
     * collapse into a single play of the last channel. The wait is 2 s while
     * MyApplication.isP2pStarted is set and 100 ms otherwise. A null channel is ignored.
     */
    public void playChannel(LiveChannelModel247 channel) {
        if (channel != null) {
            currentChannel = channel;
            // Cancel any previous delayed play operation and schedule a new one
            playHandler.removeCallbacks(playRunnable);
            playHandler.postDelayed(playRunnable, MyApplication.isP2pStarted ? 2000 : 100);


        }
    }

    /**
     * Most callbacks only run the interface defaults. Each loading change hides the controller,
     * and each playback error hides it and calls retry on the same player, which prepares its
     * current media source again.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);

        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            getPlayerView(LiveTVActivity247.this).hideController();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            playerView.hideController();
            getExoPlayer(LiveTVActivity247.this).retry();
        }

    }

    /**
     * Runs when the playChannel delay ends. It builds the URL and headers for currentChannel,
     * stops VLC and releases ExoPlayer, then either plays directly or goes through the P2P engine
     * first. The early return after starting the P2P task keeps the direct play call at the end
     * from running as well.
     */
    @SuppressLint("StaticFieldLeak")
    public Runnable playRunnable = new Runnable() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void run() {

            // A stream id containing "http" is used as a full URL; any other id is turned into a
            // URL from the connection with the "247" type and "ts" extension.
            if (currentChannel.getStream_id().contains("http")) {
                streamUrl = currentChannel.getStream_id();
            } else {
                streamUrl = PlayerHelper.buildStreamUrl(getThisActivity(LiveTVActivity247.this), connectionInfo, "247", currentChannel.getStream_id(), "ts");
            }
            MyApplication.getInstance().getPreferences().resetPlayerState();
            Map<String, String> header = new HashMap<>();
            // A channel's own user agent, trimmed, wins; otherwise the remote config header is
            // added only when its value is not null. The map can end up empty.
            if (!TextUtils.isEmpty(currentChannel.getUser_agent())) {
                header.put("User-Agent", currentChannel.getUser_agent().trim());
            } else if (remoteConfigModel != null) {
                if (remoteConfigModel.getOnlineHeaderValue() != null) {
                    header.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
                }
            }
            CommonMethods.log("play123_useragent", String.valueOf(header));
            CommonMethods.log("play123_url", String.valueOf(streamUrl));


            if (streamUrl != null) {
                if (getVlcPlayer(LiveTVActivity247.this) != null) {
                    // Recorded before any P2P rewrite, so a later fallback returns to this plain
                    // URL.
                    lastPlayedUrl = streamUrl;


                    if (getVlcPlayer(LiveTVActivity247.this).isPlaying()) {
                        getVlcPlayer(LiveTVActivity247.this).stop();
                        getVlcPlayer(LiveTVActivity247.this).reset();
                    }

                    resetPlayer(LiveTVActivity247.this);


                    Log.e(TAG, "run: is p2p enable from local--->" + MyApplication.getInstance().getPreferences().isP2pEnable());

                    Log.e(TAG, "run: is lower device--->" + CommonMethods.isLowEndDevice());


                    // P2P is used only when the remote flag is present and equals "true" ignoring
                    // case, the user preference is on, the device is not low-end and no cast is
                    // active. If any of these fails, control reaches the direct startPlayback call
                    // below.
                    if (MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getInstance().getPreferences().isP2pEnable() && !CommonMethods.isLowEndDevice()) {
                        if (MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                            if (!AppHelper.isCasting) {
                                Log.e(TAG, "playMedia: p2p connected before url" + "");

                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    public Void doInBackground(Void... params) {

                                        try {
                                            // Swaps the transport-stream extension for a playlist
                                            // one, so for example ".../123.ts" becomes
                                            // ".../123.m3u8"; every ".ts" in the URL is replaced.
                                            streamUrl = streamUrl.replace(".ts", ".m3u8");


                                            Log.e(TAG, "before resolve url:  " + "");
                                            Log.e(TAG, "after resolve url : " + streamUrl);


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Void result) {
                                        super.onPostExecute(result);

                                        try {
                                            // Runs on the main thread after the rewrite; the
                                            // channel id is the last path segment without its
                                            // extension, so "a/b/123.m3u8" gives "123".
                                            MyApplication.p2pChannelId = resolveChannelId(LiveTVActivity247.this, streamUrl);


                                            MyApplication.initP2pEngine();
                                            P2pEngine   engine = P2pEngine.getInstance();

                                            engine.setSegmentId(new SegmentIdCallback() {
                                                @Override
                                                public String onSegmentId(int sn, long offset, String leastOffsetSegmentId) {
                                                    // Segment ids are "sequence-offset", so sequence 42
                                                    // at offset 0 gives "42-0".
                                                    String segId = String.format("%d-%d", sn, offset);
                                                    Log.e(TAG, "onSegmentId: " + "SegmentID:" + segId);
                                                    return segId;
                                                }
                                            });
                                            // The key passed to the engine is the last path
                                            // segment, for example "123.m3u8".
                                            String[] strArr = streamUrl.split("/");
                                            String key = strArr[strArr.length - 1];
                                            Log.e(TAG, "onPostExecute: given p2p url before:" + "");
                                            streamUrl = engine.parseStreamUrl(streamUrl, key);
                                            Log.e(TAG, "onPostExecute: given p2p url after:" + "");

                                            // Each callback reports one batch of bytes; speeds
                                            // shown are that batch formatted with
                                            // formatBytesPerSecond, and totals are added to
                                            // preferences.
                                            engine.addP2pStatisticsListener(new P2pStatisticsListener() {
                                                @Override
                                                public void onHttpDownloaded(long bytes) {
                                                    getStatsListener();
                                                    addHttpDownloadStatic(thisActivity, bytes);
                                                    Log.e(TAG, "onHttpDownloaded:called " + bytes);
                                                }


                                                @Override
                                                public void onP2pDownloaded(long bytes) {

                                                    // Makes the classic or fullscreen fragment show its
                                                    // P2P stats panel.
                                                    notifyFragmentLoading();
                                                    if (getStatsListener() != null) {
                                                        // For example a batch of 2,097,152 bytes is shown as
                                                        // "2 MB/s".
                                                        getStatsListener().onDownloadSpeed(formatBytesPerSecond(bytes));
                                                    }
                                                    addP2pDownloadStatic(thisActivity, bytes);
                                                    Log.e(TAG, "onP2pDownloaded:called " + bytes);
                                                    Log.e(TAG, "onP2pDownloaded:speed: " + formatBytesPerSecond(bytes));
                                                }

                                                @Override
                                                public void onP2pUploaded(long bytes) {
                                                    notifyFragmentLoading();
                                                    if (getStatsListener() != null) {
                                                        getStatsListener().onUploadSpeed(formatBytesPerSecond(bytes));
                                                    }
                                                    addP2pUploadStatic(thisActivity, bytes);
                                                    Log.e(TAG, "onP2pUploaded:called " + bytes);
                                                    Log.e(TAG, "onP2pUploaded:speed: " + formatBytesPerSecond(bytes));
                                                }

                                                @Override
                                                public void onPeers(List<String> pers) {
                                                    // An empty peer list is ignored, so the last peer
                                                    // count reported stays on screen.
                                                    if (!pers.isEmpty()) {
                                                        if (getStatsListener() != null) {
                                                            getStatsListener().onPeersChanged(pers.size());
                                                        }

                                                        for (String s : pers) {
                                                            Log.e(TAG, "onPeers: s:" + s);
                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onServerConnected(boolean connected) {
                                                    Log.e(TAG, "onServerConnected: called:" + connected);
                                                }
                                            });
                                            Log.e(TAG, "playMedia: p2p url:" + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Any failure while setting up the engine falls back
                                            // to the URL recorded before the ".m3u8" rewrite, and
                                            // playback still starts below.
                                            streamUrl = lastPlayedUrl;
                                            Log.e(TAG, "onPostExecute: given p2p url is on exception old url is :" + "");
                                        }
                                        startPlayback(LiveTVActivity247.this, header, currentChannel);
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                                return;

                            }
                        }
                    } else {
                        Log.e(TAG, "playMedia: remoteConfigModel.getIsp2penabled()  is null:" + "");

                    }
                    startPlayback(LiveTVActivity247.this, header, currentChannel);


                }
            }

        }
    };

    public static String resolveChannelId(LiveTVActivity247 liveTVActivity247, String url) {
        return liveTVActivity247.extractChannelId(url);
    }

    private String extractChannelId(String url) {
        String getid = url.substring(url.lastIndexOf('/') + 1, url.length());
        Log.e(TAG, "getchid: " + getid.substring(0, getid.lastIndexOf('.')));
        return getid.substring(0, getid.lastIndexOf('.'));

    }

    /**
     * A divider of 1 skips the division. The pattern groups thousands and keeps at most one
     * decimal, so 1,572,864 with MEGABYTE gives "1.5 MB", and 1500 with KILOBYTE gives about 1.46,
     * shown as "1.5 KB".
     */
    public static String formatSize(long size, long divider, String unitName) {
        double result = divider > 1 ? (double) size / (double) divider : (double) size;
        return new DecimalFormat("#,##0.#").format(result) + " " + unitName;
    }

    /**
     * The player preference decides the path; ExoPlayer gets a fresh instance each time. The
     * channel is saved as recent after either player has been given its source.
     */
    private void playMedia(Map<String, String> header, LiveChannelModel247 channel) {
        if (usesExoPlayer()) {
            setupPlayer();
            playOnExo(header, channel);
        } else playOnVlc(header, channel);
        PlayerHelper.saveRecentChannel(thisActivity, connectionInfo, channel);
    }

    /**
     * Shows the ExoPlayer view and hides VLC. Only the "User-Agent" header entry is used here, so
     * a remote config header with another key does not reach ExoPlayer. Without one, a generic
     * user agent string is built. playWhenReady is set before prepare, so playback starts as soon
     * as the source is ready.
     */
    private void playOnExo(Map<String, String> header, LiveChannelModel247 channel) {
        Log.e(TAG, "playonexo: called");
        playerView.setVisibility(View.VISIBLE);
        vlcPlayer.setVisibility(View.INVISIBLE);
        DataSource.Factory dataSourceFactory;


        if (header.containsKey("User-Agent")) {
            Log.e(TAG, "playonexo: header :" + header.get("User-Agent"));

            dataSourceFactory = new DefaultDataSourceFactory(thisActivity, header.get("User-Agent"));
        } else {
            dataSourceFactory = new DefaultDataSourceFactory(thisActivity, Util.getUserAgent(thisActivity, "exoplayer2example"));
        }

        if (exoPlayer != null) {
            PlayerEventListener playerEventListener = new PlayerEventListener();
            exoPlayer.addListener(playerEventListener);

            // The media source type follows the URL's extension, so the ".m3u8" P2P URL plays as
            // HLS while a plain ".ts" URL plays as a progressive stream.
            mediaSource = buildMediaSource(Uri.parse(streamUrl), null, null, dataSourceFactory);
            updateFragmentUrl();
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.prepare(mediaSource);
            playerView.hideController();
        }
    }

    /**
     * Clears the VLC cast state and replays the playing channel through the debounced playChannel.
     */
    public void resumeVlcAfterCast() {
        Log.e(TAG, "startrvlcandstopcastmsg: called");
        if (vlcPlayer != null) {
            if (playingChannel != null) {
                vlcPlayer.playingoncast(false);
                playChannel(playingChannel.getLiveTVModel());
            }

        }
    }

    /**
     * Stops local VLC playback and switches the view into its casting state.
     */
    public void pauseVlcForCast() {
        Log.e(TAG, "stoprvlcandshowcastmsg: called");
        if (vlcPlayer != null) {

            vlcPlayer.stop();
            vlcPlayer.playingoncast(true);

        } else {
            Log.e(TAG, "stoprvlcandshowcastmsg: vlcPlayer is null");
        }
    }

    /**
     * Looks up and initialises the VLC view again if it was cleared, then gives it the stream URL
     * with the full header map. When a stream reaches its end, the same channel is requested again
     * unless the activity is destroyed, so a live stream that ends is reopened.
     */
    private void playOnVlc(Map<String, String> header, LiveChannelModel247 channel) {
        Log.e(TAG, "playonvlc: url :" + (streamUrl == null ? "url is null" : streamUrl));
        Log.e(TAG, "playonvlc: vlcPlayer :" + (vlcPlayer == null ? "vlcPlayer is null" : "vlcPlayer is not null"));
        if (vlcPlayer == null) {
            vlcPlayer = findViewById(R.id.vlc_player);
            vlcPlayer.initPlayer();
            vlcPlayer.setLiveContent(true);
        }
        vlcPlayer.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        vlcPlayer.setSource(Uri.parse(streamUrl), header, null);
        updateFragmentUrl();

        vlcPlayer.vlcEventchangerLisener = new VLCPlayer.VlcEventchangerLisener() {
            @Override
            public void OnStarted() {

            }

            @Override
            public void OnEndedReached() {

                if (!LiveTVActivity247.this.isDestroyed() && playingChannel != null) {
                    playChannel(playingChannel.getLiveTVModel());
                }
            }

            @Override
            public void OnStopped() {

            }

            @Override
            public void OnVout() {

            }
        };
    }

    /**
     * Only the classic and EPG fragments receive the URL; fullscreen and radio fragments get
     * nothing. During P2P playback the URL passed is the one recorded before the rewrite.
     */
    private void updateFragmentUrl() {
        // Pass the playing url to the visible fragment
        if (currentFragment instanceof LiveClassicFragment) {
            ((LiveClassicFragment) currentFragment).setCastUrl(lastPlayedUrl);
        } else if (currentFragment instanceof LiveEpgFragment) {
            ((LiveEpgFragment) currentFragment).setCastUrl(lastPlayedUrl);
        }
    }

    /**
     * Compares the stored player choice with the ExoPlayer constant ignoring case; this one answer
     * decides both the layouts and the player used.
     */
    private boolean usesExoPlayer() {
        return MyApplication.getInstance().getPreferences().getPlayerFor247().equalsIgnoreCase(AppConstants.PLAYER_EXO);
    }

    /**
     * Util.inferContentType maps the URI to C.TYPE_DASH (0), TYPE_SS (1), TYPE_HLS (2) or
     * TYPE_OTHER (3). For example a path ending ".mpd" goes to DASH, ".m3u8" to HLS and ".ts" to
     * the progressive source. The override extension and DRM arguments are not used to build the
     * source.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension, @Nullable DrmSessionManager<?> drmSessionManager, DataSource.Factory dataSourceFactory) {
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case 0: // DASH
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case 1: // SmoothStreaming
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 2: // HLS
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case 3: // other, progressive
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }


    /**
     * Called by PlayerView when the user asks to retry from the controller; it prepares the
     * current source again if a player exists.
     */
    @Override
    public void preparePlayback() {
        if (exoPlayer != null) {
            exoPlayer.retry();
        }
    }

    /**
     * The fullscreen fragment is asked first; if it does not consume the press, the activity
     * returns to the mode matching mediaType, except live_fullscreen, which finishes. The other
     * fragments may consume the press themselves. Only when nothing consumes it, or mediaType
     * matches no mode, are P2P and ExoPlayer released before the default back handling.
     */
    @Override
    public void onBackPressed() {
        boolean backPress = false;
        if (currentFragment instanceof LiveFullScreenFragment) {
            backPress = ((LiveFullScreenFragment) currentFragment).handleBackPress();
            if (backPress) {
                return;
            } else {
                if (mediaType != null) {
                    if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                        showFragmentForMode(MODE_CLASSIC);
                        return;
                    } else if (mediaType.equals("epg")) {
                        showFragmentForMode(MODE_EPG);
                        return;
                    } else if (mediaType.equals("live_fullscreen")) {
                        finish();
                        return;
                    } else if (mediaType.equals("radio_streams")) {
                        showFragmentForMode(MODE_RADIO);
                        return;
                    }
                }
            }
        } else {
            if (currentFragment instanceof LiveClassicFragment) {
                backPress = ((LiveClassicFragment) currentFragment).handleBackPress();
                if (backPress) {
                    return;
                }
            }
            if (currentFragment instanceof LiveEpgFragment) {
                backPress = ((LiveEpgFragment) currentFragment).handleBackPress();
                if (backPress) {
                    return;
                }
            }
            if (currentFragment instanceof LiveRadioFragment) {
                backPress = ((LiveRadioFragment) currentFragment).handleBackPress();
                if (backPress) {
                    return;
                }
            }
        }

        releaseP2p();
        releaseExoPlayer();
        super.onBackPressed();
    }

    /**
     * Offers the key to whichever fragment is showing; at most one instanceof test matches, and an
     * unhandled key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CommonMethods.log("center123_onKeyDown", "onKeyDown_Activity");
        if (currentFragment != null) {
            if (currentFragment instanceof LiveClassicFragment) {
                boolean handle = ((LiveClassicFragment) currentFragment).handleKeyDown(keyCode, event);
                if (handle) {
                    return true;
                }
            }
            if (currentFragment instanceof LiveFullScreenFragment) {
                boolean handle = ((LiveFullScreenFragment) currentFragment).handleKeyDown(keyCode, event);
                if (handle) {
                    return true;
                }
            }
            if (currentFragment instanceof LiveEpgFragment) {
                boolean handle = ((LiveEpgFragment) currentFragment).handleKeyDown(keyCode, event);
                if (handle) {
                    return true;
                }
            }
            if (currentFragment instanceof LiveRadioFragment) {
                boolean handle = ((LiveRadioFragment) currentFragment).handleKeyDown(keyCode, event);
                if (handle) {
                    return true;
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only logs clicks on the VLC view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vlc_player) {
            CommonMethods.log("vlc123_", "vlc_click");
        }
    }

    /**
     * VLC is stopped outright while ExoPlayer is only paused; onResume starts the channel again
     * through playChannel in both cases.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

    }

    /**
     * With a known channel, playback restarts after the playChannel delay; before a channel is
     * known nothing is played here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: called");
        if (playingChannel != null) {
            playChannel(playingChannel.getLiveTVModel());
        }
    }

    /**
     * Tears down in order: the dialog, the VLC view, any pending play, the P2P engine, ExoPlayer
     * and the internet check. The receiver registered in onCreate is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: called");
        if (dialog != null) {
            dialog.dismiss();
        }
        if (vlcPlayer != null) {
            vlcPlayer.release();
            vlcPlayer = null;
        }
        if (playRunnable != null) {
            playHandler.removeCallbacks(playRunnable);
        }

        releaseP2p();
        releaseExoPlayer();
        if (checkInternetRunnable != null) {
            mainHandler.removeCallbacks(checkInternetRunnable);
        }
        // Unregister the receiver
        thisActivity.unregisterReceiver(epgReceiver);
    }

    /**
     * Releases ExoPlayer and drops the track selector, so the next playback builds both again
     * through setupPlayer. The releaseExoPlayer call that follows has no player left to release.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.onPause();
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
            trackSelector = null;
        }
        releaseExoPlayer();
    }


    /**
     * Receives P2P stats for display. In the code shown, the download and upload methods get one
     * formatted string such as "1.5 KB/s", and onPeersChanged gets the peer count as an Integer.
     */
    public interface P2pStatsListener {


        void onDownloadSpeed(Object... values);

        void onPeersChanged(Object... values);

        void onUploadSpeed(Object... values);
    }


    /**
     * Applies the mode's layout and commits a newly created fragment into fragment_container,
     * tagged with its class name, replacing the one shown. Only fullscreen dismisses the
     * connection snackbar, and radio is the one mode with no analytics event.
     */
    public void showFragmentForMode(int mode) {
        CommonMethods.log("key123_fragments_no", String.valueOf(mode));

        switch (mode) {
            case MODE_FULLSCREEN:
                hideSnackbarForFullscreen("");
                Analytics.trackEvent("Live Full Screen");
                fullscreenConstraints.applyTo(mainLayout);
                currentFragment = LiveFullScreenFragment.newInstance("", "");
                break;
            case MODE_CLASSIC:
                Analytics.trackEvent("Live Classic Screen");
                classicConstraints.applyTo(mainLayout);
                currentFragment = LiveClassicFragment.newInstance("", "");
                break;
            case MODE_EPG:
                Analytics.trackEvent("Live EPG Screen");
                epgConstraints.applyTo(mainLayout);
                currentFragment = LiveEpgFragment.newInstance("", "");
                break;
            case MODE_RADIO:
                radioConstraints.applyTo(mainLayout);
                currentFragment = LiveRadioFragment.newInstance("", "");
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            ft.commit();
        }

    }

    /**
     * Returns the index of the first channel whose number equals the playing channel's number,
     * compared with ==, or -1 when the list or playing channel is null or nothing matches.
     */
    public int findChannelIndex(List<LiveChannel247WithEpgModel> channelList) {
        if (channelList != null && playingChannel != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getLiveTVModel().getNum() == playingChannel.getLiveTVModel().getNum()) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Returns the index of the first group whose name exactly matches the selected group,
     * case-sensitive, or -1 when either is null or no group matches.
     */
    public int findCategoryIndex() {
        if (channelList != null && selectedGroupName != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getCategory_name().equals(selectedGroupName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the stored total, adds the new bytes and writes it back; the two counters below work
     * the same way for HTTP downloads and P2P uploads.
     */
    private void addTotalDownload(long fileSize) {
        long currentTotalDownload = MyApplication.getInstance().getPreferences().getTotalP2pDownload();
        Log.e(TAG, "insertappendtosharedprefdownload: " + currentTotalDownload);
        MyApplication.getInstance().getPreferences().setTotalP2pDownload(currentTotalDownload + fileSize);
    }

    private void addHttpDownload(long fileSize) {
        long currentTotalDownload = MyApplication.getInstance().getPreferences().getTotalHttpDownload();
        Log.e(TAG, "insertappendtosharedprefhttpdownload: " + currentTotalDownload);
        MyApplication.getInstance().getPreferences().setTotalHttpDownload(currentTotalDownload + fileSize);
    }

    private void addTotalUpload(long fileSize) {
        long currentTotalUpload = MyApplication.getInstance().getPreferences().getTotalP2pUpload();
        Log.e(TAG, "insertappendtosharedprefupload: " + currentTotalUpload);
        MyApplication.getInstance().getPreferences().setTotalP2pUpload(currentTotalUpload + fileSize);
    }

    /**
     * Asks the VLC view for its subtitle tracks.
     */
    public void loadSubtitles() {
        vlcPlayer.getTrackInfo("subtitle");
    }

    /**
     * Loads the account info in the background for its timezone, then on the main thread builds a
     * timeshift URL for the first EPG entry whose end time is still ahead and plays it on VLC
     * without headers. For example an entry from 20:00 to 21:30 spans 5,400,000 ms, giving a
     * duration of 90 minutes.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadCatchupUrl(LiveChannel247WithEpgModel channelWithEpgModel) {

        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> verify = new AsyncTask<Void, Void, Void>() {

            private String catchupUrl = null;
            private XstreamUserInfoModel xstreamUserInfo;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }


            @Override
            public Void doInBackground(Void... voids) {
                xstreamUserInfo = AppDatabase.getInstance(getThisActivity(thisActivity)).getXstreamUserInfo(connectionInfo.getUid());
                CommonMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfo));
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (channelWithEpgModel != null && xstreamUserInfo != null) {
                    LiveChannelModel247 currentChannel = channelWithEpgModel.getLiveTVModel();
                    if (channelWithEpgModel.getEpg_list() != null) {
                        if (channelWithEpgModel.getEpg_list().size() > 0) {
                            int count = 0;
                            for (int i = 0; i < channelWithEpgModel.getEpg_list().size(); i++) {

                                EPGModel epgModel = (EPGModel) channelWithEpgModel.getEpg_list().get(i);
                                if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                    // count makes only the first unfinished entry count; if that
                                    // entry has a start or end of -1, no URL is built and later
                                    // entries are not tried.
                                    if (count == 0) {

                                        count++;
                                        long start_milli = epgModel.getStart_time();
                                        long stop_milli = epgModel.getEnd_time();
                                        if (start_milli != -1 && stop_milli != -1) {

                                            long durationTime = (stop_milli - start_milli);

                                            long durationTimeInMinutes = durationTime / 1000 / 60;
                                            // The start is formatted in the account's timezone
                                            // rather than the device's.
                                            String startTime = CommonMethods.formatStartTime(start_milli, xstreamUserInfo.getTimezone());
                                            CommonMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                            CommonMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                            CommonMethods.log("catchplay12_duration", String.valueOf(durationTimeInMinutes));
                                            CommonMethods.log("catchplay12_startTime", String.valueOf(startTime));
                                            if (getThisActivity(thisActivity).connectionInfo != null) {
                                                catchupUrl = (getThisActivity(thisActivity).connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" +
                                                        getThisActivity(thisActivity).connectionInfo.getUsername() + "&password=" +
                                                        getThisActivity(thisActivity).connectionInfo.getPassword() + "&stream=" + currentChannel.getStream_id() + "&start=" + startTime +
                                                        "&duration=" + durationTimeInMinutes);
                                                // Leave the password out of the log
                                                CommonMethods.log("catchplay12_url", catchupUrl.substring(0, catchupUrl.indexOf("&password=")));


                                                if (catchupUrl != null) {
                                                    if (getVlcPlayer(LiveTVActivity247.this) != null) {
                                                        // Here only the remote flag decides whether the URL
                                                        // goes through the P2P engine, using the
                                                        // single-argument parse without a key.
                                                        if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                                                            catchupUrl = P2pEngine.getInstance().parseStreamUrl(catchupUrl);
                                                        }
                                                        getVlcPlayer(LiveTVActivity247.this).setSource(Uri.parse(catchupUrl), null, null);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

            }
        };

        verify.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Null until setStatsListener is called; the P2P callbacks that report speeds and peers check
     * for null before use.
     */
    public P2pStatsListener getStatsListener() {
        return statsListener;
    }

    public void setStatsListener(P2pStatsListener statsListener) {
        this.statsListener = statsListener;
    }

    /**
     * Shows a snackbar with no timeout, green for success and red otherwise, and sets
     * networkRestored in both cases. A success message is dismissed after 2 s and the flag
     * cleared. A failure message stays until another message replaces it or the fullscreen switch
     * dismisses it. The delayed runnable acts on whatever snackbar the field holds when it runs.
     */
    public void showConnectionSnackbar(View view, String message, boolean isConnected) {
        // Indefinite duration; a success message is dismissed below
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);

        // Set the background color based on success or failure
        int backgroundColor = isConnected ? Color.parseColor("#4CAF50") : Color.RED;
        snackbar.getView().setBackgroundColor(backgroundColor);

        networkRestored = true;

        snackbar.show();

        // Dismiss the success message after a short delay
        if (isConnected) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                    setNetworkRestored(LiveTVActivity247.this, false);
                }
            }, 2000); // Dismiss after 2 seconds
        }
    }

    public static boolean setNetworkRestored(LiveTVActivity247 liveTVActivity247, boolean restored) {
        liveTVActivity247.networkRestored = restored;
        return restored;
    }

    /**
     * Only the classic and fullscreen fragments show P2P stats; EPG and radio fragments are left
     * as they are.
     */
    public void notifyFragmentLoading() {
        if (currentFragment instanceof LiveClassicFragment) {
            ((LiveClassicFragment) currentFragment).showP2pStats(true);
        } else if (currentFragment instanceof LiveFullScreenFragment) {
            ((LiveFullScreenFragment) currentFragment).showP2pStats(true);
        }
    }



}
