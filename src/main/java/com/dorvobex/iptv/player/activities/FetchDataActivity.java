/*
 * Launched with a connection and a media_type extra. It runs saveData on the AsyncTask thread
 * pool, and saveData fetches the category list and then the stream list through playerApi and
 * getAction. Category ids are mapped to names and to their position in the response, and each
 * stream becomes a model row that carries both. The old rows are cleared or replaced only after
 * both fetches have been parsed. onPostExecute then reports success or failure through the
 * activity result and a toast. isLive247Available and playerApi are static, so other screens use
 * them without starting this activity.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.yugo.fourfive.player.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.common.FetchTask;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Downloads one media type of a playlist from its portal's player_api.php and stores it in
 * place of the playlist's earlier rows: live (the channels of 24/7 categories go to the 24/7
 * table), 24_7, movie or series. It shows its progress, then finishes; a failure is reported.
 */
public class FetchDataActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    public boolean fromMain, isFromSetting, isRefresh;
    /**
     * Written on the worker thread when saveData throws and read in onPostExecute on the main
     * thread; AsyncTask orders these two steps.
     */
    public String errorMessage;

    /**
     * Whether the playlist has channels of 24/7 categories.
     */
    public static boolean isLive247Available(ConnectionInfoModel connectionInfoModel) {
        // Queries the 24/7 table on the calling thread; a null connection returns false without
        // any query.
        return connectionInfoModel != null && !AppDatabase.getInstance(MyApplication.getInstance())
                .liveChannel247Dao.getByConnection(connectionInfoModel.getUid()).isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        // String.valueOf turns a missing extra into the text "null". The switch in saveData sends
        // that to its default branch, which throws, so the run counts as a failure.
        mediaType = String.valueOf(getIntent().getStringExtra("media_type"));
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        isFromSetting = getIntent().getBooleanExtra("isfromsetting", false);
        isRefresh = getIntent().getBooleanExtra("isrefresh", false);
        fetchData();
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchData() {
        // The network and database work runs on the thread pool; only onPostExecute touches the
        // UI.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    saveData();
                    return true;
                } catch (Exception e) {
                    // String.valueOf keeps a null exception message as the text "null", so the
                    // toast always has something to show.
                    errorMessage = String.valueOf(e.getMessage());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean done) {
                if (!done) {
                    Toast.makeText(FetchDataActivity.this, getString(R.string.str_error_unknown) + " " + errorMessage, Toast.LENGTH_LONG).show();
                }
                // The caller gets RESULT_OK only when every step of saveData completed; the
                // activity finishes either way.
                setResult(done ? RESULT_OK : RESULT_CANCELED);
                finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public JSONArray getAction(String action) throws Exception {
        // FetchTask.fetch gets null for its other two arguments. The response has to be a
        // top-level JSON array, or the JSONArray constructor throws and the whole fetch fails.
        return new JSONArray(FetchTask.fetch(playerApi(connectionInfoModel, action).build().toString(), null, null));
    }

    /**
     * The playlist's player_api.php address for an action, with its credentials.
     */
    public static Uri.Builder playerApi(ConnectionInfoModel connectionInfoModel, String action) {
        // appendQueryParameter encodes each value, so credentials containing & or spaces stay
        // intact. Callers can append more parameters, as the series screen does with series_id.
        return Uri.parse(connectionInfoModel.getDomain_url() + "/player_api.php").buildUpon()
                .appendQueryParameter("username", connectionInfoModel.getUsername())
                .appendQueryParameter("password", connectionInfoModel.getPassword())
                .appendQueryParameter("action", action);
    }

    /**
     * category_id to category name; the order of the categories is their default index.
     */
    public Map<String, String> getCategories(String action, List<String> order) throws Exception {
        JSONArray categories = getAction(action);
        Map<String, String> names = new HashMap<>();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            // A duplicate category_id overwrites the earlier name while order gets the id a second
            // time, so indexOf later returns its first position.
            names.put(category.optString("category_id"), category.optString("category_name"));
            // order is an out-parameter: ids are appended in response order, and the caller turns
            // each stream's category id into its index in this list.
            order.add(category.optString("category_id"));
        }
        return names;
    }

    public void saveData() throws Exception {
        AppDatabase db = AppDatabase.getInstance(this);
        long uid = connectionInfoModel.getUid();
        List<String> order = new ArrayList<>();
        // The switch compares strings with equals. mediaType is never null here, because onCreate
        // wraps it with String.valueOf.
        switch (mediaType) {
            case "live":
            case "24_7": {
                Map<String, String> categories = getCategories("get_live_categories", order);
                Set<String> categories247 = new HashSet<>();
                for (Map.Entry<String, String> category : categories.entrySet()) {
                    // A category counts as 24/7 when its name contains the text 24/7 anywhere; for
                    // example, "Movies 24/7" qualifies.
                    if (category.getValue().contains("24/7")) {
                        categories247.add(category.getKey());
                    }
                }
                JSONArray streams = getAction("get_live_streams");
                List<LiveChannelModel> live = new ArrayList<>();
                List<LiveChannelModel247> live247 = new ArrayList<>();
                for (int i = 0; i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    String categoryId = stream.optString("category_id");
                    // Creating the 24/7 subtype here lets one set of setters fill both kinds of
                    // channel; instanceof sorts them further down.
                    LiveChannelModel channel = categories247.contains(categoryId) ? new LiveChannelModel247() : new LiveChannelModel();
                    channel.setConnection_id(uid);
                    channel.setCategory_id(categoryId);
                    // A category_id missing from the category list gives a null category name, and
                    // indexOf gives -1 as the default index.
                    channel.setCategory_name(categories.get(categoryId));
                    channel.setDefault_category_index(order.indexOf(categoryId));
                    // optLong and optString fall back to 0 and an empty string for missing keys,
                    // so a partial stream object still produces a row.
                    channel.setNum(stream.optLong("num"));
                    channel.setName(stream.optString("name"));
                    channel.setStream_type(stream.optString("stream_type"));
                    channel.setStream_id(stream.optString("stream_id"));
                    channel.setStream_icon(stream.optString("stream_icon"));
                    channel.setEpg_channel_id(stream.optString("epg_channel_id"));
                    channel.setAdded(stream.optString("added"));
                    channel.setCustom_sid(stream.optString("custom_sid"));
                    channel.setDirect_source(stream.optString("direct_source"));
                    channel.setTv_archive_duration(stream.optString("tv_archive_duration"));
                    // Only a tv_archive value of exactly 1 turns on catch-up; a missing key gives
                    // 0, which means false.
                    channel.setArchive(stream.optInt("tv_archive") == 1);
                    if (channel instanceof LiveChannelModel247) {
                        live247.add((LiveChannelModel247) channel);
                    } else {
                        live.add(channel);
                    }
                }
                // The clearing happens only after both downloads have been parsed, so a network or
                // parse failure earlier leaves the previous rows in place.
                db.clearLiveCategories(uid);
                db.liveChannel247Dao.insertAll(live247);
                // For 24_7, the regular channels parsed above are not stored, and the live table
                // and its update time stay as they were.
                if (mediaType.equals("live")) {
                    db.clearLiveStreams(uid);
                    db.liveChannelDao.insertAll(live);
                    // The timestamp is written only on live refreshes and is in milliseconds since
                    // the epoch.
                    db.connectionInfoDao.updateLastLiveUpdatedTime(uid, System.currentTimeMillis());
                }
                break;
            }
            case "movie": {
                Map<String, String> categories = getCategories("get_vod_categories", order);
                JSONArray streams = getAction("get_vod_streams");
                List<VodModel> movies = new ArrayList<>();
                for (int i = 0; i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    VodModel movie = new VodModel();
                    movie.setConnection_id(uid);
                    movie.setCategory_id(stream.optString("category_id"));
                    movie.setCategory_name(categories.get(movie.getCategory_id()));
                    movie.setDefault_category_index(order.indexOf(movie.getCategory_id()));
                    movie.setNum(stream.optLong("num"));
                    movie.setName(stream.optString("name"));
                    movie.setStream_type(stream.optString("stream_type"));
                    movie.setStream_id(stream.optString("stream_id"));
                    movie.setStream_icon(stream.optString("stream_icon"));
                    // optDouble defaults to 0 and the cast truncates, so a rating of 7.8 becomes
                    // 7, and 4.5 on the five-point scale becomes 4.
                    movie.setRating((int) stream.optDouble("rating", 0));
                    movie.setRating_5based((int) stream.optDouble("rating_5based", 0));
                    movie.setAdded(stream.optString("added"));
                    movie.setCustom_sid(stream.optString("custom_sid"));
                    movie.setContainer_extension(stream.optString("container_extension"));
                    movie.setDirect_source(stream.optString("direct_source"));
                    movies.add(movie);
                }
                db.vodModelDao.saveForConnection(movies, uid);
                break;
            }
            case "series": {
                Map<String, String> categories = getCategories("get_series_categories", order);
                JSONArray streams = getAction("get_series");
                List<SeriesModel> seriesList = new ArrayList<>();
                for (int i = 0; i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    SeriesModel series = new SeriesModel();
                    series.setConnection_id(uid);
                    series.setCategory_id(stream.optString("category_id"));
                    series.setCategory_name(categories.get(series.getCategory_id()));
                    series.setDefault_category_index(order.indexOf(series.getCategory_id()));
                    series.setNum(stream.optLong("num"));
                    series.setName(stream.optString("name"));
                    series.setSeries_id(stream.optString("series_id"));
                    // The series cover goes into the stream_icon field, the same icon field that
                    // the other media types fill.
                    series.setStream_icon(stream.optString("cover"));
                    series.setPlot(stream.optString("plot"));
                    series.setCast(stream.optString("cast"));
                    series.setDirector(stream.optString("director"));
                    series.setGenre(stream.optString("genre"));
                    series.setReleaseDate(stream.optString("releaseDate"));
                    series.setLast_modified(stream.optString("last_modified"));
                    series.setRating((int) stream.optDouble("rating", 0));
                    series.setRating_5based((int) stream.optDouble("rating_5based", 0));
                    JSONArray backdrops = stream.optJSONArray("backdrop_path");
                    // backdrop_path is an array; only its first element is kept, and a missing or
                    // empty array stores null.
                    series.setBackdrop_path(backdrops != null && backdrops.length() > 0 ? backdrops.getString(0) : null);
                    series.setYoutube_trailer(stream.optString("youtube_trailer"));
                    series.setEpisode_run_time(stream.optString("episode_run_time"));
                    seriesList.add(series);
                }
                db.seriesDao.replaceSeries(seriesList, uid);
                break;
            }
            default:
                // Any other media type fails the run, and because the exception message is the
                // type itself, onPostExecute shows that type as the error text.
                throw new IllegalArgumentException(mediaType);
        }
    }
}
