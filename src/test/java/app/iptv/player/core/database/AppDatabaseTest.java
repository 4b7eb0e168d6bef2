/*
 * Exercises the DAOs of AppDatabase under Robolectric. Each test inserts rows built by the small
 * factory methods, then checks favourites, parental filters, grouped counts, per-connection
 * replacement, EPG time lookups and single-row saves. setUp nulls the static AppDatabase.instance
 * before calling getInstance, so each test starts from whatever getInstance builds when no
 * instance is held.
 */
package app.iptv.player.core.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.dorvobex.iptv.player.models.AppDesignModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.ExternalAppModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.NotificationidstoreModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    AppDatabase db;

    @Before
    public void setUp() {
        // Cleared first so getInstance does not hand back the instance, and any rows, kept from a
        // previous test.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Name and backdrop are derived from id, so series(1, "b", ...) has backdrop "backb", which
     * the favourites check relies on.
     */
    static SeriesModel series(long conn, String id, String category, boolean parental) {
        SeriesModel s = new SeriesModel();
        s.setConnection_id(conn);
        s.setSeries_id(id);
        s.setName("Series " + id);
        s.setCategory_id(category);
        s.setParental_control(parental);
        s.setBackdrop_path("back" + id);
        return s;
    }

    /**
     * The added field is set to the id itself; the ordering check below expects stream "3", the
     * largest added value of connection 1, to come first.
     */
    static VodModel vod(long conn, String id, String category) {
        VodModel v = new VodModel();
        v.setConnection_id(conn);
        v.setStream_id(id);
        v.setName("Movie " + id);
        v.setCategory_id(category);
        v.setAdded(id);
        return v;
    }

    /**
     * Every EPG row belongs to connection 1, and the title is channel plus start time, e.g.
     * "ch100", so each row's title differs.
     */
    static EPGModel epg(String channel, long start, long end) {
        EPGModel e = new EPGModel();
        e.setConnection_id(1);
        e.setEpg_channel_id(channel);
        e.setProgramme_title(channel + start);
        e.setStart_time(start);
        e.setEnd_time(end);
        return e;
    }

    @Test
    public void seriesFavouritesParentalAndGroupedCounts() {
        // Connection 1 gets a and b in c1 (b parental) and c in c2; connection 2 gets d in c1,
        // which later checks show is left alone.
        db.seriesDao.insertSeriesList(Arrays.asList(series(1, "a", "c1", false), series(1, "b", "c1", true),
                series(1, "c", "c2", false), series(2, "d", "c1", false)));
        db.seriesDao.updateFavouriteStatus(1, "b", true);

        // Only b was flagged, so there is one favourite, recognised by its backdrop "backb".
        List<SeriesModel> favourites = db.seriesDao.getFavouriteSeries(1);
        assertEquals(1, favourites.size());
        assertEquals("backb", favourites.get(0).getBackdrop_path());
        assertEquals(1, db.seriesDao.countFavouriteSeries(1));
        // The non-parental series of connection 1 are a and c, so two; d belongs to connection 2.
        assertEquals(2, db.seriesDao.getSeriesByConnectionAndParentalControl(1, false).size());

        // Groups for connection 1: c1 holds a and b and c2 holds c, so counts 2 then 1; parental b
        // still counts here, and c1 is expected first.
        List<SeriesModel> groups = db.seriesDao.getCategoriesWithCount(1);
        assertEquals(2, groups.size());
        assertEquals(2, groups.get(0).getChannel_count_per_group());
        assertEquals(1, groups.get(1).getChannel_count_per_group());

        // Connection 1's three rows give way to the single new one, while connection 2 keeps its
        // one row.
        db.seriesDao.replaceSeries(Arrays.asList(series(1, "e", "c3", false)), 1);
        assertEquals(1, db.seriesDao.countSeriesByConnection(1));
        assertEquals(1, db.seriesDao.countSeriesByConnection(2));
    }

    @Test
    public void vodFavouritesGroupsAndReplace() {
        // Connection 1 gets streams 1 and 2 in c1 and 3 in c2; stream 4 of connection 2 shares c1
        // but lies outside the connection-scoped updates below.
        db.vodModelDao.insertAll(Arrays.asList(vod(1, "1", "c1"), vod(1, "2", "c1"), vod(1, "3", "c2"), vod(2, "4", "c1")));
        db.vodModelDao.updateFavourite(1, "3", true);
        // Marks streams 1 and 2 of connection 1 as parental, by category rather than by stream.
        db.vodModelDao.updateParentalControl(1, "c1", true);

        assertEquals("3", db.vodModelDao.getFavouritesByConnection(1).get(0).getStream_id());
        // Only stream 3 stays unlocked for connection 1.
        assertEquals(1, db.vodModelDao.getByConnectionAndParentalControl(1, false).size());
        // With these flags a single group of two comes back, matching the c1 streams 1 and 2 just
        // marked parental.
        List<VodModel> groups = db.vodModelDao.getGroupedArchiveAndParentalByConnection(1, false, true);
        assertEquals(1, groups.size());
        assertEquals(2, groups.get(0).getChannel_count_per_group());
        assertEquals("3", db.vodModelDao.getByConnectionOrderedByAdded(1).get(0).getStream_id());

        // Connection 1's three streams are replaced by stream 5 alone; connection 2 still has
        // stream 4.
        db.vodModelDao.saveForConnection(Arrays.asList(vod(1, "5", "c1")), 1);
        assertEquals(1, db.vodModelDao.countByConnection(1));
        assertEquals(1, db.vodModelDao.countByConnection(2));
    }

    @Test
    public void epgCurrentAndUpcomingProgrammeByTime() {
        // Two back-to-back programmes on "ch" (100 to 200, 200 to 300) plus one on another channel
        // that spans both.
        db.epgDao.saveAllInTransaction(Arrays.asList(epg("ch", 100, 200), epg("ch", 200, 300), epg("other", 100, 300)));

        // At 150 the first programme is current, at 250 the second, and at 350 none, so null; the
        // shared boundary 200 is not probed.
        assertEquals(100, db.epgDao.getCurrentProgramme("ch", 150).getStart_time());
        assertEquals(200, db.epgDao.getCurrentProgramme("ch", 250).getStart_time());
        assertNull(db.epgDao.getCurrentProgramme("ch", 350));
        // At time 250 exactly one "ch" row counts as upcoming; the "other" row is excluded by its
        // channel.
        assertEquals(1, db.epgDao.getUpcomingProgrammes("ch", 250).size());

        // A second save leaves only the new row, so saveAllInTransaction drops every earlier EPG
        // row, the other channel's included.
        db.epgDao.saveAllInTransaction(Arrays.asList(epg("ch", 400, 500)));
        assertEquals(1, db.epgDao.getAll().size());
    }

    @Test
    public void designImagesAndExternalPlayersKeepOneRowEach() {
        // The splash is saved twice under the same type; the later URL and bytes must replace the
        // first rather than add a row.
        AppDesignModel splash = new AppDesignModel();
        splash.setType("app_splash");
        splash.setUrls("http://x/1.png");
        splash.setByteArray(new byte[]{1});
        db.appDesignDao.saveInTransaction(splash);
        splash.setUrls("http://x/2.png");
        splash.setByteArray(new byte[]{2});
        db.appDesignDao.saveInTransaction(splash);
        assertArrayEquals(new byte[]{2}, db.appDesignDao.getByteArrayByType("app_splash"));
        assertArrayEquals(new String[]{"http://x/2.png"}, db.appDesignDao.getAllUrls());

        ExternalAppModel app = new ExternalAppModel();
        app.setPlayer_package_name("org.videolan.vlc");
        app.setIsadded("true");
        // Saving the same external app twice still leaves one row.
        db.externalAppDao.saveInTransaction(app);
        db.externalAppDao.saveInTransaction(app);
        assertEquals(1, db.externalAppDao.getAll().size());

        ExternalPlayerModel player = new ExternalPlayerModel();
        player.setPlayer_package_name("org.videolan.vlc");
        // The update is made on the object read back by package name, and afterwards there is
        // still one row, now named.
        db.externalPlayerDao.insert(player);
        player = db.externalPlayerDao.findByPackageName("org.videolan.vlc");
        player.setPlayer_name("VLC");
        db.externalPlayerDao.update(player);
        assertEquals("VLC", db.externalPlayerDao.getAll().get(0).getPlayer_name());
        assertEquals(1, db.externalPlayerDao.getAll().size());

        NotificationidstoreModel notification = new NotificationidstoreModel();
        notification.setNotificationid(7);
        db.notificationIdStoreDao.insert(notification);
        // findNotificationId returns the stored id, and 0 when no row matches.
        assertEquals(7, db.notificationIdStoreDao.findNotificationId(7));
        assertEquals(0, db.notificationIdStoreDao.findNotificationId(8));
    }
}
