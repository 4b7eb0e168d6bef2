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
import u.f0;
import u.g0;
import u.h0;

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

        g0 getBody();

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
    public static String fetch(String url, HashMap<String, String> headers, g0 body) throws IOException {
        f0.a builder = new f0.a().B(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.n(header.getKey(), header.getValue());
            }
        }
        if (body != null) {
            builder.i(body);
        } else {
            builder.g();
        }
        h0 response = HttpClientProvider.getClient().a(builder.b()).execute();
        if (response.e0() != 200 || response.T() == null) {
            throw new IOException("HTTP " + response.e0());
        }
        InputStream input = response.T().a();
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
