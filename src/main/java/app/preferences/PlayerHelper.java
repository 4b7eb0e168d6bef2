/*
 * Builds playback URLs by joining a connection's domain and credentials, and hands the recent
 * item, as JSON, to the settings store under the connection's uid.
 */
package app.preferences;

import android.content.Context;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.google.gson.Gson;

/**
 * The portal's stream URLs and the recently played channel or episode.
 */
public class PlayerHelper {

    /**
     * {domain}/{type}/{user}/{pass}/{id}.{ext}, type being live, movie or series.
     */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connectionInfoModel, String type, String streamId, String extension) {
        return connectionInfoModel.getDomain_url() + "/" + type + "/" + connectionInfoModel.getUsername() + "/"
                + connectionInfoModel.getPassword() + "/" + streamId + "." + extension;
    }

    public static void saveRecentChannel(Context context, ConnectionInfoModel connectionInfoModel, Object channel) {
        // Any object is serialised with Gson, and the JSON text is handed to the settings store
        // keyed by the connection's uid.
        MyApplication.getInstance().getPreferences().setRecentChannel(connectionInfoModel.getUid(), new Gson().toJson(channel));
    }
}
