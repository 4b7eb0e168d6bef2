package app.iptv.player.core.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.VideoPlayerActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.google.gson.Gson;

import java.util.List;

import app.preferences.PlayerHelper;

/**
 * Playing media: with the chosen outside player, or an episode in the video player.
 */
public class AppUtils {

    /**
     * Hands the URL to the player app whose package is given.
     */
    public static void playWithExternalPlayer(Context context, String playerPackage, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(playerPackage);
        context.startActivity(intent);
    }

    public static boolean isTv(Context context) {
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Plays an episode in the video player with the given player; with its season's episodes the
     * player goes on to the next one. saveRecent keeps it as the playlist's recently played.
     */
    public static void openEpisode(Context context, ConnectionInfoModel connectionInfoModel, BaseModel baseModel, String player, List<SeriesInfoModel.Episodes> episodes, boolean saveRecent) {
        SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) baseModel;
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(episode.getTitle());
        playerModel.setMedia_url(episode.getSeries_id() != null && episode.getSeries_id().contains("http") ? episode.getSeries_id()
                : PlayerHelper.buildStreamUrl(context, connectionInfoModel, "series", episode.getId(), episode.getContainer_extension()));
        playerModel.setWhat(player);
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("player_model", playerModel);
        if (episodes != null) {
            MyApplication.getInstance().setMediaListJson(new Gson().toJson(episodes));
            Bundle bundle = new Bundle();
            bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
            intent.putExtra("whatfrom", "seriesseasons").putExtra("position", episodes.indexOf(episode)).putExtra("bundledata", bundle);
        }
        if (saveRecent) {
            PlayerHelper.saveRecentChannel(context, connectionInfoModel, episode);
        }
        context.startActivity(intent);
    }
}
