/*
 * Drives SettingsFragmentActivity under Robolectric for several settings requests and checks what
 * each screen writes to preferences, the database or started intents. Each test opens a screen
 * through open(), which builds the activity with a request name and the shared playlist. The test
 * then clicks views and idles the main looper before it asserts. setUp gives every test a fresh
 * AppDatabase and the application's preferences. addRows seeds channel and guide rows for one
 * connection id, so the refresh test can show which rows are kept.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.yugo.fourfive.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.zip.ZipFile;

import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.utils.AppConstants;
import app.preferences.AppPreferences;
import app.search.ui.EmptyFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentActivityTest {

    AppDatabase db;
    AppPreferences preferences;
    /**
     * Every opened screen receives this playlist; setUp gives it uid 1, the connection id whose
     * rows the refresh test expects to be cleared.
     */
    ConnectionInfoModel playlist = new ConnectionInfoModel();
    /**
     * Kept from the latest open() so a test can drive the lifecycle afterwards, as the APK test
     * does with pause and resume.
     */
    ActivityController<SettingsFragmentActivity> controller;

    @Before
    public void setUp() {
        // Clearing the static instance before getInstance keeps a database left by an earlier test
        // out of this one, so row counts start from what the test inserts.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        preferences = MyApplication.getInstance().getPreferences();
        playlist.setUid(1);
    }

    /**
     * Builds the activity with the request name, a fixed req_tag of 5 and the playlist, and runs
     * it through setup. It then idles the main looper so posted work has run before the caller
     * looks up views.
     */
    SettingsFragmentActivity open(String request) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_name", request).putExtra("req_tag", 5).putExtra("connectionInfoModel", playlist);
        controller = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup();
        SettingsFragmentActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Inserts one live channel, one 24/7 channel and one guide entry for the given connection id;
     * calling it for ids 1 and 2 leaves two rows in each table, one per playlist.
     */
    void addRows(long connection) {
        LiveChannelModel live = new LiveChannelModel();
        live.setConnection_id(connection);
        db.liveChannelDao.insertAll(Collections.singletonList(live));
        LiveChannelModel247 live247 = new LiveChannelModel247();
        live247.setConnection_id(connection);
        db.liveChannel247Dao.insertAll(Collections.singletonList(live247));
        EPGModel programme = new EPGModel();
        programme.setConnection_id(connection);
        db.epgDao.insert(programme);
    }

    @Test
    public void parentalSwitchWritesItsFlag() {
        SettingsFragmentActivity activity = open(AppConstants.SETTINGS_PARENTAL_CONTROL);
        // A single click on the movies switch must turn the stored movie-category flag on; the
        // 24/7 switch is expected to stay hidden on this screen.
        activity.findViewById(R.id.sw_Movies).performClick();
        assertTrue(preferences.isShowHideMovieCategory());
        assertEquals(View.GONE, activity.findViewById(R.id.sw_livetv247).getVisibility());
    }

    @Test
    public void refreshAllClearsThisPlaylistAndOpensTheDownload() throws Exception {
        addRows(1);
        addRows(2);
        SettingsFragmentActivity activity = open(AppConstants.SETTINGS_REFRESH_DATA);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_clearlivetv247).getVisibility());
        // The clear-all result is not ready when the click returns, so the loop below sleeps and
        // idles the looper until the download screen has been started.
        activity.findViewById(R.id.text_clearall).performClick();
        Intent fetch = null;
        // Polls at most 50 times at 50 ms, about 2.5 seconds in all, and stops at the first
        // started intent; if none arrives, fetch stays null and the checks on it fail.
        for (int i = 0; i < 50 && fetch == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            fetch = shadowOf(activity).getNextStartedActivity();
        }
        // Only connection 1 is cleared: its live and 24/7 rows are gone, connection 2 keeps one of
        // each, and of the two guide rows one remains.
        assertEquals(0, db.liveChannelDao.getByConnection(1).size() + db.liveChannel247Dao.getByConnection(1).size());
        assertEquals(1, db.liveChannelDao.getByConnection(2).size());
        assertEquals(1, db.liveChannel247Dao.getByConnection(2).size());
        assertEquals(1, db.epgDao.getAll().size());
        assertEquals(FetchDataActivity.class.getName(), fetch.getComponent().getClassName());
        // The download screen gets back the same playlist (uid 1) and the live media type, with
        // all three flags set to true.
        assertEquals(1, ((ConnectionInfoModel) fetch.getParcelableExtra("connectionInfoModel")).getUid());
        assertEquals("live", fetch.getStringExtra("media_type"));
        assertTrue(fetch.getBooleanExtra("fromMain", false) && fetch.getBooleanExtra("isfromsetting", false)
                && fetch.getBooleanExtra("isrefresh", false));
    }

    @Test
    public void twelveHourFormatAndTimezoneAreSaved() {
        SettingsFragmentActivity activity = open(AppConstants.SETTINGS_TIME_FORMAT);
        RecyclerView formats = activity.findViewById(R.id.recycler_sf);
        // Adapter position 1 is taken as the 12-hour entry; the view holder exists because setup
        // already laid the list out.
        formats.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(activity.getString(R.string.setting_12_hour), preferences.getTimeFormat());

        Spinner zones = activity.findViewById(R.id.mytimezonespinner);
        // The spinner index maps straight onto TimeZone.getAvailableIDs(), so selecting 3 and
        // confirming must store the fourth ID. The looper is idled so the selection callback runs
        // before the click.
        zones.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_changetimezone).performClick();
        assertEquals(java.util.TimeZone.getAvailableIDs()[3], preferences.getTimeZone());
    }

    @Test
    public void updateScreenFollowsTheStoredConfig() {
        RemoteConfigModel config = new RemoteConfigModel();
        // A remote version_code of 1581 leaves the update button hidden and shows the up-to-date
        // text, while 1600 below shows the button. The screen is reopened after each save because
        // it reads the stored config as it opens.
        config.setVersion_code(1581);
        config.setVersion_name("2");
        preferences.saveRemoteConfig(config);
        SettingsFragmentActivity activity = open(AppConstants.SETTINGS_UPDATE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_btn_update).getVisibility());
        assertEquals(activity.getString(R.string.update_up_to_date), ((TextView) activity.findViewById(R.id.text_msg)).getText());

        config.setVersion_code(1600);
        preferences.saveRemoteConfig(config);
        activity = open(AppConstants.SETTINGS_UPDATE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_btn_update).getVisibility());
        activity.findViewById(R.id.tv_btn_update).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog opens the app's store page through a market: URI.
        assertEquals("market://details?id=com.yugo.fourfive.player", shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. This pass checks that the screen survives that and that no started
        // activity is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.tv_btn_update).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void apkOptionDownloadsTheUpdateAndStartsTheInstaller() throws Exception {
        AppStart.startStandIn();
        SettingsFragmentActivity activity = open(AppConstants.SETTINGS_UPDATE);
        RemoteConfigModel config = new RemoteConfigModel();
        config.setVersion_code(1600);
        config.setVersion_name("2");
        config.setVersion_url("http://localhost:8765/download");
        config.setVersion_url_apk("http://localhost:8765/download/app.apk");
        preferences.saveRemoteConfig(config);
        // The config is saved after the screen opened, so a pause and resume are needed for the
        // screen to pick it up.
        controller.pause().resume();
        // Storage permission is granted before the download so the update file can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each pass clicks update and takes the negative button of the first dialog, which brings
        // up a second dialog. It then presses the given button there: the negative pass must start
        // nothing and the positive pass downloads.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.findViewById(R.id.tv_btn_update).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            AppStart.idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_btn_update).getVisibility());
        // A progress of 100 on the latest progress dialog shows the download ran to the end.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(installer.getData().getPath());
        // The APK lands straight in the app's external files directory and is handed to the
        // installer with the package-archive MIME type.
        assertEquals(activity.getExternalFilesDir(null), apk.getParentFile());
        // The downloaded file is opened as a ZIP; its AndroidManifest.txt entry must contain the
        // expected package and versionCode lines.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("AndroidManifest.txt")).readAllBytes())
                    .contains("package=com.yugo.fourfive.player\nversionCode=1581"));
        }
        // A second started activity here would mean the negative pass had also launched an
        // installer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownRequestShowsTheEmptyFragment() {
        // SETTINGS_APP_LIST is treated as a request this screen does not handle, so the settings
        // container shows EmptyFragment.
        SettingsFragmentActivity activity = open(AppConstants.SETTINGS_APP_LIST);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_settings_container) instanceof EmptyFragment);
    }
}
