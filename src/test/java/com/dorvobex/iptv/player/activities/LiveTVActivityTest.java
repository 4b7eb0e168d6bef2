/*
 * Drives LiveTVActivity and LiveTVActivity247 under Robolectric on a playlist whose live channels
 * were fetched from the local portal. The tests check which fragment each media_type shows, what
 * URL each player gets, key and back handling, the guide download prompt and catch-up URLs. open
 * builds the activity from the playlist, a media type and an optional channel, then settle runs
 * the looper and background work with a two-second clock advance in between. Assertions read
 * package-visible fields such as currentFragment, vlcPlayer.source and exoPlayer.mediaSource.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.services.EpgDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.utils.AppConstants;
import app.search.ui.LiveClassicFragment;
import app.search.ui.LiveEpgFragment;
import app.search.ui.LiveFullScreenFragment;
import app.search.ui.LiveRadioFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveTVActivityTest {

    AppDatabase db;
    ConnectionInfoModel playlist;

    /**
     * A playlist logged in on the stand-in portal, its live channels downloaded, and the remote
     * config the splash stores.
     */
    @Before
    public void setUp() {
        // Live data is fetched first, so the group and channel lookups in the tests find rows.
        playlist = AppStart.savePlaylist("live");
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
        userInfo.setConnection_id(playlist.getUid());
        userInfo.setTimezone("Europe/London");
        db.insertXstreamUserInfo(userInfo);
        // Stores a minimal remote config holding only the isp2penabled flag, as the string
        // "false".
        MyApplication.getInstance().getPreferences().setRemoteConfig("{\"isp2penabled\":\"false\"}");
    }

    LiveTVActivity open(String mediaType, LiveChannelWithEpgModel channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", playlist).putExtra("media_type", mediaType);
        // Without a channel only playlist and media type are passed; with one, its category name
        // becomes the selected group.
        if (channel != null) {
            intent.putExtra("currentPlayingChannel", channel)
                    .putExtra("currentlySelectedGroupName", channel.getLiveTVModel().getCategory_name());
        }
        LiveTVActivity activity = Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Idle, then advance the main looper clock 2 s so delayed posts run, then idle again for
     * background work those posts started.
     */
    static void settle() {
        AppStart.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.idle();
    }

    static String playing(LiveTVActivity activity) {
        // String.valueOf turns a null source into "null", so a player that never started fails the
        // URL checks with a readable value.
        return String.valueOf(activity.vlcPlayer.source);
    }

    @Test
    public void searchResultPlaysFullScreenAndUpDownChangeChannel() {
        // The first channel of the News group, which the checks show is stream 101, shown as
        // number 1, "News One".
        LiveChannelWithEpgModel newsOne = db.getGroupChannels(playlist.getUid(), "News").get(0);
        LiveTVActivity activity = open("live_fullscreen", newsOne);
        assertTrue(activity.currentFragment instanceof LiveFullScreenFragment);
        // Live URLs follow domain/live/username/password/streamId.ts, so stream 101 gives
        // .../live/demo/secret/101.ts.
        assertEquals("http://localhost:8765/live/demo/secret/101.ts", playing(activity));
        assertEquals("1  News One", ((LiveFullScreenFragment) activity.currentFragment).channelNameView.getText().toString());

        // DPAD down moves to the next channel of the group, stream 102, and adds it to the
        // recent-channel preference keyed by this playlist's uid.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        settle();
        assertEquals("http://localhost:8765/live/demo/secret/102.ts", playing(activity));
        assertTrue(activity.getSharedPreferences("com.yugo.fourfive.player_custom", 0)
                .getString("recentchannel_" + playlist.getUid(), "").contains("News Two"));
        // Back on the full-screen view finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void classicScreenListsTheFirstGroupAndPlaysAPickOnEitherPlayer() {
        LiveTVActivity activity = open("live", null);
        // With no channel given, the first group, News, is selected and its two channels listed.
        assertEquals("News", activity.selectedGroupName);
        assertTrue(activity.currentFragment instanceof LiveClassicFragment);
        ListView list = (ListView) activity.currentFragment.getView();
        assertEquals(2, list.getCount());
        // Clicking position 1 plays the second channel, stream 102.
        list.performItemClick(null, 1, 1);
        settle();
        assertEquals("http://localhost:8765/live/demo/secret/102.ts", playing(activity));

        // With the live-TV player preference set to EXO, the reopened screen sends the pick to
        // exoPlayer, which must also be set to play when ready.
        MyApplication.getInstance().getPreferences().setPlayerForLiveTv(AppConstants.PLAYER_EXO);
        activity = open("live", null);
        ((ListView) activity.currentFragment.getView()).performItemClick(null, 0, 0);
        settle();
        assertEquals("http://localhost:8765/live/demo/secret/101.ts", activity.exoPlayer.mediaSource.uri.toString());
        assertTrue(activity.exoPlayer.playWhenReady);
    }

    @Test
    public void eachMediaTypeShowsItsFragment() {
        // The epg type shows LiveEpgFragment; radio_streams lists "Radio One", number 5, first.
        assertTrue(open("epg", null).currentFragment instanceof LiveEpgFragment);
        LiveTVActivity radio = open("radio_streams", null);
        assertTrue(radio.currentFragment instanceof LiveRadioFragment);
        assertEquals("5  Radio One", ((ListView) radio.currentFragment.getView()).getItemAtPosition(0));
    }

    @Test
    public void guidePromptDownloadsTheGuideAndItsCompletionReopensTheScreen() {
        // With daily guide updates off, opening the epg screen is expected to show the download
        // prompt read below as the latest dialog.
        MyApplication.getInstance().getPreferences().setUpdateDailyEpg(false);
        LiveTVActivity activity = open("epg", null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming starts EpgDownloadService; Robolectric only records started services, so the
        // test runs onHandleIntent itself on that intent.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EpgDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(EpgDownloadService.class, download).create().get().onHandleIntent(download);
        settle();
        // After the download, the row at index 1 for channel news.one is titled "No Programme
        // Found.".
        assertEquals("No Programme Found.", db.epgDao.getByChannelId("news.one").get(1).getProgramme_title());
        // When the download completes the activity starts LiveTVActivity again; that intent is
        // built into a new activity to check the guide row.
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), reopened.getComponent().getClassName());

        LiveTVActivity guide = Robolectric.buildActivity(LiveTVActivity.class, reopened).setup().get();
        settle();
        String row = (String) ((ListView) guide.currentFragment.getView()).getItemAtPosition(0);
        // A guide row shows both Now and Next titles; the row text doubles as the failure message.
        assertTrue(row, row.contains("Now: Morning News") && row.contains("Next: No Programme Found."));
    }

    @Test
    public void catchUpPlaysTheCurrentProgrammeFromThePortalsTimeshift() throws Exception {
        // The guide is downloaded directly, without the prompt, so the current programme exists
        // for catch-up.
        Intent download = new Intent().putExtra("connectionInfoModel", playlist);
        Robolectric.buildIntentService(EpgDownloadService.class, download).create().get().onHandleIntent(download);
        AppStart.idle();
        LiveChannelWithEpgModel newsOne = db.getGroupChannels(playlist.getUid(), "News").get(0);
        LiveTVActivity activity = open("live", newsOne);
        activity.playCatchupProgram(newsOne);
        settle();
        String url = playing(activity);
        // Timeshift URL: username, password, stream 101, start as yyyy-MM-dd:HH-mm and duration
        // 60; the pattern checks the shape of the start, not its value.
        assertTrue(url, url.matches("http://localhost:8765/streaming/timeshift.php\\?username=demo&password=secret&stream=101"
                + "&start=\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d&duration=60"));
        // The built URL must also be served by the local portal with status 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void channels247PlayOnTheir247UrlAndTheGuidePromptOpensRefreshSettings() {
        // 24/7 channels come from their own table and group; the first of "24/7 Movies" is stream
        // 201.
        LiveChannel247WithEpgModel classics = db.getGroupChannels247(playlist.getUid(), "24/7 Movies").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class)
                .putExtra("connectionInfoModel", playlist).putExtra("media_type", "live_fullscreen")
                .putExtra("currentPlayingChannel", classics).putExtra("currentlySelectedGroupName", "24/7 Movies");
        LiveTVActivity247 fullScreen = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().get();
        settle();
        assertTrue(fullScreen.currentFragment instanceof LiveFullScreenFragment);
        // 24/7 streams use the /247/ path where live streams use /live/.
        assertEquals("http://localhost:8765/247/demo/secret/201.ts", String.valueOf(fullScreen.vlcPlayer.source));

        // Turned off before the second activity is built, so its guide prompt appears; here
        // confirming opens settings rather than a download.
        MyApplication.getInstance().getPreferences().setUpdateDailyEpg(false);
        intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class)
                .putExtra("connectionInfoModel", playlist).putExtra("media_type", "24_7");
        LiveTVActivity247 activity = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().get();
        settle();
        ListView list = (ListView) activity.currentFragment.getView();
        // The first row shows the channel's number 4 and its name.
        assertEquals("4  Classics 24/7", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        settle();
        assertEquals("http://localhost:8765/247/demo/secret/201.ts", String.valueOf(activity.vlcPlayer.source));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        // Settings is asked for its refresh-data page, for this same playlist.
        assertEquals(AppConstants.SETTINGS_REFRESH_DATA, settings.getStringExtra("req_name"));
        assertEquals(playlist.getUid(), ((ConnectionInfoModel) settings.getParcelableExtra("connectionInfoModel")).getUid());
    }
}
