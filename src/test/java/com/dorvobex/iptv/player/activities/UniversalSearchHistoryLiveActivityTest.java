/*
 * Tests UniversalSearchHistoryLiveActivity in its search and favourites modes over a playlist that
 * AppStart.savePlaylist stores. open() starts the activity for a media type, types a query into
 * et_search and idles the main looper so the results are in. item() lays the result list out so
 * its view holders exist. Tests click those holders to follow the hand-off to LiveTVActivity,
 * MovieSeriesDetailActivity or the player, or long-click to remove a favourite.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.yugo.fourfive.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.iptv.player.core.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {

    AppDatabase db;
    ConnectionInfoModel playlist;

    @Before
    public void setUp() {
        // The queries used below ("news", "chase", "harbour") rely on the content saved here for
        // the live, movie and series types.
        playlist = AppStart.savePlaylist("live", "movie", "series");
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    UniversalSearchHistoryLiveActivity open(String mediaType, String search) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", playlist).putExtra("media_type", mediaType);
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText(search);
        // Idling after setText lets the search triggered by the text change finish before any
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView.ViewHolder item(UniversalSearchHistoryLiveActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_list);
        // A RecyclerView only creates view holders during layout, so the list is measured and laid
        // out at 1000 by 1000 first. Without that, findViewHolderForAdapterPosition would return
        // null.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void liveResultOpensTheFullScreenLiveScreen() {
        UniversalSearchHistoryLiveActivity activity = open("universal_search", "news");
        // "news" matches two live channels; position 1 is the second, News Two, which must be
        // passed on as the current channel in full-screen mode.
        assertEquals(2, activity.liveList.size());
        item(activity, 1).itemView.performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("live_fullscreen", live.getStringExtra("media_type"));
        assertEquals("News Two", ((LiveChannelWithEpgModel) live.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getName());
    }

    @Test
    public void searchThatMatchesNothingLeavesNoResult() {
        UniversalSearchHistoryLiveActivity activity = open("universal_search", "o");
        // The one-letter query yields at least one tab, so the drop to 0 below comes from the new
        // query.
        assertTrue(activity.tabLayout.getTabCount() > 0);
        ((EditText) activity.findViewById(R.id.et_search)).setText("zzz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.tabLayout.getTabCount());
        // With no results the list view is gone from the layout, so findViewById returns null.
        assertNull(activity.findViewById(R.id.recycler_list));
    }

    @Test
    public void lockedChannelPlaysOnlyAfterTheRightPin() {
        // Marks every live channel locked directly in SQL, so the result clicked below asks for
        // the PIN.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE LiveChannelModel SET parental_control = 1");
        MyApplication.getInstance().getPreferences().setParentalControlPassword("1234");
        UniversalSearchHistoryLiveActivity activity = open("universal_search", "news one");
        item(activity, 0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The PIN field is taken as the first child of the dialog's custom view container.
        EditText pin = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        pin.setText("0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong PIN starts nothing and leaves the same dialog usable for the next attempt.
        assertNull(shadowOf(activity).getNextStartedActivity());
        pin.setText("1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LiveTVActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movieAndSeriesOpenTheirDetailsAndPlayThere() {
        UniversalSearchHistoryLiveActivity activity = open("universal_search", "chase");
        item(activity, 0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen is built from the intent the search started, so the whole path from
        // result to player is covered.
        MovieSeriesDetailActivity movie = Robolectric.buildActivity(MovieSeriesDetailActivity.class, detail).setup().get();
        movie.findViewById(R.id.btn_play).performClick();
        PlayerModel played = shadowOf(movie).getNextStartedActivity().getParcelableExtra("player_model");
        // Movie URLs follow domain/movie/username/password/id.mp4, here stream 501.
        assertEquals("http://localhost:8765/movie/demo/secret/501.mp4", played.getMedia_url());

        activity = open("universal_search", "harbour");
        item(activity, 0).itemView.performClick();
        MovieSeriesDetailActivity series = Robolectric.buildActivity(MovieSeriesDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        series.findViewById(R.id.btn_play).performClick();
        AppStart.idle();
        Intent episode = shadowOf(series).getNextStartedActivity();
        assertEquals("http://localhost:8765/series/demo/secret/801.mp4", ((PlayerModel) episode.getParcelableExtra("player_model")).getMedia_url());
        // The first episode is started at index 0 of the episode list.
        assertEquals(0, episode.getIntExtra("position", -1));
    }

    @Test
    public void removingTheLastFavouriteRestartsTheFavourites() {
        // Marking only movie 501 as a favourite gives the favourites view exactly one tab.
        db.vodModelDao.updateFavourite(playlist.getUid(), "501", true);
        UniversalSearchHistoryLiveActivity activity = open("universal_favourite", "");
        assertEquals(1, activity.tabLayout.getTabCount());
        // A long click removes the favourite. With none left, the screen restarts itself in
        // favourites mode and finishes.
        item(activity, 0).itemView.performLongClick();
        assertTrue(db.vodModelDao.getFavouritesByConnection(playlist.getUid()).isEmpty());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalSearchHistoryLiveActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("universal_favourite", restart.getStringExtra("media_type"));
        assertTrue(activity.isFinishing());
    }
}
