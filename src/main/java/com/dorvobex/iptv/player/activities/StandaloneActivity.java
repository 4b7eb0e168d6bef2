/*
 * Plays one live channel full-screen with ExoPlayer and lays a channel and EPG info overlay over
 * the video. The channel and connection models arrive as Intent extras in onCreate. Each onResume
 * fills the overlay through bindChannel, shows it for five seconds, then builds a new player
 * through playIfReady, playMedia and initExoPlayer. onPause, onDestroy and a final back press
 * release that player. Because releasePlayer clears playerView, startPlayback looks the view up
 * again before playMedia, which needs it to be non-null.
 */
package com.dorvobex.iptv.player.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.shared.core.utils.DebugLog;
import app.preferences.PlayerHelper;
import app.util.CommonMethods;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.views.WDate;
import com.dorvobex.iptv.player.views.WDigitalClock;
import com.yugo.fourfive.player.R;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Acts as the click listener for both the dummy tap view and the info overlay, telling them apart
 * by view id in onClick.
 */
public class StandaloneActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StandaloneActivity";

    /**
     * Holds the activity itself, set in onCreate before bindViews uses it for the time format and
     * later for Glide and the player.
     */
    Context context;

    //Player Vars
    private PlayerView playerView;
    /**
     * Holds a new instance per resume, created in initExoPlayer; it is null whenever no player
     * exists, which is why the listener callbacks check it before use.
     */
    private SimpleExoPlayer exoPlayer;

    //UI Views
    View clPlayer;
    /**
     * Holds the info overlay; its visibility decides whether a back press only hides it or leaves
     * the screen.
     */
    View infoLayout;

    /**
     * Serves as a tap target: clicking it brings the overlay back for five seconds.
     */
    View dummyView;

    //Full Info Layout
    TextView fullChannelNo;
    ImageView fullChannelLogo;
    WDate liveDate;
    WDigitalClock liveClock;

    //Simple Info Layout
    TextView classicChannelName;

    LinearLayout epgDetails;
    TextView currentEpgTime;
    TextView currentEpgName;
    TextView currentEpgDescription;
    ProgressBar epgProgress;

    TextView nextEpgTime;
    TextView nextEpgName;

    TextView secNextEpgTime;
    TextView secNextEpgName;

    TextView noEpgText;

    /**
     * Renders the start and end of each EPG entry as a "start - end" range.
     */
    SimpleDateFormat timeFormat;

    //Data model
    private ConnectionInfoModel connectionInfo;
    /**
     * Stays null when the Intent lacks the extra; bindChannel and playIfReady then do nothing
     * beyond logging.
     */
    private LiveChannelWithEpgModel liveChannelWithEpg;

    //Debug
    boolean debugLogging = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = StandaloneActivity.this;

        // Reads the extras before any view work, so the models are in place by the time onResume
        // binds and plays them.
        readIntentExtras();

        setContentView(R.layout.activity_standalone);

        // Must run before onResume, because startPlayback and bindChannel use these views;
        // onCreate always precedes onResume.
        bindViews();
    }

    private void bindViews() {

        // Sets the formatter here so it exists before bindChannel formats EPG times.
        timeFormat = CommonMethods.getTimeFormat(context);

        dummyView = (View) findViewById(R.id.dummyviews);
        dummyView.setOnClickListener(this);

        clPlayer = findViewById(R.id.clplayer);
        infoLayout = findViewById(R.id.rl_info);
        infoLayout.setOnClickListener(this);

        liveDate = findViewById(R.id.live_date);
        liveClock = findViewById(R.id.live_clock);

        classicChannelName = findViewById(R.id.live_classic_channel_name);

        fullChannelNo = findViewById(R.id.live_full_channel_no);
        fullChannelLogo = findViewById(R.id.live_full_channel_logo);

        epgDetails = findViewById(R.id.ll_epg_details);
        currentEpgTime = findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = findViewById(R.id.live_classic_current_epg_description);
        epgProgress = findViewById(R.id.live_classic_epg_progress);

        nextEpgTime = findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = findViewById(R.id.live_classic_next_epg_name);

        secNextEpgTime = findViewById(R.id.live_classic_sec_next_epg_time);
        secNextEpgName = findViewById(R.id.live_classic_sec_next_epg_name);

        noEpgText = findViewById(R.id.live_classic_no_epg);
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e(TAG, "onPause: called" );
        // Frees the player on every pause, so each resume starts playback from a new instance.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e(TAG, "onResume: called" );
        // Rebinds the overlay and rebuilds the player each time the activity comes back to the
        // foreground.
        startPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.e(TAG, "onStop: called" );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Calling this again after onPause does nothing, since exoPlayer is already null by then.
        releasePlayer();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if(intent != null) {
            // getParcelableExtra returns null for a missing key, leaving the model null.
            connectionInfo = intent.getParcelableExtra("connectionInfoModel");
            liveChannelWithEpg = intent.getParcelableExtra("liveChannelWithEpgModel");
        }
    }

    private void startPlayback() {
        // Looks the view up again because releasePlayer set the field to null on the last pause.
        playerView = findViewById(R.id.player_view);
        bindChannel(liveChannelWithEpg);

        infoLayout.setVisibility(View.VISIBLE);
        infoLayout.requestFocus();

        // Posts a hide after 5000 ms on the main thread; each call posts its own Runnable and none
        // is cancelled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                infoLayout.setVisibility(View.GONE);
            }
        }, 5000);

        playIfReady();
    }

    private void playIfReady() {
        Log.e(TAG, "initexoplayer: called" );
        if (liveChannelWithEpg != null) {
            playMedia();
        } else{
            Log.e(TAG, "initexoplayer: liveChannelWithEpgModel is null" );
        }
    }

    /**
     * Builds and starts a player for one URL or file path; from headers only the "User-Agent"
     * entry is read.
     */
    private void initExoPlayer(String media_url, Map<String, String> headers) {
        Log.e(TAG, "initializeExoPlayer: called" );

        // Create the player
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Pairs the default renderers with a default track selector, so tracks are chosen
        // automatically.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, new DefaultTrackSelector());

        // Produces DataSource instances through which media data is loaded. A "User-Agent" header
        // becomes its user agent.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, headers.containsKey("User-Agent") ? headers.get("User-Agent")
                        : Util.getUserAgent(context, getString(com.teskalabs.cvio.R.string.app_name)));

        // This is the MediaSource representing the media to be played.
        ExtractorMediaSource mediaSource;

        // Any string containing "http" is parsed as a URI; anything else is treated as a local
        // path, so "/sdcard/a.ts" becomes a file URI.
        if(media_url.contains("http")) {
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(media_url));
        }else{
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(media_url)));
        }

        // Prepare the player with the source.
        exoPlayer.prepare(mediaSource);

        // Sets repeat mode 0, which is Player.REPEAT_MODE_OFF, so playback does not loop.
        exoPlayer.setRepeatMode(0);

        exoPlayer.addListener(
                new Player.EventListener() {
                    @Override
                    public void onPositionDiscontinuity(int value) {
                        Player.EventListener.super.onPositionDiscontinuity(value);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        if (playerView != null) {
                            playerView.hideController();
                        }
                        if(debugLogging) Log.e(TAG, "onPlayerError: " + error.getMessage());
                        if (exoPlayer != null) {
                            exoPlayer.retry();
                        }
                    }

                    @Override
                    public void onSeekProcessed() {
                        Player.EventListener.super.onSeekProcessed();
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playerView != null) {
                            playerView.hideController();
                        }
                        if(debugLogging) Log.e(TAG, "onPlayerStateChanged: playbackState:" + playbackState);
                        if(debugLogging) Log.e(TAG, "onPlayerStateChanged: playWhenReady:" + playWhenReady);
                        if (playbackState == Player.STATE_ENDED) {
                            if(debugLogging) Log.e(TAG, "onPlayerStateChanged: STATE_ENDED");
                        }
                        else if (playbackState == Player.STATE_READY) {

                            if (exoPlayer != null) {
                                exoPlayer.setPlayWhenReady(true);
                            }
                            if(debugLogging) Log.e(TAG, "onPlayerStateChanged: STATE_READY");
                        }
                        else if (playbackState == Player.STATE_BUFFERING) {
                            if(debugLogging) Log.e(TAG, "onPlayerStateChanged: STATE_BUFFERING");
                        } else if (playbackState == Player.STATE_IDLE) {
                            if(debugLogging) Log.e(TAG, "onPlayerStateChanged: STATE_IDLE");
                        }
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                    }

                    @Override
                    public void onIsPlayingChanged(boolean value) {
                        Player.EventListener.super.onIsPlayingChanged(value);
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int value) {
                        Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                        if (playerView != null) {
                            playerView.hideController();
                        }
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {
                        Player.EventListener.super.onTimelineChanged(timeline, reason);
                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean value) {
                        Player.EventListener.super.onShuffleModeEnabledChanged(value);
                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
                    }

                    @Override
                    public void onRepeatModeChanged(int value) {
                        Player.EventListener.super.onRepeatModeChanged(value);
                    }
                }
        );
        // Starts at full volume and attaches the player to the view only after the source and
        // listener are set up.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setVolume(1f);
        playerView.setPlayer(exoPlayer);

        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "playerView onClick: called" );
            }
        });
    }

    /**
     * Acts only when a player exists. It pauses and drops the view, then stops and releases the
     * player, and nulls the player so later calls are no-ops.
     */
    private void releasePlayer() {
        Log.e(TAG, "releasePlayer: called" );
        if (exoPlayer != null) {
            if (playerView != null) {
                playerView.onPause();
                playerView = null;
            }

            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Fills the overlay from the channel model; with a null channel the views keep whatever text
     * they already had.
     */
    private void bindChannel(LiveChannelWithEpgModel channel) {
        if(channel == null) return;

        LiveChannelModel liveTVModel = channel.getLiveTVModel();

        classicChannelName.setText(liveTVModel.getName());
        // Casts the channel number to int, so any fraction is dropped from the displayed number.
        fullChannelNo.setText(String.valueOf((int) liveTVModel.getNum()));

        RequestOptions requestOptions =
                new RequestOptions();
        // Shows the same TV drawable both while the logo loads and when loading fails.
        requestOptions = requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
        requestOptions = requestOptions.error(R.drawable.ic_smart_tv_svg);
        Glide.with(context).load(liveTVModel.getStream_icon())
                .apply(requestOptions).into(fullChannelLogo);

        // A null or empty EPG list shows the "no EPG" text instead of the details block.
        if (channel.getEpg_list() != null && channel.getEpg_list().size()>0) {
            noEpgText.setVisibility(View.GONE);
            epgDetails.setVisibility(View.VISIBLE);

            int index = 0;
            for (int i = 0; i < channel.getEpg_list().size(); i++) {
                EPGModel epg = channel.getEpg_list().get(i);
                // Skips entries that have already ended and walks the rest in list order: the
                // first becomes current, the next two become next and second-next. With the time
                // at 10:30 and entries ending at 10:00, 11:00, 12:00 and 13:00, the 11:00 entry is
                // shown as current.
                if (epg.getEnd_time() > System.currentTimeMillis()) {
                    if (index == 0) {
                        index++;

                        currentEpgName.setText(epg.getProgramme_title());
                        currentEpgDescription.setText(epg.getProgramme_desc());

                        currentEpgTime.setText(String.format("%s - %s", timeFormat.format(epg.getStart_time()), timeFormat.format(epg.getEnd_time())));

                        long startTime = epg.getStart_time();
                        long endTime = epg.getEnd_time();
                        // Works out the length of the current programme in milliseconds and how
                        // far into it the present time is.
                        long diffInMs = endTime - startTime;

                        long currentTime = System.currentTimeMillis();
                        long elapsedMs = currentTime - startTime;

                        // Example: start 10:00, end 11:00, now 10:30 gives a max of 3,600,000 and
                        // progress of 1,800,000, a half-full bar; a programme that has not started
                        // yet gives a negative value, which ProgressBar clamps to 0.
                        epgProgress.setMax((int)diffInMs);
                        epgProgress.setProgress((int)elapsedMs);
                    } else if (index == 1) {
                        index++;

                        nextEpgName.setText(epg.getProgramme_title());
                        nextEpgTime.setText(String.format("%s - %s", timeFormat.format(epg.getStart_time()), timeFormat.format(epg.getEnd_time())));
                    } else if (index == 2) {
                        secNextEpgName.setText(epg.getProgramme_title());
                        secNextEpgTime.setText(String.format("%s - %s", timeFormat.format(epg.getStart_time()), timeFormat.format(epg.getEnd_time())));
                        // Stops after the third upcoming entry; if fewer than three exist, the
                        // unused fields keep their earlier text.
                        return;
                    }
                }
            }
        } else {
            noEpgText.setVisibility(View.VISIBLE);
            epgDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides a visible overlay; the next one releases the player and
        // leaves.
        if(infoLayout.getVisibility() == View.VISIBLE){
            infoLayout.setVisibility(View.GONE);
        } else {
            releasePlayer();

            super.onBackPressed();
        }
    }

    /**
     * Resolves the stream URL and User-Agent, then hands both to initExoPlayer on the UI thread.
     */
    public void playMedia(){
        Log.e(TAG, "playMedia: called" );

        if (liveChannelWithEpg != null) {
            Log.e(TAG, "playMedia: called liveChannelWithEpgModel not null" );
            LiveChannelModel liveTVModel = liveChannelWithEpg.getLiveTVModel();
            String url = null;
            // A stream id that already contains "http" is used as the URL; otherwise PlayerHelper
            // builds a live "ts" URL from the connection info.
            if(!liveTVModel.getStream_id().contains("http")) {
                url = PlayerHelper.buildStreamUrl(context, connectionInfo, "live", liveTVModel.getStream_id(), "ts");
            } else {
                url = liveTVModel.getStream_id();
            }

            MyApplication myApplication = MyApplication.getInstance();
            myApplication.getPreferences().getCurrentChannelUrl();
            RemoteConfigModel config = myApplication.getPreferences().loadRemoteConfig();
            Map<String, String> headers = new HashMap<>();
            String userAgent = null;
            // The channel's own trimmed User-Agent wins; the remote config header value is used
            // only when the channel has none, and with neither the map stays empty.
            if (!TextUtils.isEmpty(liveTVModel.getUser_agent())) {
                userAgent = liveTVModel.getUser_agent().trim();
                headers.put("User-Agent", userAgent);
            } else if (config != null && config.getOnlineHeaderValue() != null) {
                userAgent = config.getOnlineHeaderValue();
                headers.put("User-Agent", userAgent);
            }
            DebugLog.log("media123_play123_useragent", String.valueOf(headers));
            DebugLog.log("media123_play123_url", String.valueOf(url));
            // Skips playback when there is no URL or no player view, since initExoPlayer attaches
            // the player to playerView.
            if (url != null && playerView != null) {
                final String fUrl = url;
                // runOnUiThread runs at once when already on the main thread, which is the case
                // when this is reached from onResume.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initExoPlayer(fUrl, headers);
                    }
                });
            } else {
                Log.e(TAG, "playMedia: url is null or player is null" );
            }
        }else{
            Log.e(TAG, "playMedia: called liveChannelWithEpgModel   null" );
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the overlay hides it; tapping the dummy view shows and focuses it again.
        switch (v.getId()) {
            case R.id.rl_info:
                infoLayout.setVisibility(View.GONE);
                break;

            case R.id.dummyviews:
                infoLayout.setVisibility(View.VISIBLE);
                infoLayout.requestFocus();
                // Schedules its own five-second hide, like startPlayback does, without cancelling
                // earlier pending hides.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        infoLayout.setVisibility(View.GONE);
                    }
                }, 5000);
                break;
        }
    }
}
