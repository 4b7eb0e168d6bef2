/*
 * Checks StandaloneActivity's playback from an intent and BootReceiver's start-on-boot rule. The
 * first test builds a playlist and a channel with one current programme and opens the activity. It
 * then reads back the media source the player was given and the two text views; an activity built
 * without extras must have no player. The second test sends ACTION_BOOT_COMPLETED to BootReceiver
 * with the auto-start preference first left alone and then switched on.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.receivers.BootReceiver;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yugo.fourfive.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.preferences.AppPreferences;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

@RunWith(RobolectricTestRunner.class)
public class StandaloneActivityTest {

    @Test
    public void playsTheGivenChannelAndShowsItsProgramme() {
        ConnectionInfoModel playlist = new ConnectionInfoModel();
        playlist.setDomain_url("http://localhost:8765");
        playlist.setUsername("demo");
        playlist.setPassword("secret");
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("News One");
        channel.setStream_id("101");
        channel.setUser_agent("Box/1");
        EPGModel programme = new EPGModel();
        programme.setProgramme_title("Morning News");
        // The programme runs from one minute ago to one minute ahead, so it is current when the
        // screen opens and must show as the current guide entry.
        programme.setStart_time(System.currentTimeMillis() - 60000);
        programme.setEnd_time(System.currentTimeMillis() + 60000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandaloneActivity.class)
                .putExtra("connectionInfoModel", playlist)
                .putExtra("liveChannelWithEpgModel", new LiveChannelWithEpgModel(channel, Collections.singletonList(programme)));
        StandaloneActivity activity = Robolectric.buildActivity(StandaloneActivity.class, intent).setup().get();
        AppStart.idle();
        ExtractorMediaSource source = (ExtractorMediaSource) ((PlayerView) activity.findViewById(R.id.player_view)).player.mediaSource;
        // The stream URL is built as domain/live/username/password/stream_id.ts, here
        // localhost:8765, demo, secret and 101.
        assertEquals("http://localhost:8765/live/demo/secret/101.ts", source.uri.toString());
        // The channel's own user agent must reach the data source factory rather than any default.
        assertEquals("Box/1", ((DefaultDataSourceFactory) source.dataSourceFactory).userAgent);
        assertEquals("News One", ((TextView) activity.findViewById(R.id.live_classic_channel_name)).getText().toString());
        assertEquals("Morning News", ((TextView) activity.findViewById(R.id.live_classic_current_epg_name)).getText().toString());

        // Built without extras, the activity has no channel to play, so no player is attached to
        // the view.
        StandaloneActivity empty = Robolectric.buildActivity(StandaloneActivity.class).setup().get();
        assertNull(((PlayerView) empty.findViewById(R.id.player_view)).player);
    }

    @Test
    public void bootStartsTheSplashOnlyWithAutoStartOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        // Before setStartOnBootUp(true) is called, the boot broadcast starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppPreferences preferences = MyApplication.getInstance().getPreferences();
        preferences.setStartOnBootUp(true);
        new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
