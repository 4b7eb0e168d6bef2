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

import java.util.List;

import app.iptv.player.core.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class EpgDownloadServiceTest {

    @Test
    public void guideIsStoredWithItsGapsFilledAndCompletionIsBroadcast() {
        AppStart.startStandIn();
        AppDatabase.instance = null;
        ConnectionInfoModel playlist = new ConnectionInfoModel();
        playlist.setUid(3);
        playlist.setType("portal");
        playlist.setDomain_url("http://localhost:8765");
        playlist.setUsername("demo");
        playlist.setPassword("secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgDownloadService.class)
                .putExtra("connectionInfoModel", playlist).putExtra("from", "Livetvact");
        Robolectric.buildIntentService(EpgDownloadService.class, intent).create().get().onHandleIntent(intent);
        AppStart.idle();

        List<EPGModel> guide = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).epgDao.getByChannelId("news.one");
        assertEquals(3, guide.size());
        assertEquals("No Programme Found.", guide.get(1).getProgramme_title());
        assertEquals(guide.get(0).getEnd_time(), guide.get(1).getStart_time());
        assertEquals(3, guide.get(2).getConnection_id());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals("EPGSERVICE", last.getAction());
        assertEquals("completed", last.getStringExtra("status"));
    }
}
