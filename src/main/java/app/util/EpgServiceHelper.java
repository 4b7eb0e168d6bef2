/*
 * Sends the connection, as a Parcelable extra, together with a fixed from marker, to
 * EpgDownloadService through startService.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.services.EpgDownloadService;

/**
 * Starts the EPG download for a playlist; isDownloading holds while it runs.
 */
public class EpgServiceHelper {

    /**
     * A process-wide static flag shared by every caller; it goes back to false whenever the
     * process restarts.
     */
    public static boolean isDownloading = false;

    public static void startEpgDownload(ConnectionInfoModel connectionInfoModel, Context context) {
        Intent intent = new Intent(context, EpgDownloadService.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        // The same from value goes out with every request, whichever screen calls this method.
        intent.putExtra("from", "Livetvact");
        context.startService(intent);
    }
}
