/*
 * Fills in and submits the xstream login form of PlaylistLoginActivity against the local portal,
 * then checks what was stored and what was shown. login sets the four fields, with the URL always
 * localhost:8765 without a scheme, clicks the button and idles so the login request and its
 * callbacks finish before any assertion. setUp starts the server, clears the database singleton
 * and creates the activity, so each test begins with no saved playlists.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.yugo.fourfive.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.iptv.player.core.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoginActivityTest {

    AppDatabase db;
    PlaylistLoginActivity activity;

    @Before
    public void setUp() {
        // The server must be listening before any login is submitted.
        AppStart.startStandIn();
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        AppStart.idle();
    }

    void login(String name, String username, String password) {
        ((EditText) activity.findViewById(R.id.et_xstream_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_xstream_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_xstream_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_xstream_url)).setText("localhost:8765");
        activity.findViewById(R.id.btn_xstream_login).performClick();
        AppStart.idle();
    }

    @Test
    public void goodLoginSavesThePlaylistAndListsIt() {
        login("Home", "demo", "secret");
        assertEquals(1, db.getConnections().size());
        ConnectionInfoModel saved = db.getConnections().get(0);
        assertEquals("http://localhost:8765", saved.getDomain_url());
        assertEquals("Active", db.getXstreamUserInfo(saved.getUid()).getAccount_status());

        ListView playlists = activity.findViewById(android.R.id.list);
        // Each list row is the name and URL on two lines; clicking one starts FetchDataActivity.
        assertEquals("Home\nhttp://localhost:8765", playlists.getAdapter().getItem(0));
        playlists.performItemClick(null, 0, 0);
        Intent fetch = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchDataActivity.class.getName(), fetch.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrInactiveAccountSavesNothing() {
        // Each bad login toasts its own message: the HTTP status for a wrong password,
        // account-inactive for old and numeric, unknown error for unlimited and bare; none stores
        // a connection.
        login("Home", "demo", "wrong");
        assertEquals("HTTP 401", ShadowToast.getTextOfLatestToast());
        login("Old", "old", "secret");
        assertEquals(activity.getString(R.string.str_error_account_no_longer_active), ShadowToast.getTextOfLatestToast());
        login("Unlimited", "unlimited", "secret");
        assertEquals(activity.getString(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());
        login("Numeric", "numeric", "secret");
        assertEquals(activity.getString(R.string.str_error_account_no_longer_active), ShadowToast.getTextOfLatestToast());
        login("Bare", "bare", "secret");
        assertEquals(activity.getString(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getConnections().size());
    }

    @Test
    public void emptyFieldShowsItsMessage() {
        // An empty username puts its message on the field's error and starts no activity.
        login("Home", "", "secret");
        assertEquals(activity.getString(R.string.login_enter_user_name),
                ((EditText) activity.findViewById(R.id.et_xstream_username)).getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
