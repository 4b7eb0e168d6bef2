// Stand-in for the Play services Task under its shrunk name: completes once and calls its listeners on the main thread.
package l.j.b.c.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class l_2<T> {
    public boolean complete;
    public boolean successful;
    public T result;
    public Exception exception;
    public final List<Runnable> pending = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean v() {
        return successful;
    }

    public l_2<T> g(Activity activity, final f_2 listener) {
        whenComplete(() -> {
            if (!successful) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public l_2<T> j(Activity activity, final g_2<T> listener) {
        whenComplete(() -> {
            if (successful) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public l_2<T> d(Activity activity, final e_2<T> listener) {
        whenComplete(() -> listener.a(this));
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
