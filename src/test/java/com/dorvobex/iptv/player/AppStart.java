/*
 * Static helpers here are shared with the other test classes: savePlaylist relies on startStandIn
 * and idle, and every caller sees the same server field for the whole JVM. start() loops: build
 * the activity named by the current intent, idle, print its texts plus any new toast or dialog,
 * then take the intent that activity started, until none is left.
 */
package com.dorvobex.iptv.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvobex.iptv.player.activities.FetchDataActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

import app.iptv.player.core.database.AppDatabase;
import standin.StandInServer;

/**
 * The start: the manifest's launcher activity in Robolectric, with the stand-in server running,
 * printing each screen, toast and dialog as it opens and following the activities the app starts.
 * Shared by the tests: StandIn starts the server once, idle() runs the main looper and the
 * app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Null until startStandIn succeeds; it stays null when the port was already taken.
     */
    public static StandInServer server;

    /**
     * Synchronized so two callers cannot both see null and both try to bind. The port comes from
     * the standin.port system property, default 8765; an IOException leaves server null, so a
     * later call tries again.
     */
    public static synchronized void startStandIn() {
        if (server == null) {
            try {
                server = new StandInServer(Integer.getInteger("standin.port", 8765));
            } catch (IOException alreadyRunning) {
                // The start command's server is up already.
            }
        }
    }

    /**
     * A playlist of the stand-in portal saved in a fresh database, with the media types given
     * downloaded by FetchDataActivity.
     */
    public static ConnectionInfoModel savePlaylist(String... mediaTypes) {
        startStandIn();
        // Clearing the singleton first means the connection inserted below is the only one, so
        // get(0) finds it.
        AppDatabase.instance = null;
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Home");
        connection.setType("portal");
        connection.setDomain_url("http://localhost:8765");
        connection.setUsername("demo");
        connection.setPassword("secret");
        db.insertConnection(connection);
        // Read back from the database rather than reusing connection, so the returned model
        // carries the uid stored with the row.
        ConnectionInfoModel playlist = db.getConnections().get(0);
        for (String mediaType : mediaTypes) {
            // Each media type goes through setup and then idle, so one download finishes before
            // the next type starts.
            Robolectric.buildActivity(FetchDataActivity.class, new Intent().putExtra("connectionInfoModel", playlist)
                    .putExtra("media_type", mediaType)).setup();
            idle();
        }
        return playlist;
    }

    /**
     * Runs the main looper until the app's background work has settled.
     */
    public static void idle() {
        // The cast relies on AsyncTask's pool being a ThreadPoolExecutor, which exposes the active
        // count and queue checked below.
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Stops after five quiet passes in a row or forty passes in all, about 4 s at 100 ms each;
        // work running on pass 3 and gone from pass 4 gives quiet counts 1 to 5 on passes 4 to 8,
        // so the loop ends there.
        for (int i = 0, quiet = 0; i < 40 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any active or queued task resets the count, since finished background work can post
            // more to the main looper.
            quiet = background.getActiveCount() == 0 && background.getQueue().isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, skipping the final idle.
                return;
            }
        }
        // A last idle runs anything posted by tasks that ended during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk appending each visible, non-empty TextView's text in brackets; a hidden
     * group skips its whole subtree.
     */
    public static void printTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        startStandIn();
        // Starts from the manifest's launcher intent; if there is none the value is null and the
        // loop below never runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        int toasts = 0;
        Dialog dialog = null;
        while (intent != null) {
            // The activity class is loaded by name from the intent's component, so an intent
            // without an explicit component fails here.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
            StringBuilder screen = new StringBuilder("Screen: " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView(), screen);
            System.out.println(screen);
            // Prints only when the toast count has grown, and then only the latest text, so two
            // toasts on one screen print once.
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Prints only a dialog that differs from the last one printed and is not null; the
            // assignment inside keeps dialog current.
            if (ShadowDialog.getLatestDialog() != dialog && (dialog = ShadowDialog.getLatestDialog()) != null) {
                StringBuilder text = new StringBuilder("Dialog:");
                printTexts(dialog.getWindow().getDecorView(), text);
                System.out.println(text);
            }
            // Null once the activity started nothing, which ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The walk is expected to end on a toast reading "ERROR".
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
    }
}
