// Stand-in for RxJava 2's Schedulers under its shrunk name: d() is Schedulers.io().
package p.c.e1;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class b {
    public static Scheduler d() {
        return Schedulers.io();
    }
}
