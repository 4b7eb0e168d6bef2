// Stand-in for RxAndroid's AndroidSchedulers under its shrunk name: c() runs on the main thread.
package p.c.s0.d;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a {
    public static Scheduler c() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
