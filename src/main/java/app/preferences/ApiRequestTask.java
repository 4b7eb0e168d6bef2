/*
 * Adapts this class's Callback to FetchTask.Callback so callers implement the renamed methods
 * while FetchTask drives the request. Each FetchTask hook forwards one to one to the matching
 * method of the given callback.
 */
package app.preferences;

import android.app.Activity;

import java.util.HashMap;

import app.player.shared.core.common.FetchTask;
import okhttp3.RequestBody;

/**
 * A FetchTask whose callback takes the request body and hears onStart, then onSuccess and
 * onFinish, or onError.
 */
public class ApiRequestTask extends FetchTask {

    public interface Callback {
        RequestBody getRequestBody();

        HashMap<String, String> getHeaders();

        void onStart();

        void onSuccess(String response);

        void onFinish();

        void onError(String errorMsg);
    }

    public ApiRequestTask(Activity activity, int requestCode, String url, HashMap<String, String> params, final Callback callback) {
        // A new adapter is built for each task and captures callback. onComplete maps to onFinish,
        // onPreExecute to onStart, onResult to onSuccess, onError to onError, and getBody to
        // getRequestBody.
        super(activity, requestCode, url, params, new FetchTask.Callback() {
            @Override
            public void onComplete() {
                callback.onFinish();
            }

            @Override
            public void onPreExecute() {
                callback.onStart();
            }

            @Override
            public void onResult(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public RequestBody getBody() {
                return callback.getRequestBody();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return callback.getHeaders();
            }
        });
    }
}
