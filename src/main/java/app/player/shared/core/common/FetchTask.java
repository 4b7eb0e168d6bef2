package app.player.shared.core.common;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.network.HttpClientProvider;
import app.player.shared.core.utils.DebugLog;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches a URL in the background: a GET, or a POST when the callback gives a body, with the
 * callback's headers. The callback hears onPreExecute, then onResult with the body and
 * onComplete, or onError with a message.
 */
public class FetchTask extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void onComplete();

        void onPreExecute();

        void onResult(String response);

        void onError(String message);

        RequestBody getBody();

        HashMap<String, String> getHeaders();
    }

    public Activity activity;
    public int requestCode;
    public String url;
    public HashMap<String, String> params;
    public Callback callback;
    public String errorMessage;

    /**
     * requestCode and params are kept with the task; no caller reads them back.
     */
    public FetchTask(Activity activity, int requestCode, String url, HashMap<String, String> params, Callback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return fetch(url, callback.getHeaders(), callback.getBody());
        } catch (Exception e) {
            DebugLog.log("FetchTask", String.valueOf(e));
            errorMessage = String.valueOf(e.getMessage());
            return null;
        }
    }

    /**
     * The body of a GET, or of a POST when body is given; an answer other than 200 throws.
     */
    public static String fetch(String url, HashMap<String, String> headers, RequestBody body) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (body != null) {
            builder.post(body);
        } else {
            builder.get();
        }
        Response response = HttpClientProvider.getClient().newCall(builder.build()).execute();
        if (response.code() != 200 || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        InputStream input = response.body().byteStream();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
        input.close();
        return output.toString("UTF-8");
    }

    @Override
    protected void onPostExecute(String response) {
        if (response == null) {
            callback.onError(errorMessage);
        } else {
            callback.onResult(response);
            callback.onComplete();
        }
    }
}
