/*
 * Downloads an XMLTV programme guide for one connection, turns each programme into an EPGModel,
 * and saves the batch to the app database. It reports progress to the live screens by broadcast.
 * onHandleIntent reads the connection and the caller from the intent, picks the guide URL and
 * hands it to fetchEpg, which parses on one AsyncTask and inserts on a second. Statuses go out
 * through broadcastStatus as running, then completed or failed, and a static handler and runnable
 * repeat running each second until one of the other two arrives. The static forwarding methods let
 * the anonymous tasks reach the service's members.
 */
package com.dorvobex.iptv.player.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;

import app.iptv.player.core.database.AppDatabase;
import lib.core.app.base.common.TimeUtils;
import app.player.shared.core.utils.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class EpgDownloadService extends IntentService {

    public static final String TAG = "EpgDownloadService";

    /**
     * Set from each intent in onHandleIntent. A task copies it when the task is created, so a
     * later intent that replaces it does not change a download already under way.
     */
    public ConnectionInfoModel connectionInfo;
    public EpgDownloadService self = this;
    /**
     * The caller tag from the intent, sent with every status broadcast.
     */
    public String from;

    /**
     * Static, so every instance shares the handler and the one statusRunnable field, and each new
     * running status overwrites that field with a new repeat.
     */
    public static final Handler handler = new Handler();
    public static Runnable statusRunnable;

    public EpgDownloadService() {
        super("EpgDownloadService");
    }

    // entry that fills a gap between two programmes of the same channel
    private EPGModel createPlaceholderEpg(String epgChannelId, long startTime, long endTime) {
        EPGModel model = new EPGModel();
        model.setConnection_id(connectionInfo.getUid());
        model.setStart_time(startTime);
        model.setEnd_time(endTime);
        // A fixed title marks the gap, and no description is set.
        model.setProgramme_title("No Programme Found.");
        model.setEpg_channel_id(epgChannelId);
        return model;
    }

    /**
     * This forwarder and the ones below let the anonymous tasks call the service's own members.
     */
    public static void sendStatus(EpgDownloadService service, String status) {
        service.broadcastStatus(status);
    }

    public static ConnectionInfoModel getConnectionInfo(EpgDownloadService service) {
        return service.connectionInfo;
    }

    public static EPGModel createPlaceholderEpgFor(EpgDownloadService service, String epgChannelId, long startTime, long endTime) {
        return service.createPlaceholderEpg(epgChannelId, startTime, endTime);
    }

    public static EpgDownloadService getSelf(EpgDownloadService service) {
        return service.self;
    }

    public static String getFrom(EpgDownloadService service) {
        return service.from;
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchEpg(String finalUrl) {
        new AsyncTask<Void, Void, Void>() {
            // Each download keeps its own programmes and playlist, so an intent handled while
            // this one parses does not mix into them.
            ArrayList<EPGModel> epgList = null;
            // Read once, when the task is built, on the thread that called fetchEpg.
            final ConnectionInfoModel connectionInfo = getConnectionInfo(EpgDownloadService.this);

            @Override
            protected Void doInBackground(Void... voids) {
                try {

                    String url = finalUrl;
                    DebugLog.log("fetch1231_" + "epg1234_ssssss", String.valueOf(url));
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    XmlPullParser xpp = factory.newPullParser();
                    URL feedUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) feedUrl.openConnection();
                    // getInputStream throws IOException for failures such as an unreachable host
                    // or an error status, and that lands in the failed branch.
                    connection.connect();
                    InputStream is = connection.getInputStream();

                    // Decodes the stream as UTF-8 whatever charset the server reports.
                    xpp.setInput(is, "UTF-8");
                    int eventType = xpp.getEventType();
                    String tagName = "";
                    String text = "";
                    EPGModel epgModel = null;
                    epgList = new ArrayList<>();
                    // Sent only once the stream is open, so a connection that fails sends failed
                    // alone.
                    sendStatus(EpgDownloadService.this,"running");
                    while (eventType != XmlPullParser.END_DOCUMENT) {

                        // getName is null on text events, which is why tagName is compared only
                        // inside the tag cases.
                        tagName = xpp.getName();

                        switch (eventType) {
                            case XmlPullParser.START_TAG:

                                if (tagName.equalsIgnoreCase("programme")) {
                                    epgModel = new EPGModel();
                                    epgModel.setConnection_id(connectionInfo.getUid());
                                    // Start and stop come from the programme's attributes and are
                                    // converted by TimeUtils.parseTime; the channel attribute
                                    // links the entry to a channel id.
                                    epgModel.setStart_time(TimeUtils.parseTime(xpp.getAttributeValue(null, "start")));
                                    epgModel.setEnd_time(TimeUtils.parseTime(xpp.getAttributeValue(null, "stop")));
                                    epgModel.setEpg_channel_id(xpp.getAttributeValue(null, "channel"));
                                }
                                break;
                            case XmlPullParser.TEXT:
                                // Keeps the latest text, which the closing title or desc tag then
                                // copies into the current programme.
                                text = xpp.getText();
                                break;
                            case XmlPullParser.END_TAG:

                                if (tagName.equalsIgnoreCase("programme")) {
                                    if (epgModel != null) {
                                        // Compared only with the last entry added, so gaps are
                                        // filled only between consecutive programmes of one
                                        // channel. Example: last ends at 1000 and the next starts
                                        // at 1300, so a placeholder from 1000 to 1300 goes in
                                        // between. Overlapping programmes leave no gap.
                                        if (epgList.size() > 0) {
                                            EPGModel lastEpg = epgList.get(epgList.size() - 1);
                                            if (lastEpg.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                if (lastEpg.getEnd_time() < epgModel.getStart_time()) {
                                                    EPGModel placeholder = createPlaceholderEpgFor(EpgDownloadService.this,lastEpg.getEpg_channel_id(), lastEpg.getEnd_time(), epgModel.getStart_time());
                                                    // Replaces the id taken from the service field with
                                                    // this task's own copy, which stays on the
                                                    // download's connection.
                                                    placeholder.setConnection_id(connectionInfo.getUid());
                                                    epgList.add(placeholder);
                                                }
                                            }
                                        }
                                        epgList.add(epgModel);
                                        // Clearing the entry makes title or desc tags outside a
                                        // programme find null and be skipped.
                                        epgModel = null;
                                    }
                                } else if (tagName.equalsIgnoreCase("title")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_title(text);
                                    }
                                } else if (tagName.equalsIgnoreCase("desc")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_desc(text);
                                    }
                                }

                                break;
                            default:
                                break;
                        }
                        eventType = xpp.next();
                    }
                } catch (XmlPullParserException e) {
                    DebugLog.log("epg1234_" + "eee111", String.valueOf(e));
                    e.printStackTrace();
                    // Drops any programmes parsed before the error, so none of them are saved.
                    epgList = null;
                    sendStatus(EpgDownloadService.this,"failed");
                } catch (IOException e) {
                    DebugLog.log("epg1234_" + "eee2222", String.valueOf(e));
                    e.printStackTrace();
                    epgList = null;
                    sendStatus(EpgDownloadService.this,"failed");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // A failed download has said so and saves nothing.
                if (epgList == null)
                    return;

                // onPostExecute runs on the main thread, so the insert moves to a second task on
                // the thread pool.
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... voids) {
                        if (epgList != null && !epgList.isEmpty()) {
                            // Placeholders go in with the real programmes, in parse order.
                            AppDatabase.getInstance(getSelf(EpgDownloadService.this)).epgDao.insertAll(epgList);
                            epgList.clear();
                            // Clearing and nulling let the list be freed once it is saved.
                            epgList = null;
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        // Sent after every download that did not fail, an empty feed included,
                        // and it stops the repeat loop.
                        sendStatus(EpgDownloadService.this,"completed");
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void notifyEpgDownloaded() {
        DebugLog.log("fetch1231_", "Success");
        Intent intent = new Intent();
        intent.setAction("com.multiiptv.m3u.xstream.epg_downloaded");
    }

    /**
     * Sends an EPGSERVICE broadcast that carries status and from, and manages the one-second
     * repeat. Example: running is sent at once, again about 1000 ms later and every 1000 ms after
     * that, until completed or failed removes the pending repeat.
     */
    private void broadcastStatus(String status){
        Log.e(TAG, "sendBroadcast: status:"+status );
        Intent intent = new Intent();
        // The live screens listen for EPGSERVICE; "from" tells them who asked.
        intent.setAction("EPGSERVICE");
        intent.putExtra("status",status);
        intent.putExtra("from",from);
        sendBroadcast(intent);

        // keep re-broadcasting the running status every second
        if (status.equalsIgnoreCase("running")) {
            // Each repeat reads from again through getFrom, while the first broadcast used the
            // value it had at call time.
            statusRunnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction("EPGSERVICE");
                    intent.putExtra("status",status);
                    intent.putExtra("from",getFrom(EpgDownloadService.this));
                    sendBroadcast(intent);
                    // Reposts itself, so the chain runs until removeCallbacks clears the pending
                    // post.
                    handler.postDelayed(statusRunnable, 1000);
                }
            };
            handler.postDelayed(statusRunnable, 1000);
        }
        if(status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("failed")){
            handler.removeCallbacks(statusRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending repeat so no more running broadcasts go out after the service is
        // destroyed.
        handler.removeCallbacks(statusRunnable);
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Both extras are read fresh for each intent; a missing connection leaves connectionInfo
        // null, and then nothing is fetched or broadcast.
        connectionInfo = intent.getParcelableExtra("connectionInfoModel");
        from = intent.getStringExtra("from");
        try {
            Log.e(TAG, "onHandleIntent: load epg" );

            if (connectionInfo != null) {
                String url;
                // A portal type builds the guide address from the domain plus xmltv.php, with
                // username and password as query values. Any other type uses the stored EPG URL as
                // it is.
                if (connectionInfo.getType().equals("portal")) {
                    url = connectionInfo.getDomain_url() + "/xmltv.php?username=" + connectionInfo.getUsername() + "&password=" + connectionInfo.getPassword();
                    DebugLog.log("fetch1231_" + "Epg123_url_123_", String.valueOf(url));
                } else {
                    url = connectionInfo.getEpg_url();
                }
                // Returns as soon as the download task starts, so onHandleIntent ends while the
                // guide is still loading.
                fetchEpg(url);
            }
        } catch (Exception e) {
            // Errors here, such as a null type, are only logged, and no status is broadcast.
            Log.e(TAG, "onHandleIntent: catch:"+e.getMessage() );
        }
    }
}
