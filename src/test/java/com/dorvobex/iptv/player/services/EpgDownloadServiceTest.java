/*
 * Runs EpgDownloadService under Robolectric three times against one app database and checks both
 * the stored guide rows and the last status broadcast. A portal playlist with uid 3 must leave
 * three news.one rows, including a filler row, and broadcast "completed". An m3u playlist whose
 * guide comes from a local server sending truncated XML must store nothing for cut.one and
 * broadcast "failed". Last, one service instance handles two portal playlists in turn, and each
 * uid must own its own three rows.
 */
package com.dorvobex.iptv.player.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import app.iptv.player.core.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class EpgDownloadServiceTest {

    /**
     * Only the uid varies between calls; the database checks below tell runs apart by it through
     * connection_id.
     */
    static ConnectionInfoModel portal(long uid) {
        ConnectionInfoModel playlist = new ConnectionInfoModel();
        playlist.setUid(uid);
        playlist.setType("portal");
        playlist.setDomain_url("http://localhost:8765");
        playlist.setUsername("demo");
        playlist.setPassword("secret");
        return playlist;
    }

    @Test
    public void guideIsStoredWithItsGapsFilledAndCompletionIsBroadcast() throws Exception {
        AppStart.startStandIn();
        AppDatabase.instance = null;
        ConnectionInfoModel playlist = portal(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgDownloadService.class)
                .putExtra("connectionInfoModel", playlist).putExtra("from", "Livetvact");
        // Calling onHandleIntent directly runs the download on the test thread; create() alone
        // does not handle the intent.
        Robolectric.buildIntentService(EpgDownloadService.class, intent).create().get().onHandleIntent(intent);
        AppStart.idle();

        List<EPGModel> guide = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).epgDao.getByChannelId("news.one");
        assertEquals(3, guide.size());
        // The middle row must be the filler, starting exactly where the first row ends, and the
        // last row must carry uid 3 as its connection id.
        assertEquals("No Programme Found.", guide.get(1).getProgramme_title());
        assertEquals(guide.get(0).getEnd_time(), guide.get(1).getStart_time());
        assertEquals(3, guide.get(2).getConnection_id());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals("EPGSERVICE", last.getAction());
        assertEquals("completed", last.getStringExtra("status"));

        // Port 0 lets the system pick a free port, which is read back when the guide URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/guide.xml", exchange -> {
            // The body stops inside a second programme tag, so the XML is malformed although the
            // declared length matches; even the complete first programme must not be stored.
            byte[] cut = ("<tv><programme start=\"20261218100000 +0000\" stop=\"20261218110000 +0000\" channel=\"cut.one\">"
                    + "<title>Cut</title></programme><programme start=").getBytes();
            exchange.sendResponseHeaders(200, cut.length);
            exchange.getResponseBody().write(cut);
            exchange.close();
        });
        server.start();
        playlist.setUid(4);
        playlist.setType("m3u");
        playlist.setEpg_url("http://localhost:" + server.getAddress().getPort() + "/guide.xml");
        intent.putExtra("connectionInfoModel", playlist);
        Robolectric.buildIntentService(EpgDownloadService.class, intent).create().get().onHandleIntent(intent);
        AppStart.idle();
        server.stop(0);
        assertEquals(0, AppDatabase.getInstance(RuntimeEnvironment.getApplication()).epgDao.getByChannelId("cut.one").size());
        broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("failed", broadcasts.get(broadcasts.size() - 1).getStringExtra("status"));

        EpgDownloadService service = Robolectric.buildIntentService(EpgDownloadService.class, intent).create().get();
        // Both uids run on one instance, and the check below needs exactly three news.one rows per
        // uid, so neither run may drop or duplicate the other's rows.
        for (long uid : new long[]{6, 7}) {
            service.onHandleIntent(new Intent(intent).putExtra("connectionInfoModel", portal(uid)));
        }
        AppStart.idle();
        for (long uid : new long[]{6, 7}) {
            assertEquals(3, AppDatabase.getInstance(RuntimeEnvironment.getApplication()).epgDao.getByChannelId("news.one")
                    .stream().filter(programme -> programme.getConnection_id() == uid).count());
        }
    }
}
