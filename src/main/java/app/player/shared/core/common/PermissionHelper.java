/*
 * Runs an APK update in steps that depend on each other. The constructor shows the first dialog.
 * The Update button checks for storage write permission: if it is granted, DownloadTask starts at
 * once; if not, it is requested, and the activity must pass the result to handleResult before
 * anything downloads. DownloadTask writes apkFile on its worker thread, and onPostExecute reads it
 * to build the installer URI.
 */
package app.player.shared.core.common;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yugo.fourfive.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads an APK update: it asks, asks for the storage permission when it is missing, then
 * downloads the file into the app's storage with a progress dialog and hands it to the package
 * installer. Cancelling at any step calls the CancelCallback.
 */
public class PermissionHelper {

    /**
     * handleResult checks this code, so only this class's own permission request can start the
     * download.
     */
    public static final int STORAGE_REQUEST_CODE = 4001;

    public Activity activity;
    public String apkUrl;
    public boolean isPlugin;
    public String pluginName;
    public int pluginVersion;
    public boolean silent;
    public DialogCallbacks.CancelCallback cancelCallback;
    public File apkFile;

    /**
     * isPlugin, pluginName, pluginVersion and silent are kept as the callers pass them (no plugin,
     * not silent).
     */
    public PermissionHelper(Activity activity, String apkUrl, boolean isPlugin, String pluginName, int pluginVersion,
                            DialogCallbacks.CancelCallback cancelCallback, boolean silent) {
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.isPlugin = isPlugin;
        this.pluginName = pluginName;
        this.pluginVersion = pluginVersion;
        this.cancelCallback = cancelCallback;
        this.silent = silent;
        // Shown from the constructor, so creating the object starts the flow; it must be created
        // on the UI thread.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_update_title)
                .setMessage(R.string.str_download_apk)
                .setCancelable(false)
                .setPositiveButton(R.string.str_update, (dialog, which) -> checkPermissionAndDownload())
                .setNegativeButton(R.string.str_cancel, (dialog, which) -> cancelCallback.onCancel())
                .show();
    }

    public void checkPermissionAndDownload() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new DownloadTask().execute();
        } else {
            // The answer arrives in the activity's onRequestPermissionsResult. Nothing downloads
            // unless that method calls handleResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        }
    }

    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // An empty grantResults, which Android returns when the request is interrupted, counts
            // as denied and cancels.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new DownloadTask().execute();
            } else {
                cancelCallback.onCancel();
            }
        }
    }

    public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
        public ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(activity.getString(R.string.str_downloading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The file name is fixed, and FileOutputStream truncates, so each download overwrites
            // the previous update.apk.
            apkFile = new File(activity.getExternalFilesDir(null), "update.apk");
            try {
                URLConnection connection = new URL(apkUrl).openConnection();
                // This is -1 when the server sends no length. In that case no progress is
                // published and the bar stays at 0.
                int length = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        total += len;
                        if (length > 0) {
                            // total is a long, so total * 100 does not overflow on large files.
                            // For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                            // 12,000,000 = 25.
                            publishProgress((int) (total * 100 / length));
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                // Any exception while opening, reading or writing reports false, which
                // onPostExecute turns into cancelCallback.
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            progressDialog.dismiss();
            if (downloaded) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                // The installer is started in its own task and is granted read access to the file
                // URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } else {
                cancelCallback.onCancel();
            }
        }
    }
}
