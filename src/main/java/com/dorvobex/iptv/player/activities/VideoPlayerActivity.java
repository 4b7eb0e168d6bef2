/*
 * Plays one media URL handed over in the launching intent, using either a VLC-backed view or an
 * ExoPlayer instance chosen from the player model's "what" field. onCreate keeps the screen on and
 * takes a wake lock. It then runs bindViews, which reads the model, picks the engine and builds
 * ExoPlayer when needed, and then bindData, which loads a series episode list, builds request
 * headers, may rewrite the URL for P2P and starts the chosen engine. In ExoPlayer mode a custom
 * control bar is kept current by an Rx interval and hidden by a 5-second Handler timer. In VLC
 * mode, reaching the end of an episode starts a fresh instance of this activity for the next
 * episode and finishes the current one.
 */
package com.dorvobex.iptv.player.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cdnbye.sdk.P2pEngine;
import com.fof.android.vlcplayer.VLCPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.yugo.fourfive.player.R;

import app.preferences.PlayerHelper;
import app.player.shared.core.utils.AppConstants;
import app.player.shared.core.utils.DebugLog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as its own click listener for the custom controls, as the PlayerView's
 * controller-visibility listener (a no-op) and as its playback preparer, whose retry hook calls
 * exoPlayer.retry.
 */
public class VideoPlayerActivity extends AppCompatActivity implements PlayerControlView.VisibilityListener, PlaybackPreparer, View.OnClickListener {

    public final String logTag = "VideoPlayerActivity123_";

    /**
     * Stays true unless bindViews finds a player model whose "what" is not the VLC constant, so an
     * intent with no model never builds ExoPlayer.
     */
    public boolean useVlc = true;
    public TextView runningTimeView, totalRuntimeView;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public ImageView playButton, prevButton, nextButton;


    /**
     * Kept after onStop so onResume can rebuild ExoPlayer and prepare the same source again.
     */
    public MediaSource playbackSource;

    public View navigationDummyView;
    public SeekBar progressSeekBar;
    public Handler uiHandler;
    public PlayerModel playerModel;
    /**
     * Set to this in onCreate before bindViews and bindData, and used as the Context for the VLC
     * end-of-media callback and the ExoPlayer data source.
     */
    public VideoPlayerActivity hostActivity;
    public VLCPlayer vlcPlayer;
    /**
     * Holds the "whatfrom" extra, or "" when it is absent; only "seriesseasons" loads an episode
     * list.
     */
    public String launchSource;//what
    /**
     * Index into episodeList from the "position" extra, -1 when absent; the VLC end callback
     * increments it before choosing the next episode.
     */
    public int episodeIndex;
    public ConnectionInfoModel connectionInfo;
    /**
     * Empty unless bindData runs in series mode and the application holds a non-empty media list
     * JSON.
     */
    public List<SeriesInfoModel.Episodes> episodeList = new ArrayList<>();
    public LinearLayout controlsLayout;
    /**
     * Partial wake lock taken in onCreate with a one-minute timeout and released in onDestroy if
     * it is still held.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Created with the field initialisers, so it posts to the looper of the thread constructing
     * the activity.
     */
    public Handler hideHandler = new Handler();
    /**
     * Posted by scheduleHideControls; it hides the control bar only if the bar is still visible,
     * so a stale post after a manual hide does nothing.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(logTag, "run:called ");
            if (controlsLayout.getVisibility() == View.VISIBLE) {
                Log.e(logTag, "run: called view visible ");
                controlsLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * At most one progress interval is live: progressUpdate disposes the old one before it
     * subscribes again.
     */
    public Disposable progressSubscription;
    /**
     * Posted through uiHandler 200 ms after a user drag on the seek bar so the time label shows
     * the new position; it also restarts the hide timer.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null) {
                runningTimeView.setText(formatTime(exoPlayer.getCurrentPosition()));
                scheduleHideControls();
            }
        }
    };

    /**
     * Runs when ExoPlayer reports READY with playWhenReady set. It makes the seek bar range the
     * duration in milliseconds, so progress values and seekTo share units (a 45-minute file gives
     * a max of 2,700,000), and then starts the progress ticks.
     */
    private void onSeekbarChange() {
        if (exoPlayer != null) {
            Log.e(logTag, "onSeekbarChange: customPlayer is not null");

            progressSeekBar.setMax((int) exoPlayer.getDuration());
            totalRuntimeView.setText(formatTime(exoPlayer.getDuration()));

            progressUpdate();

        } else
            Log.e(logTag, "onSeekbarChange: customPlayer is   null");

    }

    /**
     * Toggles ExoPlayer between playing and paused. Pausing clears the keep-screen-on flag, stops
     * the ticks and shows the play icon. Resuming does not restart the ticks itself: the
     * state-change listener calls onSeekbarChange once the player is READY with playWhenReady set.
     */
    private void playPauseVideo() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady() == true) {
            Log.e(logTag, "playPauseVideo: playing :");
            exoPlayer.setPlayWhenReady(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            stopProgressUpdate();
            playButton.setImageResource(R.drawable.ic_play);
        } else if (exoPlayer != null)  {
            Log.e(logTag, "playPauseVideo: not playing :");
            exoPlayer.setPlayWhenReady(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            playButton.setImageResource(R.drawable.ic_pause);
        } else {
            Log.e(logTag, "playPauseVideo: not playing player is null:");
            // With no player, the method leaves without moving focus.
            return;
        }

        // Keeps D-pad focus on the play button after either branch.
        playButton.requestFocus();
    }

    /**
     * Ticks every 500 ms. The timer runs on the io scheduler, but each tick is observed on the
     * main thread because it writes views. The interval starts only while playWhenReady is set,
     * and each tick checks that again, so a paused player leaves the bar and label unchanged.
     */
    private void progressUpdate() {
        if (progressSubscription != null) {
            progressSubscription.dispose();
            progressSubscription = null;
        }
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            progressSubscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick ->
                            {
                                // Exceptions are caught inside the tick so they do not propagate
                                // out of the subscriber and end the stream.
                                try {


                                    if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                                        playButton.setImageResource(R.drawable.ic_pause);

                                        Log.e(logTag, "progressUpdate: called" + exoPlayer.getCurrentPosition());
                                        // Programmatic setProgress reports fromUser as false, so
                                        // the seek bar listener does not seek in response to these
                                        // ticks.
                                        progressSeekBar.setProgress((int) exoPlayer.getCurrentPosition());
                                        runningTimeView.setText(formatTime(exoPlayer.getCurrentPosition()));


                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                    );
        }
    }

    /**
     * Clears playbackSource only when a player still existed; onStop relies on this to keep the
     * source for onResume.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            playbackSource = null;
        }
    }

    /**
     * Jumps 10,000 ms back, for example from 65,000 to 55,000. It is skipped when the player is
     * null or reports a duration of 0.
     */
    private void seekBackward() {
        if (exoPlayer != null && exoPlayer.getDuration() != 0) {
            exoPlayer.seekTo(exoPlayer.getCurrentPosition() - 10000);
            prevButton.requestFocus();
        }
    }

    /**
     * The lock is not reference-counted, so one release frees it however many acquires came
     * before. It expires on its own after 60,000 ms, and failures are only logged.
     */
    private void setWakeLock() {
        try {
            PowerManager mgr = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            if (mgr != null) {
                wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "My :Tag");
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(1 * 60 * 1000L);

            }
        } catch (Exception ex) {
            Log.e(logTag, "setwakeLock: catch:" + ex.getMessage());
        }
    }

    /**
     * Showing the bar arms the 5-second hide timer; hiding it leaves any pending timer, which then
     * finds the bar gone.
     */
    private void toggleControls() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            Log.e(logTag, "run: called view visible ");
            controlsLayout.setVisibility(View.GONE);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            scheduleHideControls();
        }
    }

    /**
     * Called on every player state change, so the total label follows the duration once it is
     * known.
     */
    private void updateTotalRuntime() {

        totalRuntimeView.setText(formatTime(exoPlayer.getDuration()));

    }

    /**
     * Reads the optional series context from the intent, then starts the chosen engine. It depends
     * on bindViews having already set playerModel, useVlc, the views and, in ExoPlayer mode,
     * exoPlayer.
     */
    private void bindData() {


        try {
            Intent intent = getIntent();
            if (intent != null) {

                if (intent.hasExtra("whatfrom"))
                    launchSource = intent.getStringExtra("whatfrom");
                else launchSource = "";

                // -1 marks "no position"; the VLC end callback then advances to 0.
                episodeIndex = intent.getIntExtra("position", -1);

                Log.e(logTag, "bindData: pos:" + episodeIndex);

                // The episode list comes from JSON held by the application, not from the intent;
                // only the connection info travels in the "bundledata" bundle. If that JSON is
                // empty, connectionInfo stays null and episodeList stays empty.
                if (launchSource != null && !launchSource.equals("") && launchSource.equals("seriesseasons")) {
                    Gson gson = new Gson();
                    Bundle b = intent.getBundleExtra("bundledata");
                    String mediaListJson = MyApplication.getInstance().getMediaListJson();
                    Log.e(logTag, "bindData: mediaListJson" + mediaListJson);
                    if (mediaListJson != null && !mediaListJson.equals("")) {
                        connectionInfo = gson.fromJson(b.getString("connectionInfoModel1"), ConnectionInfoModel.class);
                        episodeList = gson.fromJson(mediaListJson, new TypeToken<ArrayList<SeriesInfoModel.Episodes>>() {
                        }.getType());
                        Log.e(logTag, "bindData: mediaList:" + episodeList.size());
                    }
                }
            }
        } catch (Exception ex) {
            // A parse failure is only logged, and playback setup below still runs.
            Log.e(logTag, "bindData: catch:" + ex);
        }


        // The VLC view is initialised in both modes and marked as non-live content.
        vlcPlayer.initPlayer();
        vlcPlayer.setLiveContent(false);

        // With no player model nothing is played and the screen stays without a source.
        if (playerModel != null) {

            Log.e(logTag, "bindData: isvlc :" + useVlc);

            MyApplication.getInstance().getPreferences().getIgnoreUserAgent();

            RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPreferences().loadRemoteConfig();

            // Holds at most one header: a non-blank user agent on the model (trimmed) wins;
            // otherwise the remote config's header key and value are used when the value is
            // non-null.
            Map<String, String> headers = new HashMap<>();

            if (!TextUtils.isEmpty(playerModel.getUser_agent())) {
                String useragent = playerModel.getUser_agent().trim();
                headers.put("User-Agent", useragent);
            } else if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
                String key = remoteConfigModel.getOnlineHeaderKey();
                String value = remoteConfigModel.getOnlineHeaderValue();
                headers.put(key, value);
            }
            DebugLog.log(logTag + "_useragent", String.valueOf(headers));
            DebugLog.log(logTag + "_url", String.valueOf(playerModel.getMedia_url()));

            if (playerModel.getMedia_url() != null) {
                String url = playerModel.getMedia_url();

                // The P2P rewrite runs only when the remote config flag string equals "true"
                // ignoring case; if parseStreamUrl throws, the original URL is kept.
                if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {

                    try {
                        url = P2pEngine.getInstance().parseStreamUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                // VLC mode: headers and an end-of-media listener go with the source; the other
                // callbacks do nothing.
                if (useVlc) {
                    vlcPlayer.setSource(Uri.parse(url), headers, new VLCPlayer.VlcEventchangerLisener() {
                        @Override
                        public void OnVout() {

                        }

                        @Override
                        public void OnStarted() {

                        }

                        @Override
                        public void OnStopped() {

                        }

                        // Advances to the next episode. With 10 episodes and position 3 the index
                        // becomes 4, so episode 4 is launched; from position 9 it becomes 10,
                        // which fails the size check, so the activity only finishes. Outside
                        // series mode the list is empty and the else branch runs.
                        @Override
                        public void OnEndedReached() {
                            Log.e(logTag, "OnEndedReached: pos before:" + episodeIndex);
                            episodeIndex++;
                            Log.e(logTag, "OnEndedReached: pos after:" + episodeIndex);

                            Log.e(logTag, "OnEndedReached: mediaList.size() :" + episodeList.size());
                            if (episodeList.size() > episodeIndex) {
                                Log.e(logTag, "OnEndedReached: if");
                                SeriesInfoModel.Episodes channel = episodeList.get(episodeIndex);
                                // The series_id value is used as the stream URL when it contains
                                // "http"; otherwise a URL is built from the connection info, the
                                // "series" type, the episode id and its container extension.
                                String mediaurl = channel.getSeries_id();
                                if (!mediaurl.contains("http")) {
                                    mediaurl = PlayerHelper.buildStreamUrl(hostActivity, connectionInfo, "series", channel.getId(), channel.getContainer_extension());
                                }

                                // The next episode is recorded as recent before it is launched.
                                PlayerHelper.saveRecentChannel(hostActivity, connectionInfo, channel);

                                String channelName = channel.getTitle();
                                PlayerModel playerModel = new PlayerModel();
                                playerModel.setMedia_name(channelName);
                                playerModel.setMedia_url(mediaurl);
                                // A null user agent makes the next instance fall back to the
                                // remote-config header.
                                playerModel.setUser_agent(null);
                                // The next instance's engine comes from the series player
                                // preference, so it may switch to ExoPlayer.
                                playerModel.setWhat(MyApplication.getInstance().getPreferences().getPlayerForSeries());
                                Intent intent = new Intent(hostActivity, VideoPlayerActivity.class);
                                intent.putExtra("player_model", playerModel);
                                intent.putExtra("whatfrom", "seriesseasons");
                                Gson gson = new Gson();

                                // Null entries are dropped before serialising, so the next
                                // instance's list can be shorter than this one.
                                List<SeriesInfoModel.Episodes> episodes = new ArrayList<>();

                                for (int i = 0; i < episodeList.size(); i++) {
                                    if (episodeList.get(i) != null)
                                        episodes.add(episodeList.get(i));
                                }
                                Log.e(logTag, "goToPlayerwithautonext: SeriesInfoModel.Episodes:" + episodes.size());

                                String mediaList = gson.toJson(episodes);
                                Bundle b = new Bundle();
                                String connectionInfoModel = gson.toJson(connectionInfo);
                                // Stored on the application before startActivity, because the next
                                // instance's bindData reads it from there.
                                MyApplication.getInstance().setMediaListJson(mediaList);
                                b.putString("connectionInfoModel1", connectionInfoModel);
                                intent.putExtra("bundledata", b);
                                intent.putExtra("position", episodeIndex);
                                hostActivity.startActivity(intent);
                            } else {
                                Log.e(logTag, "OnEndedReached: else");
                            }
                            // Runs in both branches, so this instance always closes when its media
                            // ends.
                            finish();
                        }
                    });
                    vlcPlayer.getMediaNameTextView().setText(playerModel.getMedia_name());
                } else {
                    // ExoPlayer mode: the VLC view is hidden and the PlayerView and custom bar are
                    // shown.
                    Log.e(logTag, "bindData: play with exo ");
                    vlcPlayer.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                    controlsLayout.setVisibility(View.VISIBLE);
                    // exoPlayer exists here because bindViews calls initExoPlayer whenever useVlc
                    // is false.
                    // A "User-Agent" header becomes the data source's user agent.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(hostActivity, headers.containsKey("User-Agent") ? headers.get("User-Agent")
                            : Util.getUserAgent(hostActivity, "exoplayer2example"));
                    // initExoPlayer has already registered one PlayerEventListener, so two
                    // listeners now receive each event.
                    exoPlayer.addListener(new PlayerEventListener());

                    // Set before prepare so playback begins as soon as the source is ready; that
                    // READY transition then sets up the seek bar.
                    exoPlayer.setPlayWhenReady(true);
                    playButton.requestFocus();
                    scheduleHideControls();
                    // A progressive extractor source over the header-aware data source factory; it
                    // is kept in playbackSource for onResume.
                    ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
                    playbackSource = videoSource;

                    exoPlayer.prepare(videoSource);
                    // The PlayerView's own controller stays hidden; the custom control bar is used
                    // instead.
                    playerView.hideController();

                    progressSeekBar.setOnSeekBarChangeListener(
                            new SeekBar.OnSeekBarChangeListener() {
                                public void onProgressChanged(
                                        SeekBar seekBar, int progress, boolean fromUser) {
                                    // Only user drags seek, which keeps programmatic progress
                                    // updates from seeking.
                                    if (fromUser && exoPlayer != null) {
                                        exoPlayer.seekTo(progress);

                                        // Replaces any pending label refresh, so rapid drags
                                        // produce one refresh 200 ms after the last change.
                                        uiHandler.removeCallbacks(progressRunnable);
                                        uiHandler.postDelayed(progressRunnable, 200L);
                                        scheduleHideControls();

                                    }
                                }

                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                            });

                }
            }
        }


    }

    /**
     * Must run before bindData: it reads the parcelable player model, finds the views, wires the
     * click listeners and decides the engine.
     */
    private void bindViews() {

        playerModel = (PlayerModel) getIntent().getParcelableExtra("player_model");

        vlcPlayer = findViewById(R.id.vlc_player);

        playerView = findViewById(R.id.player_view);
        nextButton = findViewById(R.id.next);
        playButton = findViewById(R.id.play);
        prevButton = findViewById(R.id.prev);
        totalRuntimeView = findViewById(R.id.total_runtime);
        runningTimeView = findViewById(R.id.running_time);
        progressSeekBar = findViewById(R.id.mainseekbar);
        navigationDummyView = findViewById(R.id.dummyviewfornavigation);
        // Hidden by default; initExoPlayer shows it only in ExoPlayer mode, where it acts as a tap
        // target for toggling the controls.
        navigationDummyView.setVisibility(View.GONE);
        controlsLayout = findViewById(R.id.linear_controls);

        nextButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        playerView.setOnClickListener(this);

        playerView.setBackgroundColor(Color.BLACK);

        if (playerModel != null) {
            Log.e(logTag, "bindViews: playerModel:" + playerModel.toString());
            // Any value other than the VLC constant (compared ignoring case) selects ExoPlayer.
            useVlc = playerModel.getWhat().equalsIgnoreCase(AppConstants.PLAYER_VLC);
            Log.e(logTag, "bindViews: isvlc:" + useVlc);
        }

        if (!useVlc)
            initExoPlayer();
    }

    /**
     * Disposes but keeps the reference; progressUpdate disposes it again before replacing it.
     */
    private void stopProgressUpdate() {
        if (progressSubscription != null)
            progressSubscription.dispose();
    }

    /**
     * Jumps 10,000 ms forward with no duration check, unlike seekBackward.
     */
    private void seekForward() {
        if (exoPlayer != null) {
            exoPlayer.seekTo(exoPlayer.getCurrentPosition() + 10000);
            nextButton.requestFocus();
        }
    }

    /**
     * Rounds to the nearest second by adding 500 ms before dividing. For example, 3,725,400 ms
     * becomes 3725 s, which is 1 h 2 min 5 s, giving "1:02:05"; 59,600 ms becomes 60 s, giving
     * "01:00". The hour field appears only when there is at least one hour.
     */
    public static String formatTime(long timeMs) {
        // time not set
        if (timeMs == -9223372036854775807L) {
            // The sentinel is Long.MIN_VALUE + 1, ExoPlayer's unset-time value; it is shown as
            // zero.
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // Uses the default locale, so digits follow the device settings.
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        return hours > 0
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Removing the pending post first means each call restarts the full 5-second countdown instead
     * of adding a second timer.
     */
    private void scheduleHideControls() {

        hideHandler.removeCallbacks(hideControlsRunnable);
        // Schedule to hide controls after 5 seconds
        hideHandler.postDelayed(hideControlsRunnable, 5000);

    }


    /**
     * Builds ExoPlayer with default renderers and a new track selector; the trackSelector field is
     * not assigned here. The player takes the default audio attributes with audio-focus handling
     * on, is bound to the PlayerView with its controller hidden, and uses this activity as the
     * preparer for retries. uiHandler is created here, so it exists only in ExoPlayer mode.
     */
    private void initExoPlayer() {

        navigationDummyView.setVisibility(View.VISIBLE);
        navigationDummyView.setOnClickListener(this);
        playerView.setControllerVisibilityListener(this);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this), new DefaultTrackSelector());
        exoPlayer.addListener(new PlayerEventListener());
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);

        playerView.setPlayer(exoPlayer);
        playerView.hideController();
        playerView.setPlaybackPreparer(this);

        uiHandler = new Handler();
    }

    /**
     * From API 27 the activity uses setTurnScreenOn plus keep-screen-on; older releases set the
     * equivalent window flags, also dismissing the keyguard and showing over the lock screen.
     * Failures are only logged.
     */
    private void keepScreenOn() {
        try {
            if (Build.VERSION.SDK_INT >= 27) {
                setTurnScreenOn(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //prevents the screen from sleeping
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception ex) {
            Log.e(logTag, "keepScreenon: catch:" + ex.getMessage());
        }
    }

    /**
     * Called by the PlayerView's retry action; it retries the current source.
     */
    @Override
    public void preparePlayback() {

        if (exoPlayer != null) {
            exoPlayer.retry();
        }

    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    /**
     * Back works in layers: first it hides the VLC controller, then the custom bar, and only then
     * releases ExoPlayer and finishes.
     */
    @Override
    public void onBackPressed() {

        if (vlcPlayer != null && vlcPlayer.isControllerShown()) {

            vlcPlayer.hideControl();

        } else if (controlsLayout != null && controlsLayout.getVisibility() == View.VISIBLE) {

            controlsLayout.setVisibility(View.GONE);

        } else {
            releasePlayer();
            finish();
        }

    }

    /**
     * Each button press restarts the hide timer before it acts; next and prev are 10-second seeks,
     * not episode changes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.next:
                scheduleHideControls();
                seekForward();
                break;
            case R.id.play:

                scheduleHideControls();
                playPauseVideo();
                break;
            case R.id.prev:
                scheduleHideControls();
                seekBackward();
                break;
            // Tapping the video or the navigation view toggles the custom bar.
            case R.id.player_view:
            case R.id.dummyviewfornavigation:

                toggleControls();

                break;

        }


    }

    /**
     * Order matters: screen and wake-lock setup, then hostActivity, then bindViews, which bindData
     * depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        keepScreenOn();
        setWakeLock();
        hostActivity = VideoPlayerActivity.this;
        bindViews();
        bindData();


    }

    /**
     * Releases the wake lock, the VLC player, the progress subscription and ExoPlayer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (vlcPlayer != null)
            vlcPlayer.release();

        if (progressSubscription != null) {
            progressSubscription.dispose();
            progressSubscription = null;
        }
        releasePlayer();
    }

    /**
     * In VLC mode, left, right, rewind and fast-forward seek directly when VLC's controller is
     * hidden, and the event is still passed to the VLC view, whose result is returned. In
     * ExoPlayer mode these keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MEDIA_REWIND:

                    if (useVlc) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveBackward();
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:

                    if (useVlc) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveForward();
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }

                    break;

                // The media play/pause key is handled only in VLC mode.
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (useVlc)
                        vlcPlayer.playpauseonclick();
                    break;

                // In ExoPlayer mode, the first center press shows a hidden bar, focuses play and
                // is consumed; it does not arm the hide timer, which the next button press does.
                // When the bar is already visible, the press goes to default handling.
                case KeyEvent.KEYCODE_DPAD_CENTER:

                    if (!useVlc) {
                        if (controlsLayout.getVisibility() == View.INVISIBLE || controlsLayout.getVisibility() == View.GONE) {
                            Log.e(logTag, "onKeyDown: KEYCODE_DPAD_CENTER control hidden");
                            controlsLayout.setVisibility(View.VISIBLE);
                            playButton.requestFocus();
                            return true;
                        }
                    }
                    break;

            }

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * A prepared VLC player is paused, otherwise it is stopped. ExoPlayer is only paused here,
     * since onStop releases it.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (vlcPlayer != null) {

            if (vlcPlayer.isPrepared) {
                vlcPlayer.pause();
            } else {
                vlcPlayer.stop();
            }
        }

        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }


    }


    /**
     * A prepared VLC player is restarted. Playback resumes with playWhenReady set even if the user
     * had paused before leaving.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (vlcPlayer != null && vlcPlayer.isPrepared)
            vlcPlayer.start();

        // onStop released the player; it is built again on the source it played.
        if (!useVlc && exoPlayer == null && playbackSource != null) {
            initExoPlayer();
            exoPlayer.prepare(playbackSource);
        }

        if (playerView != null && exoPlayer != null) {
            playerView.onResume();
            exoPlayer.setPlayWhenReady(true);
        }
    }


    /**
     * Order matters: exoPlayer is set to null here before releasePlayer runs, so releasePlayer
     * does nothing and playbackSource survives for onResume to re-prepare.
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

        releasePlayer();

    }

    /**
     * Receives ExoPlayer events; it drives the seek bar setup and the total-time label, and it
     * keeps the built-in controller hidden.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        /**
         * Retries the same source at once on every playback error.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            playerView.hideController();
            exoPlayer.retry();
        }

        /**
         * The total runtime is refreshed on every change, while the seek bar range and the ticks
         * start only at READY with playWhenReady set.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {

            if (state == Player.STATE_READY && playWhenReady) {
                onSeekbarChange();
            }
            updateTotalRuntime();


        }

        /**
         * Hides the built-in controller on each change in loading, so only the custom bar is
         * shown.
         */
        @Override
        public void onLoadingChanged(boolean isLoading) {
            playerView.hideController();
        }


    }
}
