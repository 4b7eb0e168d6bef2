/*
 * Reads the connection and a movie or series model from the intent and fills in the title and
 * plot; the play button branches on the model's type. A movie goes straight to VideoPlayerActivity
 * with a stream URL from PlayerHelper and the movie player saved in settings. A series first
 * fetches get_series_info off the main thread, takes one season's episodes and hands them, with
 * the first episode, to AppUtils.openEpisode.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.PlayerModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yugo.fourfive.player.R;

import java.util.List;
import java.util.TreeMap;

import app.iptv.player.core.utils.AppUtils;
import app.player.shared.core.common.FetchTask;
import app.preferences.PlayerHelper;

/**
 * A movie or series: its title, poster and plot. Play starts the movie, or a series' first
 * episode with its season after it, in the video player.
 */
public class MovieSeriesDetailActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    public BaseModel mediaModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series_detail);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaModel = getIntent().getParcelableExtra("media_model");
        // Any model that is not a VodModel is treated as a series, so any other BaseModel subtype
        // would fail the SeriesModel cast.
        boolean movie = mediaModel instanceof VodModel;
        ((TextView) findViewById(R.id.tv_title)).setText(movie ? ((VodModel) mediaModel).getName() : ((SeriesModel) mediaModel).getName());
        ((TextView) findViewById(R.id.tv_plot)).setText(movie ? "" : ((SeriesModel) mediaModel).getPlot());
        findViewById(R.id.btn_play).setOnClickListener(v -> {
            if (movie) {
                playMovie((VodModel) mediaModel);
            } else {
                playFirstEpisode((SeriesModel) mediaModel);
            }
        });
    }

    public void playMovie(VodModel movie) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(movie.getName());
        // The container_extension from the VOD list sets the URL's file suffix; for example,
        // stream 42 with mkv ends in /42.mkv.
        playerModel.setMedia_url(PlayerHelper.buildStreamUrl(this, connectionInfoModel, "movie", movie.getStream_id(), movie.getContainer_extension()));
        // The player setting for movies travels inside the PlayerModel to the video player.
        playerModel.setWhat(MyApplication.getInstance().getPreferences().getPlayerForMovie());
        startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("player_model", playerModel));
    }

    /**
     * The series' episodes come from the portal's get_series_info, seasons in order; each is given
     * its series' id, which the video player reads when it plays on.
     */
    @SuppressLint("StaticFieldLeak")
    public void playFirstEpisode(SeriesModel series) {
        // playerApi supplies the credentials and the action, and series_id is appended as one more
        // encoded query parameter.
        String url = FetchDataActivity.playerApi(connectionInfoModel, "get_series_info")
                .appendQueryParameter("series_id", series.getSeries_id()).build().toString();
        new AsyncTask<Void, Void, List<SeriesInfoModel.Episodes>>() {
            @Override
            protected List<SeriesInfoModel.Episodes> doInBackground(Void... voids) {
                try {
                    // The response's episodes object maps season keys to arrays of episodes. A
                    // missing object or a non-JSON response throws, and the catch below handles
                    // it.
                    JsonObject seasons = JsonParser.parseString(FetchTask.fetch(url, null, null)).getAsJsonObject().getAsJsonObject("episodes");
                    // TreeMap sorts the season keys as strings and firstKey takes the lowest, so
                    // keys 1 and 2 give 1. With no seasons at all, firstKey throws
                    // NoSuchElementException, which is caught as a failure.
                    String first = new TreeMap<>(seasons.asMap()).firstKey();
                    // The anonymous TypeToken subclass keeps the generic List type, so Gson builds
                    // Episodes objects rather than maps.
                    List<SeriesInfoModel.Episodes> episodes = new Gson().fromJson(seasons.get(first), new TypeToken<List<SeriesInfoModel.Episodes>>() {
                    }.getType());
                    for (SeriesInfoModel.Episodes episode : episodes) {
                        episode.series_id = series.getSeries_id();
                    }
                    return episodes;
                } catch (Exception e) {
                    // Every failure, whether from the network or from parsing, becomes null, which
                    // onPostExecute reports as no data.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<SeriesInfoModel.Episodes> episodes) {
                if (episodes == null || episodes.isEmpty()) {
                    Toast.makeText(MovieSeriesDetailActivity.this, R.string.str_no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the first episode and passes the whole season list along with it, together
                // with the series player setting and true as the last argument.
                AppUtils.openEpisode(MovieSeriesDetailActivity.this, connectionInfoModel, episodes.get(0),
                        MyApplication.getInstance().getPreferences().getPlayerForSeries(), episodes, true);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
