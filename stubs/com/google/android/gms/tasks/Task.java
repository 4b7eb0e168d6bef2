// Stand-in for the Play services Task: completes once and calls its listeners on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    public boolean complete;
    public boolean successful;
    public T result;
    public Exception exception;
    public final List<Runnable> pending = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * The activity is ignored, so the listener is not removed when the activity stops, unlike Play
     * services.
     */
    public Task<T> addOnFailureListener(Activity activity, final OnFailureListener listener) {
        whenComplete(() -> {
            if (!successful) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public Task<T> addOnSuccessListener(Activity activity, final OnSuccessListener<T> listener) {
        whenComplete(() -> {
            if (successful) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, final OnCompleteListener<T> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public synchronized void whenComplete(Runnable listener) {
        if (complete) {
            handler.post(listener);
        } else {
            pending.add(listener);
        }
    }

    public synchronized void setResult(T value) {
        result = value;
        successful = true;
        finish();
    }

    public synchronized void setException(Exception error) {
        exception = error;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable listener : pending) {
            handler.post(listener);
        }
        pending.clear();
    }
}
