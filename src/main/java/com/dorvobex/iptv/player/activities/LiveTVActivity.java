/*
 * Drives a live TV and radio screen. It reads the connection, media type, group and channel from
 * the launching intent, loads channel groups from the database in ChannelLoadTask, and then
 * applies one of four ConstraintSets and shows one of four fragments to match the media type.
 * Playback runs from playChannel to playbackRunnable (posted on playbackHandler), then through an
 * optional P2P URL rewrite in a background task, then to playStream, which plays on ExoPlayer or
 * the VLCPlayer view according to the live TV player preference. Fields such as currentChannel,
 * streamUrl, lastStreamUrl and playingChannel are shared across these steps and exposed through
 * static accessors. EpgReceiver reacts to EPG service broadcasts and can relaunch the screen when
 * a download completes.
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
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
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
import java.util.Objects;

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
import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.common.DialogHelper;
import app.preferences.PlayerHelper;
import app.player.shared.core.common.DialogCallbacks.ActionCallback;
import app.player.shared.core.common.DialogCallbacks.DialogCallback;
import app.search.ui.LiveClassicFragment;
import app.search.ui.LiveEpgFragment;
import app.search.ui.LiveFullScreenFragment;
import app.search.ui.LiveRadioFragment;
import app.player.shared.core.utils.AppConstants;
import app.util.CommonMethods;
import app.util.EpgServiceHelper;

/**
 * Serves as the click listener for the VLCPlayer view, the controller visibility listener for the
 * ExoPlayer view, and the PlaybackPreparer whose preparePlayback retries the current ExoPlayer
 * when the view asks for it.
 */
public class LiveTVActivity extends BaseActivity implements View.OnClickListener, PlayerControlView.VisibilityListener, PlaybackPreparer {

    /**
     * Binary multiples used by formatSpeed; each step multiplies by 1024, so BYTES_PER_MB is
     * 1,048,576 and BYTES_PER_GB is 1,073,741,824.
     */
    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = BYTES_PER_KB * 1024;
    public static final long BYTES_PER_GB = BYTES_PER_MB * 1024;
    public static final long BYTES_PER_TB = BYTES_PER_GB * 1024;
    public static final String TAG = "LiveTVActivity";
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so its lifetime matches
     * the activity.
     */
    public EpgReceiver epgReceiver;
    /**
     * Holds the playing channel's stream type, or the intent media type with "epg" mapped to
     * "live"; ChannelLoadTask compares it with "radio_streams" to decide whether to query radio
     * groups.
     */
    public String dataType;
    /**
     * Action string that both the registered IntentFilter and EpgReceiver.onReceive check against.
     */
    public static final String EPG_SERVICE_ACTION = "EPGSERVICE";

    /**
     * Receives live P2P figures from the statistics listener set up in playbackRunnable: the speed
     * methods get one formatted String such as "1.5 MB/s", and onPeerCount gets the size of the
     * peer list.
     */
    public interface P2pStatsCallback {
        void onDownloadSpeed(Object... args);

        void onUploadSpeed(Object... args);

        void onPeerCount(Object... args);
    }

    /**
     * Stays null until setP2pStatsCallback is called; every call site in the listener checks for
     * null before invoking it.
     */
    public P2pStatsCallback p2pStatsCallback;
    public static boolean isVisible;
    public Snackbar snackbar;
    public ProgressBar progressBar;
    public PlayerView playerView;
    public String streamUrl;
    /**
     * Starts empty and is set to the direct stream URL before any P2P rewrite, so it serves as the
     * fallback when the rewrite throws and as the URL handed to the cast controls.
     */
    public String lastStreamUrl = "";
    /**
     * The channel that playbackRunnable reads when it runs; playChannel sets it just before
     * posting the runnable, so the last call wins.
     */
    public LiveChannelModel currentChannel;
    public MediaSource mediaSource;
    public SimpleExoPlayer exoPlayer;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public DefaultTrackSelector trackSelector;
    public LiveTVActivity activityInstance;
    public ConnectionInfoModel connectionInfo;
    public List<LiveChannelModel> channelList;
    /**
     * The fragment that currently fills fragment_container; back presses, key events, P2P stats
     * refreshes and cast URLs are routed to it by instanceof checks.
     */
    public Fragment currentFragment = null;
    /**
     * Fragment type codes accepted by showFragmentForType; any other value leaves currentFragment
     * unchanged.
     */
    public final int FRAGMENT_TYPE_FULLSCREEN = 1;
    public final int FRAGMENT_TYPE_CLASSIC = 2;
    public final int FRAGMENT_TYPE_EPG = 3;
    public final int FRAGMENT_TYPE_RADIO = 4;
    public VLCPlayer vlcPlayer;
    public TextView noDataView;
    /**
     * Rebuilt on each ChannelLoadTask run and filled with only the selected group's channels,
     * keyed by category name.
     */
    public HashMap<String, List<LiveChannelWithEpgModel>> channelsByCategory;
    /**
     * Media type from the intent; the recognised values are "live", "Unknown", "epg",
     * "live_fullscreen" and "radio_streams", and each selects a layout and a fragment.
     */
    public String mediaType;
    public String selectedGroupName = null;
    /**
     * Comes from the intent, or from ChannelLoadTask as the first channel of the selected group;
     * onResume and the VLC end-of-stream handler replay this channel.
     */
    public LiveChannelWithEpgModel playingChannel = null;
    public FragmentManager fragmentManager;
    /**
     * fullscreenConstraints is cloned from the inflated content layout in bindViews, while the
     * other three are cloned from separate layout resources, so applying them moves the same views
     * into each screen's arrangement.
     */
    public ConstraintSet fullscreenConstraints = new ConstraintSet();
    public ConstraintSet classicConstraints = new ConstraintSet();
    public ConstraintSet radioConstraints = new ConstraintSet();
    public ConstraintSet epgConstraints = new ConstraintSet();

    public ConstraintLayout mainLayout;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable internetCheckRunnable;
    public boolean isFirstLoad = false;
    /**
     * Set to true whenever showNetworkSnackbar runs and cleared two seconds after a success
     * snackbar is shown.
     */
    public boolean networkRestored = false;

    public static boolean isNetworkRestored(LiveTVActivity liveTVActivity) {
        return liveTVActivity.networkRestored;
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setNetworkRestored(LiveTVActivity liveTVActivity, boolean b) {
        liveTVActivity.networkRestored = b;
        return b;
    }

    /**
     * Linear scan of the group list for the first entry whose category name equals
     * selectedGroupName; returns -1 when the list or the name is null or nothing matches. With
     * groups [News, Sports] and "Sports" selected the result is 1.
     */
    public int findSelectedGroupIndex() {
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
     * Finds where playingChannel sits in a channel list by comparing channel numbers; returns the
     * first match, or -1 when either side is null or the number is absent.
     */
    public int findChannelPosition(List<LiveChannelWithEpgModel> channelWithEpgModels) {
        if (channelWithEpgModels != null && playingChannel != null) {
            for (int i = 0; i < channelWithEpgModels.size(); i++) {
                if (channelWithEpgModels.get(i).getLiveTVModel().getNum() == playingChannel.getLiveTVModel().getNum()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public P2pStatsCallback getP2pStatsCallback() {
        return p2pStatsCallback;
    }

    public void setP2pStatsCallback(P2pStatsCallback p2pStatsCallback) {
        this.p2pStatsCallback = p2pStatsCallback;
    }

    /**
     * Only the classic and fullscreen fragments show P2P statistics; with any other fragment the
     * call does nothing.
     */
    public void refreshProgressFragment() {
        if (currentFragment instanceof LiveClassicFragment) {
            ((LiveClassicFragment) currentFragment).showP2pStats(true);
        } else if (currentFragment instanceof LiveFullScreenFragment) {
            ((LiveFullScreenFragment) currentFragment).showP2pStats(true);
        }
    }

    /**
     * Undoes stopForCast and then replays playingChannel through playChannel, so the restart is
     * delayed like any channel switch. On the VLC path a null vlcPlayer returns early and nothing
     * is replayed.
     */
    public void startPlaybackAfterCast() {
        Log.e(TAG, "startrvlcandstopcastmsg: called");
        if (playingChannel != null) {
            if (isExoPlayerEnabled()) {
                playerView.setCustomErrorMessage(null);
            } else {
                if (vlcPlayer == null) return;
                vlcPlayer.playingoncast(false);
            }
            playChannel(playingChannel.getLiveTVModel());
        }
    }

    /**
     * Stops local playback while a cast session plays: on ExoPlayer it shows the cast message in
     * the player view and stops the player, and on VLC it stops and flags the player as casting.
     */
    public void stopForCast() {
        Log.e(TAG, "stoprvlcandshowcastmsg: called");
        if (isExoPlayerEnabled()) {
            Log.e(TAG, "stoprvlcandshowcastmsg: exo 1");
            playerView.setCustomErrorMessage(activityInstance.getString(R.string.currently_playing_on_cast));
            playerView.onPause();
            if (exoPlayer != null) {
                Log.e(TAG, "stoprvlcandshowcastmsg: exo not null");
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.stop();
            } else {
                Log.e(TAG, "stoprvlcandshowcastmsg: exo is null");
            }
        } else {
            if (vlcPlayer != null) {
                vlcPlayer.stop();
                vlcPlayer.playingoncast(true);
            } else {
                Log.e(TAG, "stoprvlcandshowcastmsg: vlcPlayer is null");
            }
        }
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.e("TAG", "onNetworkConnectionChanged: " + isConnected);
    }

    /**
     * Must run after bindViews, because it applies constraint sets to mainLayout and may start
     * ChannelLoadTask, which touches the progress bar and VLC view. When no playing channel is
     * passed, dataType falls back to the media type, so "epg" becomes "live".
     */
    private void readIntentData() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");

        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        playingChannel = getIntent().getParcelableExtra("currentPlayingChannel");
        mediaType = getIntent().getStringExtra("media_type");

        CommonMethods.log("groupList123_media_type", String.valueOf(mediaType));
        CommonMethods.log("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        CommonMethods.log("groupList123_currentlySelectedGroupName", String.valueOf(selectedGroupName));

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

        // The layout is switched here so the screen already has the right arrangement while
        // ChannelLoadTask runs; the matching fragment is attached only in onPostExecute.
        if (mediaType != null) {
            if (mediaType.equals("live") || mediaType.equals("Unknown")) {
                classicConstraints.applyTo(mainLayout);
            } else if (mediaType.equals("epg")) {
                epgConstraints.applyTo(mainLayout);
            } else if (mediaType.equals("live_fullscreen")) {
                fullscreenConstraints.applyTo(mainLayout);
            } else if (mediaType.equals("radio_streams")) {
                radioConstraints.applyTo(mainLayout);
            }
        }

        // Without connection info no load task starts, so no fragment is attached and no playback
        // begins.
        if (connectionInfo != null) {
            new ChannelLoadTask().execute();
        }
    }

    private void bindViews() {
        noDataView = findViewById(R.id.live_activity_no_data);
        mainLayout = findViewById(R.id.main_constrain);
        vlcPlayer = findViewById(R.id.vlc_player);

        // Fullscreen uses the constraints of the layout chosen in onCreate. Classic and EPG pick
        // the ExoPlayer layout variants when that player is enabled, while radio always clones the
        // non-ExoPlayer classic layout. The clone calls read activityInstance, which onCreate sets
        // first.
        fullscreenConstraints.clone(mainLayout);
        classicConstraints.clone(activityInstance, this.isExoPlayerEnabled() ? R.layout.activity_live_tv_classic_withexo : R.layout.activity_live_tv_classic);
        radioConstraints.clone(activityInstance, R.layout.activity_live_tv_classic);
        epgConstraints.clone(activityInstance, this.isExoPlayerEnabled() ? R.layout.activity_live_tv_epg_withexo : R.layout.activity_live_tv_epg);

        progressBar = findViewById(R.id.progressBar1);

        // VLC is set up eagerly and starts visible with the ExoPlayer view hidden; playOnExo and
        // playStream swap the visibility per player.
        vlcPlayer.initPlayer();
        vlcPlayer.setLiveContent(true);
        vlcPlayer.setOnClickListener(this);

        playerView = findViewById(R.id.exo_player);

        vlcPlayer.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }


    private void registerEpgReceiver() {
        epgReceiver = new EpgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(EPG_SERVICE_ACTION);
        registerReceiver(epgReceiver, filter);

    }

    /**
     * The content layout depends on the player preference, so bindViews finds the views of that
     * layout. activityInstance is assigned before bindViews because bindViews clones constraint
     * sets with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isExoPlayerEnabled() ? R.layout.activity_live_tv_withexo : R.layout.activity_live_tv);
        registerEpgReceiver();
        activityInstance = this;

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Log.e(TAG, "onCreate: called");

        bindViews();
        readIntentData();
    }

    private void startInternetCheck() {
        internetCheckRunnable = new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: checking internet");
                try {
                    Log.e(TAG, "run: is 1:");
                    Log.e(TAG, "run: is:" + true);
                    Log.e(TAG, "run: net comback");
                    if (isNetworkRestored(LiveTVActivity.this)) {
                        showNetworkSnackbar(LiveTVActivity.this.mainLayout, "We are back now!!!", true);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "run: catch" + e);
                }
                // Check again after some delay
                mainHandler.postDelayed(internetCheckRunnable, 5000);
            }
        };
        mainHandler.postDelayed(internetCheckRunnable, 3000);
    }

    /**
     * Makes a blocking HTTP request on the calling thread. It returns false when there is no
     * active network or on any IOException, and true only when the check endpoint answers 204 with
     * a zero content length, with a 1.5 second connect timeout.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            Log.d("LiveTVActivity", "No network available!");
            return false;
        }

        try {
            HttpURLConnection urlConnection = (HttpURLConnection)
                    (new URL("http://clients3.google.com/generate_204")
                            .openConnection());
            urlConnection.setRequestProperty("User-Agent", "Android");
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setConnectTimeout(1500);
            urlConnection.connect();
            boolean isInternetAvailable = (urlConnection.getResponseCode() == 204 &&
                    urlConnection.getContentLength() == 0);
            if (isInternetAvailable) {
                Log.e(TAG, "isNetworkAvailable: yes");

            } else {
                Log.e(TAG, "isNetworkAvailable: no");

            }

            return isInternetAvailable;
        } catch (IOException e) {
            Log.e("LiveTVActivity", "Error checking internet connection" + e.getMessage());
            return false;
        }
    }

    /**
     * Removing the pending playbackRunnable stops a delayed channel switch from firing after the
     * players are released. The receiver is unregistered last, through activityInstance, which is
     * this activity.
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

        if (playbackRunnable != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }
        // Release P2p resources
        releaseP2p();
        //Release Local Player Resources
        releaseExoPlayer();

        if (internetCheckRunnable != null) {
            mainHandler.removeCallbacks(internetCheckRunnable);
        }

        activityInstance.unregisterReceiver(epgReceiver);


    }

    /**
     * Clears MyApplication.isP2pStarted so later playChannel calls use the short 100 ms delay; any
     * exception from the engine is printed and swallowed.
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
     * Asks the VLC player for its subtitle track info; the results are delivered by VLCPlayer, not
     * returned here.
     */
    public void getSubtitleTracks() {
        vlcPlayer.getTrackInfo("subtitle");
    }

    public void handleP2pEvent(Context eventContext, String eventType, ActionCallback eventListener) {
    }

    /**
     * Applies the layout for the type, creates a fresh fragment, and replaces fragment_container
     * with it, tagged by class name. Every call builds a new instance, so fragment state is not
     * kept between screen switches.
     */
    public void showFragmentForType(int fragmentType) {
        CommonMethods.log("key123_fragments_no", String.valueOf(fragmentType));
        switch (fragmentType) {
            case FRAGMENT_TYPE_FULLSCREEN:
                // Entering fullscreen dismisses any snackbar that is showing.
                hideFullscreenSnackbar("");
                Analytics.trackEvent("Live Full Screen");
                fullscreenConstraints.applyTo(mainLayout);
                currentFragment = LiveFullScreenFragment.newInstance("", "");
                break;
            case FRAGMENT_TYPE_CLASSIC:
                Analytics.trackEvent("Live Classic Screen");
                classicConstraints.applyTo(mainLayout);
                currentFragment = LiveClassicFragment.newInstance("", "");
                break;
            case FRAGMENT_TYPE_EPG:
                Analytics.trackEvent("Live EPG Screen");
                epgConstraints.applyTo(mainLayout);
                currentFragment = LiveEpgFragment.newInstance("", "");
                break;
            case FRAGMENT_TYPE_RADIO:
                Analytics.trackEvent("Live Radio Screen");
                radioConstraints.applyTo(mainLayout);
                currentFragment = LiveRadioFragment.newInstance("", "");
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();
        }
    }

    /**
     * VLC is stopped outright while ExoPlayer is only paused; onResume then starts the channel
     * again through playChannel in both cases.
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
     * Replays playingChannel on every resume. On first launch without a channel in the intent it
     * may still be null here, because ChannelLoadTask fills it in the background.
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
     * The player is released and nulled here, so the releaseExoPlayer call after it finds nothing
     * to release, and the next playStream builds a new player through initExoPlayer.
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

    // start exo player methods

    private void initExoPlayer() {
        // Builds a new player for each ExoPlayer playback. Track selection is adaptive, with a
        // tunneling audio session on API 21 and above. Passing true to setAudioAttributes lets the
        // player manage audio focus, and registering this as the PlaybackPreparer routes the
        // view's retry to preparePlayback.
        playerView.setControllerVisibilityListener(this);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector.ParametersBuilder parametersBuilder =
                new DefaultTrackSelector.ParametersBuilder(activityInstance);
        if (Util.SDK_INT >= 21) {
            parametersBuilder.setTunnelingAudioSessionId(C.generateAudioSessionIdV21(activityInstance));
        }
        trackSelectorParameters = parametersBuilder.build();
        trackSelector =
                new DefaultTrackSelector(activityInstance, trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);
        exoPlayer = new SimpleExoPlayer.Builder(activityInstance).setTrackSelector(trackSelector).build();
        exoPlayer.addListener(new PlayerEventListener());
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setVolume(1.0f);
        playerView.setPlayer(exoPlayer);
        playerView.hideController();
        playerView.setPlaybackPreparer(this);
    }

    /**
     * Only a "User-Agent" entry in the header map is used, as the data source user agent; other
     * header keys are ignored on this path. The media source is built from the streamUrl field,
     * not from channelModel, and nothing is prepared if exoPlayer is null.
     */
    private void playOnExo(Map<String, String> header, LiveChannelModel channelModel) {
        Log.e(TAG, "playonexo: called");
        playerView.setVisibility(View.VISIBLE);
        vlcPlayer.setVisibility(View.INVISIBLE);
        DefaultDataSourceFactory dataSourceFactory;

        if (header.containsKey("User-Agent")) {
            Log.e(TAG, "playonexo: header :" + header.get("User-Agent"));
            dataSourceFactory = new DefaultDataSourceFactory(activityInstance, header.get("User-Agent"));

        } else {
            dataSourceFactory = new DefaultDataSourceFactory(activityInstance, Util.getUserAgent(activityInstance, "Nimbus EXO Player"));
        }


        if (exoPlayer != null) {
            exoPlayer.addListener(new PlayerEventListener());
            mediaSource = buildMediaSource(Uri.parse(streamUrl), null, null, dataSourceFactory);
            refreshCastFragment();
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.prepare(mediaSource);
            playerView.hideController();
        }
    }

    /**
     * A fragment that consumes the back press stops here. An unconsumed press in fullscreen
     * returns to the screen for mediaType, so "epg" shows the EPG fragment and "live_fullscreen"
     * finishes. Otherwise, including fullscreen with a null or unknown mediaType, P2P and
     * ExoPlayer are released before the default handling.
     */
    @Override
    public void onBackPressed() {

        if (currentFragment instanceof LiveFullScreenFragment) {
            boolean isHandle = (((LiveFullScreenFragment) currentFragment).handleBackPress());
            if (isHandle) {
                return;
            } else {
                if (mediaType != null) {
                    if (mediaType.equals("live") || mediaType.equals("Unknown")) {
                        showFragmentForType(FRAGMENT_TYPE_CLASSIC);
                        return;
                    } else if (mediaType.equals("epg")) {
                        showFragmentForType(FRAGMENT_TYPE_EPG);
                        return;
                    } else if (mediaType.equals("live_fullscreen")) {
                        finish();
                        return;
                    } else if (mediaType.equals("radio_streams")) {
                        showFragmentForType(FRAGMENT_TYPE_RADIO);
                        return;
                    }
                }
            }
        } else {
            if (currentFragment instanceof LiveClassicFragment) {
                boolean isHandle = (((LiveClassicFragment) currentFragment).handleBackPress());
                if (isHandle) {
                    return;
                }
            } else if (currentFragment instanceof LiveEpgFragment) {
                boolean isHandle = (((LiveEpgFragment) currentFragment).handleBackPress());
                if (isHandle) {
                    return;
                }
            } else if (currentFragment instanceof LiveRadioFragment) {
                boolean isHandle = (((LiveRadioFragment) currentFragment).handleBackPress());
                if (isHandle) {
                    return;
                }
            }
        }
        releaseP2p();
        releaseExoPlayer();
        super.onBackPressed();
    }

    /**
     * Gives the current fragment first refusal of each key; a fragment returning true stops the
     * event, otherwise the default activity handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CommonMethods.log("center123_onKeyDown", "onKeyDown_Activity");
        if (currentFragment != null) {
            if (currentFragment instanceof LiveClassicFragment) {
                boolean keyHandler_classic = ((LiveClassicFragment) currentFragment).handleKeyDown(keyCode, event);
                if (keyHandler_classic) {
                    return true;
                }
            } else if (currentFragment instanceof LiveFullScreenFragment) {
                boolean keyHandler_classic = ((LiveFullScreenFragment) currentFragment).handleKeyDown(keyCode, event);
                if (keyHandler_classic) {
                    return true;
                }
            } else if (currentFragment instanceof LiveEpgFragment) {
                boolean keyHandler_classic = ((LiveEpgFragment) currentFragment).handleKeyDown(keyCode, event);
                if (keyHandler_classic) {
                    return true;
                }

            } else if (currentFragment instanceof LiveRadioFragment) {
                boolean keyHandler_classic = ((LiveRadioFragment) currentFragment).handleKeyDown(keyCode, event);
                if (keyHandler_classic) {
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    /**
     * Called when the player view requests a retry; it re-prepares the existing player and does
     * nothing once the player has been released.
     */
    @Override
    public void preparePlayback() {
        if (exoPlayer != null) {
            exoPlayer.retry();
        }
    }

    /**
     * Most callbacks forward to the interface defaults. Loading changes keep the controller
     * hidden, and a playback error retries the same player with its last media source.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            playerView.hideController();

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }


        @Override
        public void onPlayerError(ExoPlaybackException error) {
            playerView.hideController();
            exoPlayer.retry();
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }
    }

    /**
     * Divides only when the divider is above 1 and keeps at most one decimal with digit grouping,
     * so 1536 bytes with BYTES_PER_KB gives "1.5 KB".
     */
    public static String formatBytes(long sizeBytes, long divider, String unit) {
        double result = divider > 1 ? (double) sizeBytes / (double) divider : (double) sizeBytes;
        return new DecimalFormat("#,##0.#").format(result) + " " + unit;
    }

    /**
     * Picks the first unit whose divider is at most the size, from TB down to B. For 3,500,000, GB
     * is too large and MB fits, giving 3,500,000 / 1,048,576 ≈ 3.34, shown as "3.3 MB/s". Values
     * below 1 throw; for any size of 1 or more the final divider of 1 always matches, so result is
     * set.
     */
    public static String formatSpeed(long sizeBytes) {
        final long[] dividers = new long[]{BYTES_PER_TB, BYTES_PER_GB, BYTES_PER_MB, BYTES_PER_KB, 1};
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        if (sizeBytes < 1) {
            throw new IllegalArgumentException("Invalid file size: " + sizeBytes);
        }
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (sizeBytes >= divider) {
                result = formatBytes(sizeBytes, divider, units[i]);
                break;
            }
        }
        return result + "/s";
    }

    /**
     * With a null overrideExtension the content type is inferred from the URI alone, so a path
     * ending in .m3u8 selects HLS, .mpd DASH, and an unrecognised ending the progressive source
     * with default extractors.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension, DrmSessionManager<?> drmSessionManager, DataSource.Factory dataSourceFactory) {
        // content type: 0 dash, 1 smooth streaming, 2 hls, 3 other
        int type = Util.inferContentType(uri, overrideExtension);
        MediaSource mediaSource;
        switch (type) {
            case 0:
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                break;
            case 2:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                break;
            case 3:
                DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory).createMediaSource(uri);
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }

        return mediaSource;
    }

    /**
     * Nulls exoPlayer and mediaSource after release, so a second call does nothing;
     * playbackRunnable calls this through releaseExo before each new channel.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }


    // finish exo player methods

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vlc_player:
                CommonMethods.log("vlc123_", "vlc_click");
                break;
        }
    }


    /**
     * Loads the user info off the main thread, then on the main thread builds a timeshift URL for
     * the first EPG entry that has not yet ended. The start time is formatted in the user's
     * timezone and the duration is in whole minutes, so 10:00 to 10:45 gives 2,700,000 ms / 60000
     * = 45. The URL may be passed through the P2P engine when remote config enables it, then is
     * played through vlcPlayer with no headers.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupProgram(LiveChannelWithEpgModel channelWithEpgModel) {
        new AsyncTask<Void, Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {

                xstreamUserInfoModel = AppDatabase.getInstance(getActivity(LiveTVActivity.this)).getXstreamUserInfo(connectionInfo.getUid());
                CommonMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (channelWithEpgModel != null && xstreamUserInfoModel != null) {

                    LiveChannelModel liveTVModel = channelWithEpgModel.getLiveTVModel();
                    if (channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {
                        // check reaches 1 at the first future entry, so later entries are never
                        // used, even when that entry's times are -1 and no URL is built.
                        int check = 0;
                        for (int i = 0; i < channelWithEpgModel.getEpg_list().size(); i++) {
                            EPGModel epgModel = channelWithEpgModel.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                if (check == 0) {
                                    check++;
                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();
                                    if (start_milli != -1 && end_milli != -1) {
                                        long duration = (end_milli - start_milli) / 60000;
                                        String startTime = CommonMethods.formatStartTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        CommonMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                        CommonMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        CommonMethods.log("catchplay12_duration", String.valueOf(duration));
                                        CommonMethods.log("catchplay12_startTime", String.valueOf(startTime));
                                        if (getActivity(LiveTVActivity.this).connectionInfo != null) {
                                            String password = getActivity(LiveTVActivity.this).connectionInfo.getPassword();
                                            url = getActivity(LiveTVActivity.this).connectionInfo.getDomain_url() + "/streaming/timeshift.php?username="
                                                    + getActivity(LiveTVActivity.this).connectionInfo.getUsername() + "&password="
                                                    + password + "&stream=" + liveTVModel.getStream_id()
                                                    + "&start=" + startTime + "&duration=" + duration;
                                            // the password is masked before logging
                                            CommonMethods.log("catchplay12_url", String.valueOf(url).replace("&password=" + password, "&password=****"));
                                            if (url != null && vlcPlayer != null) {
                                                if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getIsp2penabled() != null
                                                        && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                                                    url = P2pEngine.getInstance().parseStreamUrl(url);
                                                }
                                                vlcPlayer.setSource(Uri.parse(url), null, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Debounces channel switches: each call cancels the pending run and posts a new one, so
     * several switches within the delay play only the last channel. The delay is 2000 ms while the
     * P2P engine is marked started, otherwise 100 ms; a null channel is ignored.
     */
    public void playChannel(LiveChannelModel channel) {
        if (channel != null) {
            currentChannel = channel;
            playbackHandler.removeCallbacks(playbackRunnable);
            playbackHandler.postDelayed(playbackRunnable, MyApplication.isP2pStarted ? 2000L : 100L);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    public Handler playbackHandler = new Handler();

    @SuppressLint("StaticFieldLeak")
    public Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            // A stream id that contains "http" is used as a full URL; otherwise PlayerHelper
            // builds a live URL with the "ts" extension from the connection info.
            streamUrl = currentChannel.getStream_id().contains("http") ? currentChannel.getStream_id() : PlayerHelper.buildStreamUrl(getActivity(LiveTVActivity.this), connectionInfo, "live", currentChannel.getStream_id(), "ts");
            MyApplication.getInstance().getPreferences().resetPlayerState();
            Map<String, String> header = new HashMap<>();
            // A channel's own user agent, trimmed, takes precedence; otherwise the remote-config
            // header pair is added when its value is non-null, and the map may stay empty.
            if (!TextUtils.isEmpty(currentChannel.getUser_agent())) {
                header.put("User-Agent", currentChannel.getUser_agent().trim());
            } else {
                if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null)
                    header.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
            }
            CommonMethods.log("play123_useragent", String.valueOf(header));
            CommonMethods.log("play123_url", String.valueOf(streamUrl));
            // Both players need a non-null vlcPlayer to get past this check, even when ExoPlayer
            // will play the stream.
            if (streamUrl != null && getVlcPlayer(LiveTVActivity.this) != null) {
                // Stored before any P2P rewrite, so the direct URL remains available for the
                // fallback and for the cast controls.
                lastStreamUrl = streamUrl;
                if (getVlcPlayer(LiveTVActivity.this).isPlaying()) {
                    getVlcPlayer(LiveTVActivity.this).stop();
                    getVlcPlayer(LiveTVActivity.this).reset();
                }
                // Any previous ExoPlayer is dropped, so playStream always starts from a freshly
                // built player.
                releaseExo(LiveTVActivity.this);
                Log.e(TAG, "run: is p2p enable from local--->" + MyApplication.getInstance().getPreferences().isP2pEnable());
                Log.e(TAG, "run: is lower device--->" + CommonMethods.isLowEndDevice());
                // The P2P route needs a non-null remote flag, the user's P2P preference, a device
                // that is not low-end, the flag equal to "true", and no EPG download in progress.
                // If any of these fail, playback continues below with the direct URL.
                if (MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getInstance().getPreferences().isP2pEnable() && !CommonMethods.isLowEndDevice()) {
                    if (MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true") && !EpgServiceHelper.isDownloading) {
                        Log.e(TAG, "playMedia: p2p connected before url");
                        // The background step only rewrites every ".ts" in the URL to ".m3u8", so
                        // a path ending in 123.ts becomes 123.m3u8. The engine setup happens in
                        // onPostExecute on the main thread.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            public Void doInBackground(Void... voids) {
                                try {
                                    // switch the stream from ts to hls
                                    streamUrl = streamUrl.replace(".ts", ".m3u8");
                                    Log.e(TAG, "before resolve url:  ");
                                    Log.e(TAG, "after resolve url : " + streamUrl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                try {
                                    // The channel id is the last path segment without its
                                    // extension, so a path ending in 123.m3u8 gives "123"; it is
                                    // stored before the engine is initialised.
                                    MyApplication.p2pChannelId = parseChannelIdOf(LiveTVActivity.this, streamUrl);
                                    MyApplication.initP2pEngine();
                                    final P2pEngine engine = P2pEngine.getInstance();
                                    // Segment ids are "sequence-offset", so sequence 42 at offset
                                    // 0 becomes "42-0".
                                    engine.setSegmentId(new SegmentIdCallback() {
                                        @Override
                                        public String onSegmentId(int sn, long offset, String segId) {
                                            Log.e(TAG, "onSegmentId: SegmentID:" + String.format("%d-%d", sn, offset));
                                            return String.format("%d-%d", sn, offset);
                                        }
                                    });
                                    // The last path segment is passed together with the URL to the
                                    // engine, which returns the URL the player should load
                                    // instead.
                                    String[] segments = streamUrl.split("/");
                                    String segmentName = segments[segments.length - 1];
                                    Log.e(TAG, "onPostExecute: given p2p url before:");
                                    streamUrl = engine.parseStreamUrl(streamUrl, segmentName);
                                    Log.e(TAG, "onPostExecute: given p2p url after:");
                                    // Each callback forwards formatted speeds or the peer count to
                                    // the stats callback when one is set, and adds the byte counts
                                    // to running totals in preferences.
                                    engine.addP2pStatisticsListener(new P2pStatisticsListener() {
                                        @Override
                                        public void onHttpDownloaded(long l) {
                                            getP2pStatsCallback();
                                            recordHttpDownloaded(LiveTVActivity.this, l);
                                            Log.e(TAG, "onHttpDownloaded:called " + l);
                                        }

                                        @Override
                                        public void onP2pDownloaded(long l) {
                                            refreshProgressFragment();
                                            if (getP2pStatsCallback() != null) {
                                                getP2pStatsCallback().onDownloadSpeed(formatSpeed(l));
                                            }
                                            recordP2pDownloaded(LiveTVActivity.this, l);
                                            Log.e(TAG, "onP2pDownloaded:called " + l);
                                            Log.e(TAG, "onP2pDownloaded:speed: " + formatSpeed(l));
                                        }

                                        @Override
                                        public void onP2pUploaded(long l) {
                                            refreshProgressFragment();
                                            if (getP2pStatsCallback() != null) {
                                                getP2pStatsCallback().onUploadSpeed(formatSpeed(l));
                                            }
                                            recordP2pUploaded(LiveTVActivity.this, l);
                                            Log.e(TAG, "onP2pUploaded:called " + l);
                                            Log.e(TAG, "onP2pUploaded:speed: " + formatSpeed(l));
                                        }

                                        @Override
                                        public void onPeers(List<String> list) {
                                            if (!list.isEmpty()) {
                                                if (getP2pStatsCallback() != null) {
                                                    getP2pStatsCallback().onPeerCount(list.size());
                                                }
                                                for (String peer : list) {
                                                    Log.e(TAG, "onPeers: s:" + peer);
                                                }
                                            }

                                        }

                                        @Override
                                        public void onServerConnected(boolean isConnected) {
                                            Log.e(TAG, "onServerConnected: called:" + isConnected);
                                        }
                                    });
                                    Log.e(TAG, "playMedia: p2p url:");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    streamUrl = lastStreamUrl;
                                    Log.e(TAG, "onPostExecute: given p2p url is on exception old url is :");
                                }
                                playStreamFrom(LiveTVActivity.this, header, currentChannel);
                            }
                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        // Returning here stops the direct playback call below from running as
                        // well; playback starts only from onPostExecute on this path.
                        return;
                    }
                } else {
                    Log.e(TAG, "playMedia: remoteConfigModel.getIsp2penabled()  is null:");
                }
                playStreamFrom(LiveTVActivity.this, header, currentChannel);
            }
        }
    };

    @SuppressLint("StaticFieldLeak")
    private void loadEpgData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                setEpgModels(LiveTVActivity.this, new ArrayList<>());
                setEpgModels(LiveTVActivity.this, AppDatabase.getInstance(getActivity(LiveTVActivity.this)).getAllEpg());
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
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        String dateNow = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
                        // showTvGuideNotFound stores today's "dd-MMM-yyyy" string, so a match here
                        // means the dialog was already shown today and nothing more happens.
                        if (!MyApplication.getInstance().getPreferences().getTvGuideDialogDate().equals("")) {
                            if (MyApplication.getInstance().getPreferences().getTvGuideDialogDate().equals(dateNow)) {
                                return;
                            }
                        }

                        MyApplication.getInstance().getPreferences().setEpgPopup(false);
                        if (!MyApplication.getInstance().getPreferences().isUpdateDailyEpg()) {
                            showTvGuideNotFound();
                        }
                    } else {
                        epgModels.clear();
                        setEpgModels(LiveTVActivity.this, null);
                        Log.e(TAG, "onPostExecute: epg is not empty");

                    }
                } else {
                    Log.e(TAG, "onPostExecute: epgModels is null");

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * ExoPlayer is rebuilt on every call. On VLC a missing player is found and set up again, the
     * source is set with the full header map, and the end-of-stream listener replays
     * playingChannel unless the activity is destroyed. Both paths save the channel as recent.
     */
    private void playStream(Map<String, String> header, LiveChannelModel currentChannel) {
        if (isExoPlayerEnabled()) {
            initExoPlayer();
            playOnExo(header, currentChannel);
        } else {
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
            refreshCastFragment();
            vlcPlayer.vlcEventchangerLisener = new VLCPlayer.VlcEventchangerLisener() {
                @Override
                public void OnStarted() {

                }

                @Override
                public void OnStopped() {

                }

                @Override
                public void OnEndedReached() {
                    if (!isDestroyed()) {
                        if (playingChannel != null) {
                            playChannel(playingChannel.getLiveTVModel());
                        }
                    }
                }

                @Override
                public void OnVout() {

                }
            };
        }
        PlayerHelper.saveRecentChannel(activityInstance, connectionInfo, currentChannel);
    }

    /**
     * Passes lastStreamUrl, the URL before any P2P rewrite, and only the classic and EPG fragments
     * receive it.
     */
    private void refreshCastFragment() {
        Log.e(TAG, "setcast: called");
        if (currentFragment instanceof LiveClassicFragment) {

            ((LiveClassicFragment) currentFragment).setCastUrl(lastStreamUrl);
        } else if (currentFragment instanceof LiveEpgFragment) {
            ((LiveEpgFragment) currentFragment).setCastUrl(lastStreamUrl);
        }
    }

    /**
     * Read-modify-write of a running total in preferences: a stored 1000 plus a callback of 500 is
     * saved as 1500. The HTTP and upload totals below follow the same pattern.
     */
    private void saveP2pDownloaded(long l) {
        long download = MyApplication.getInstance().getPreferences().getTotalP2pDownload();
        Log.e(TAG, "insertappendtosharedprefdownload: " + download);
        MyApplication.getInstance().getPreferences().setTotalP2pDownload(download + l);
    }


    private void saveHttpDownloaded(long l) {
        long downloadhttp = MyApplication.getInstance().getPreferences().getTotalHttpDownload();
        Log.e(TAG, "insertappendtosharedprefhttpdownload: " + downloadhttp);
        MyApplication.getInstance().getPreferences().setTotalHttpDownload(downloadhttp + l);
    }

    private void saveP2pUploaded(long l) {
        long upload = MyApplication.getInstance().getPreferences().getTotalP2pUpload();
        Log.e(TAG, "insertappendtosharedprefupload: " + upload);
        MyApplication.getInstance().getPreferences().setTotalP2pUpload(upload + l);
    }


    /**
     * The preference is read on each call, so a change reaches the next playStream, while the
     * content layout chosen in onCreate stays fixed for this activity instance.
     */
    private boolean isExoPlayerEnabled() {
        return MyApplication.getInstance().getPreferences().getPlayerForLiveTv().equalsIgnoreCase(AppConstants.PLAYER_EXO);
    }

    /**
     * "running" shows the loading snackbar once per activity, guarded by epgLoading, and only
     * after a fragment is attached. "completed" relaunches the screen, "failed" hides the failure
     * snackbar, and any other or missing status is ignored.
     */
    public class EpgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(EPG_SERVICE_ACTION)) {
                Log.e(TAG, "onReceive: getAction:" + intent.getAction());
                String status = intent.getStringExtra("status");
                String from = intent.getStringExtra("from");
                if (status != null && status.equals("running")) {
                    if (!isEpgLoading(LiveTVActivity.this)) {
                        if (LiveTVActivity.this.currentFragment != null) {
                            showLoadingSnackbarFrom(LiveTVActivity.this);
                            setEpgLoading(LiveTVActivity.this, true);
                        }
                    }
                } else if (status != null && status.equals("completed")) {
                    onEpgCompleted(LiveTVActivity.this, from);
                } else if (status != null && status.equals("failed")) {
                    onEpgFailed(LiveTVActivity.this);
                }
            }
        }
    }

    /**
     * onPreExecute shows the progress bar and hides VLC on the main thread. doInBackground fills
     * the shared fields, which AsyncTask makes visible to onPostExecute, and onPostExecute
     * attaches the fragment for mediaType.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: called");
            CommonMethods.log("progressBar123_groupList", String.valueOf(getProgressBar(LiveTVActivity.this)));
            getProgressBar(LiveTVActivity.this).setVisibility(View.VISIBLE);
            getVlcPlayer(LiveTVActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            channelsByCategory = new HashMap<>();
            // In the getGroups call, the second flag is true for radio data and the third is true
            // when the category sort is not the default order.
            if (MyApplication.getInstance().getPreferences().getCurrentlyLiveCatSort() == SortOrder.DEFAULT_ORDER) {
                if (!getDataType(LiveTVActivity.this).equals("radio_streams")) {
                    channelList = AppDatabase.getInstance(getActivity(LiveTVActivity.this)).liveChannelDao.getGroups(connectionInfo.getUid(), false, false);
                } else {
                    channelList = AppDatabase.getInstance(getActivity(LiveTVActivity.this)).liveChannelDao.getGroups(connectionInfo.getUid(), true, false);
                }
            } else {
                if (!getDataType(LiveTVActivity.this).equals("radio_streams")) {
                    channelList = AppDatabase.getInstance(getActivity(LiveTVActivity.this)).liveChannelDao.getGroups(connectionInfo.getUid(), false, true);
                } else {
                    channelList = AppDatabase.getInstance(getActivity(LiveTVActivity.this)).liveChannelDao.getGroups(connectionInfo.getUid(), true, true);
                }
            }
            CommonMethods.log("groupList123_groupList", String.valueOf(channelList));
            // With no explicit group, the first group's category is selected. Only that group's
            // channels are loaded, and its first channel becomes playingChannel when the intent
            // gave none.
            if (channelList != null && !channelList.isEmpty()) {
                CommonMethods.log("groupList123_map", String.valueOf(channelsByCategory));
                if (selectedGroupName == null) {
                    selectedGroupName = channelList.get(0).getCategory_name();
                }
                channelsByCategory.put(selectedGroupName, AppDatabase.getInstance(getActivity(LiveTVActivity.this)).getGroupChannels(connectionInfo.getUid(), selectedGroupName));
                if (playingChannel == null) {
                    if (selectedGroupName != null && channelsByCategory.get(selectedGroupName) != null) {
                        playingChannel = Objects.requireNonNull(channelsByCategory.get(selectedGroupName)).get(0);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e(TAG, "onPostExecute: called");
            getProgressBar(LiveTVActivity.this).setVisibility(View.GONE);
            getNoDataView(LiveTVActivity.this).setVisibility(View.GONE);
            getVlcPlayer(LiveTVActivity.this).setVisibility(View.VISIBLE);
            CommonMethods.log("key123_", "onPostExecute");

            // The EPG load starts only for the live, unknown and EPG screens; fullscreen and radio
            // skip it.
            if (mediaType.equals("live") || mediaType.equals("Unknown")) {
                showFragmentForType(FRAGMENT_TYPE_CLASSIC);
                startEpgLoad(LiveTVActivity.this);
            } else if (mediaType.equals("live_fullscreen")) {
                showFragmentForType(FRAGMENT_TYPE_FULLSCREEN);
            } else if (mediaType.equals("epg")) {
                showFragmentForType(FRAGMENT_TYPE_EPG);
                startEpgLoad(LiveTVActivity.this);
            } else if (mediaType.equals("radio_streams")) {
                showFragmentForType(FRAGMENT_TYPE_RADIO);
            }
        }
    }

    /**
     * Set by EpgReceiver when the loading snackbar is first shown; while true, later "running"
     * broadcasts do nothing.
     */
    public boolean epgLoading = false;

    public static void onEpgCompleted(LiveTVActivity liveTVActivity, String caller) {
        liveTVActivity.relaunchActivity(caller);
    }

    public static void onEpgFailed(LiveTVActivity liveTVActivity) {
        liveTVActivity.hideFailedSnackbar();
    }

    public static void showLoadingSnackbarFrom(LiveTVActivity liveTVActivity) {
        liveTVActivity.showLoadingSnackbar();
    }

    private void showLoadingSnackbar() {
        Log.e(TAG, "showsnackbar: called");
    }

    /**
     * caller is not used; the method dismisses the shared snackbar only when it is showing.
     */
    private void hideFullscreenSnackbar(String caller) {
        Log.e(TAG, "hidesnackbarforfullscreen: called");

        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    private void hideFailedSnackbar() {
        Log.e(TAG, "hidefialedsnackbar: called");
    }

    /**
     * After one second, and only when caller equals "Livetvact" ignoring case, starts a new
     * instance with the connection, media type and group but no playing channel, then finishes
     * this one. The new instance therefore starts on the first channel of the group.
     */
    private void relaunchActivity(String caller) {
        Log.e(TAG, "hidesnackbar: called");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (caller != null && caller.equalsIgnoreCase("Livetvact")) {
                    Intent intent = new Intent(getActivity(LiveTVActivity.this), LiveTVActivity.class);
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
     * The snackbar stays until dismissed: red for failure, green for success. networkRestored is
     * set for both, and only a success snackbar is dismissed and the flag cleared after two
     * seconds.
     */
    public void showNetworkSnackbar(View view, String message, boolean isSuccess) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        String backgroungColor;
        if (!isSuccess) {
            backgroungColor = "#FF0000";
        } else {
            backgroungColor = "#4CAF50";
        }
        snackbar.getView().setBackgroundColor(Color.parseColor(backgroungColor));
        networkRestored = true;
        snackbar.show();
        if (isSuccess) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                    setNetworkRestored(LiveTVActivity.this, false);
                }
            }, 2000);
        }
    }

    public Dialog dialog;
    /**
     * Reused by loadEpgData and showTvGuideNotFound to format today's date, and created on first
     * use.
     */
    public Calendar calendar;
    public List<EPGModel> epgModels;

    /**
     * Records today's date before showing the dialog, so loadEpgData does not show it again the
     * same day. The positive button starts an EPG download, whose completion broadcast can
     * relaunch this screen through EpgReceiver; the negative button does nothing.
     */
    private void showTvGuideNotFound() {
        MyApplication.getInstance().getPreferences().setEpgPopup(true);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String dateNow = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e(TAG, "onFinish: date:" + dateNow);
        MyApplication.getInstance().getPreferences().setTvGuideDialogDate(dateNow);
        DialogHelper.showConfirmDialog(activityInstance
                , activityInstance.getResources().getString(R.string.tv_guideNotfound), new DialogCallback() {
                    @Override
                    public void onPositive(Dialog dialog) {
                        onTvGuideDialogAccepted(LiveTVActivity.this);

                    }

                    @Override
                    public void onNegative(Dialog dialog) {
                    }
                });
    }

    /**
     * Returns activityInstance, which is null until onCreate assigns it; the inner tasks and
     * runnables use it to reach the activity.
     */
    public static LiveTVActivity getActivity(LiveTVActivity LiveTVActivity) {
        return LiveTVActivity.activityInstance;
    }

    public static PlayerView getPlayerView(LiveTVActivity l) {
        return l.playerView;
    }

    public static SimpleExoPlayer getExoPlayer(LiveTVActivity l) {
        return l.exoPlayer;
    }

    public static void recordHttpDownloaded(LiveTVActivity liveTVActivity, long l) {
        liveTVActivity.saveHttpDownloaded(l);
    }

    public static void recordP2pUploaded(LiveTVActivity liveTVActivity, long l) {
        liveTVActivity.saveP2pUploaded(l);
    }

    public static void recordP2pDownloaded(LiveTVActivity liveTVActivity, long l) {
        liveTVActivity.saveP2pDownloaded(l);
    }

    public static void startEpgLoad(LiveTVActivity liveTVActivity) {
        liveTVActivity.loadEpgData();
    }


    public static VLCPlayer getVlcPlayer(LiveTVActivity l) {
        return l.vlcPlayer;
    }

    public static ProgressBar getProgressBar(LiveTVActivity l) {
        return l.progressBar;
    }

    public static TextView getNoDataView(LiveTVActivity l) {
        return l.noDataView;
    }

    public static String getDataType(LiveTVActivity l) {
        return l.dataType;
    }

    private void sendEpgRequest() {
        EpgServiceHelper.startEpgDownload(connectionInfo, activityInstance);
    }

    public static void showTvGuideNotFoundFrom(LiveTVActivity liveTVActivity) {
        liveTVActivity.showTvGuideNotFound();
    }

    public static void onTvGuideDialogAccepted(LiveTVActivity liveTVActivity) {
        liveTVActivity.sendEpgRequest();
    }

    /**
     * Static accessor pair for epgLoading; the setter returns the value it stores.
     */
    public static boolean isEpgLoading(LiveTVActivity l) {
        return l.epgLoading;
    }

    public static boolean setEpgLoading(LiveTVActivity l, boolean b) {
        l.epgLoading = b;
        return b;
    }

    public static List getEpgModels(LiveTVActivity l) {
        return l.epgModels;
    }

    /**
     * Stores the given list as-is, including null, and returns it; loadEpgData sets an empty list
     * before the database result.
     */
    public static List setEpgModels(LiveTVActivity l, List list) {
        l.epgModels = list;
        return list;
    }

    /**
     * Static bridge that lets the anonymous P2P task start playback with the header map built in
     * playbackRunnable.
     */
    public static void playStreamFrom(LiveTVActivity l, Map header, LiveChannelModel liveChannelModel) {
        l.playStream(header, liveChannelModel);
    }

    /**
     * Takes the text after the last '/' and cuts it at the last '.', so a path ending in 123.m3u8
     * gives "123". A name without a dot throws StringIndexOutOfBoundsException.
     */
    private String parseChannelId(String channelId) {
        String fileName = channelId.substring(channelId.lastIndexOf('/') + 1, channelId.length());
        Log.e(TAG, "getchid: " + fileName.substring(0, fileName.lastIndexOf('.')));
        return ((fileName.substring(0, fileName.lastIndexOf('.'))));
    }

    public static void releaseExo(LiveTVActivity l) {
        l.releaseExoPlayer();
    }

    /**
     * Static bridge used by the P2P task to derive the channel id from the rewritten stream URL.
     */
    public static String parseChannelIdOf(LiveTVActivity LiveTVActivity, String channelId) {
        return LiveTVActivity.parseChannelId(channelId);
    }
}
