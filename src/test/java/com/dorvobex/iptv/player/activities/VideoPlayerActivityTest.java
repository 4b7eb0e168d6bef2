/*
 * Checks VideoPlayerActivity with both player kinds chosen by the model's what field, its seek and
 * play controls, the move to the next series episode and the static formatTime. play() builds the
 * intent around a PlayerModel carrying a URL, a title, a player choice and a user agent. Each test
 * builds the activity from that intent, calls AppStart.idle() and reads the player's state. setUp
 * stores a remote config with isp2penabled set to false before every test.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.google.gson.Gson;
import com.yugo.fourfive.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.player.shared.core.utils.AppConstants;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Before
    public void setUp() {
        MyApplication.getInstance().getPreferences().setRemoteConfig("{\"isp2penabled\":\"false\"}");
    }

    /**
     * The title and user agent are fixed; callers choose the URL and the player constant.
     */
    static Intent play(String url, String player) {
        PlayerModel model = new PlayerModel();
        model.setMedia_url(url);
        model.setMedia_name("The Chase");
        model.setWhat(player);
        model.setUser_agent("Box/1");
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("player_model", model);
    }

    @Test
    public void vlcPlaysTheModelsUrl() {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                play("http://localhost:8765/movie/demo/secret/501.mp4", AppConstants.PLAYER_VLC)).setup().get();
        AppStart.idle();
        assertEquals("http://localhost:8765/movie/demo/secret/501.mp4", String.valueOf(activity.vlcPlayer.source));
        assertEquals("The Chase", activity.vlcPlayer.getMediaNameTextView().getText().toString());
    }

    @Test
    public void exoControlsSeekAndToggle() {
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                play("http://localhost:8765/movie/demo/secret/501.mp4", AppConstants.PLAY)).setup();
        // The full pause, stop, restart, start and resume cycle runs before the checks, so the
        // player must still hold the source and user agent afterwards.
        controller.pause().stop().restart().start().resume();
        VideoPlayerActivity activity = controller.get();
        AppStart.idle();
        assertEquals("http://localhost:8765/movie/demo/secret/501.mp4", activity.exoPlayer.mediaSource.uri.toString());
        assertEquals("Box/1", ((DefaultDataSourceFactory) ((ExtractorMediaSource) activity.exoPlayer.mediaSource).dataSourceFactory).userAgent);
        // The duration is set directly so the seek buttons have a length to work against.
        activity.exoPlayer.duration = 60000;
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.prev).performClick();
        // Starting from 0, two steps forward and one back leave one step, so each step is 10000
        // ms.
        assertEquals(10000, activity.exoPlayer.getCurrentPosition());
        activity.findViewById(R.id.play).performClick();
        // The play button toggles: the first click pauses and the second resumes.
        assertFalse(activity.exoPlayer.getPlayWhenReady());
        activity.findViewById(R.id.play).performClick();
        assertTrue(activity.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void seriesPlaysOnToTheNextEpisodeAndClosesAfterTheLast() {
        ConnectionInfoModel playlist = new ConnectionInfoModel();
        playlist.setDomain_url("http://localhost:8765");
        playlist.setUsername("demo");
        playlist.setPassword("secret");
        SeriesInfoModel.Episodes first = new SeriesInfoModel.Episodes();
        first.id = "801";
        first.container_extension = "mp4";
        SeriesInfoModel.Episodes second = new SeriesInfoModel.Episodes();
        second.id = "802";
        second.series_id = "701";
        second.title = "Episode 2";
        second.container_extension = "mkv";
        // The episode list goes through the application as JSON, not through the intent; episode
        // 801 is first and 802 second.
        MyApplication.getInstance().setMediaListJson(new Gson().toJson(Arrays.asList(first, second)));
        Bundle bundle = new Bundle();
        // The playlist travels as JSON under connectionInfoModel1 inside the bundledata bundle;
        // its domain, username and password build the next episode's URL.
        bundle.putString("connectionInfoModel1", new Gson().toJson(playlist));
        Intent intent = play("http://localhost:8765/series/demo/secret/801.mp4", AppConstants.PLAYER_VLC)
                .putExtra("whatfrom", "seriesseasons").putExtra("position", 0).putExtra("bundledata", bundle);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        AppStart.idle();
        // Calling the end-of-media listener directly makes the activity act as if the video had
        // finished.
        activity.vlcPlayer.vlcEventchangerLisener.OnEndedReached();
        Intent next = shadowOf(activity).getNextStartedActivity();
        PlayerModel nextModel = next.getParcelableExtra("player_model");
        // The next URL is domain/series/username/password/id.container_extension, so episode 802
        // with mkv gives .../802.mkv, started at position 1.
        assertEquals("http://localhost:8765/series/demo/secret/802.mkv", nextModel.getMedia_url());
        assertEquals(1, next.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());

        nextModel.setWhat(AppConstants.PLAYER_VLC);
        VideoPlayerActivity last = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup().get();
        AppStart.idle();
        last.vlcPlayer.vlcEventchangerLisener.OnEndedReached();
        // Position 1 is the last episode, so reaching the end starts nothing and the activity just
        // finishes.
        assertNull(shadowOf(last).getNextStartedActivity());
        assertTrue(last.isFinishing());
    }

    @Test
    public void formatTimeShowsHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, shown with hours as 1:02:05; 65000 ms has no
        // hours and shows as 01:05.
        assertEquals("1:02:05", VideoPlayerActivity.formatTime(3725000));
        assertEquals("01:05", VideoPlayerActivity.formatTime(65000));
        // A time far below zero is shown as 00:00.
        assertEquals("00:00", VideoPlayerActivity.formatTime(-9223372036854775807L));
    }
}
