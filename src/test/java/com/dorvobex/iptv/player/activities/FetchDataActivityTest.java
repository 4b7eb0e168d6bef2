/*
 * Runs FetchDataActivity against the portal served by StandInServer and checks what it writes for
 * each media type. fetch builds the activity with the saved playlist and media type, lets
 * AppStart.idle finish its background download and returns it, so the assertions read the tables
 * afterwards. setUp calls savePlaylist with no media types, which only resets the database and
 * stores the connection.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.iptv.player.core.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class FetchDataActivityTest {

    AppDatabase db;
    ConnectionInfoModel playlist;

    @Before
    public void setUp() {
        playlist = AppStart.savePlaylist();
        // Gets the database that savePlaylist just created after resetting the singleton.
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    FetchDataActivity fetch(String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", playlist).putExtra("media_type", mediaType);
        FetchDataActivity activity = Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
        AppStart.idle();
        return activity;
    }

    @Test
    public void eachMediaTypeFillsItsTables() {
        // A live fetch finishes the activity, stores four channels plus a 24/7 channel named
        // "Classics 24/7", and records the live update time.
        assertTrue(fetch("live").isFinishing());
        assertEquals(4, db.liveChannelDao.getByConnection(playlist.getUid()).size());
        assertEquals("Classics 24/7", db.liveChannel247Dao.getByConnection(playlist.getUid()).get(0).getName());
        assertTrue(FetchDataActivity.isLive247Available(playlist));
        // Read from the database, where the fetch records the time.
        assertTrue(db.getConnections().get(0).getLast_live_updated_time() > 0);

        // Movies (two, category 10 named "Action") and series are fetched in turn into their own
        // tables.
        fetch("movie");
        assertEquals(2, db.vodModelDao.countByConnection(playlist.getUid()));
        assertEquals("Action", db.vodModelDao.getByConnectionAndCategory(playlist.getUid(), "10").get(0).getCategory_name());
        fetch("series");
        assertEquals("Harbour Town", db.seriesDao.getSeriesByConnection(playlist.getUid()).get(0).getName());
    }

    @Test
    public void refreshReplacesOnlyThisPlaylistsRows() {
        // A channel on another connection uid, one above this playlist's, must survive this
        // playlist's refreshes.
        LiveChannelModel other = new LiveChannelModel();
        other.setConnection_id(playlist.getUid() + 1);
        db.liveChannelDao.insertAll(Collections.singletonList(other));
        // Two live fetches and one 24_7 fetch leave the counts at four and one, so each refresh
        // replaces this playlist's rows rather than appending.
        fetch("live");
        fetch("live");
        fetch("24_7");
        assertEquals(4, db.liveChannelDao.getByConnection(playlist.getUid()).size());
        assertEquals(1, db.liveChannel247Dao.getByConnection(playlist.getUid()).size());
        assertEquals(1, db.liveChannelDao.getByConnection(playlist.getUid() + 1).size());
    }
}
