/*
 * Sends a licence key to the licence server on a background pool thread and stores the outcome in
 * the shared activated flag. setDoOutput makes the request a POST, whose body is the URL-encoded
 * key as the lic_key form field. Only an HTTP 200 reply sets the flag true; any other code or any
 * exception sets it false.
 */
package app.player.shared.core.common;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.player.shared.core.utils.DebugLog;

/**
 * Activates the purchase licence with the licence server (system property app.licence.server).
 */
public class LicenceHelper {

    /**
     * Written by the background thread when each call finishes. It stays false until the first
     * reply, and activate returns before it changes.
     */
    public static boolean activated;

    public static void activate(Activity activity, final String licenceKey) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        System.getProperty("app.licence.server", "http://localhost:8765/licence")).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    // String.valueOf turns a null key into the text "null" before it is encoded.
                    out.write(("lic_key=" + URLEncoder.encode(String.valueOf(licenceKey), "UTF-8")).getBytes());
                }
                activated = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                connection.disconnect();
            } catch (Exception e) {
                activated = false;
            }
            DebugLog.log("licence", "activated: " + activated);
        });
    }
}
