// Stand-in for RxJava 2's Observable under its shrunk name, handing on to io.reactivex.Observable.
package p.c;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import p.c.u0.c;

public class b0<T> {
    public final Observable<T> observable;

    public b0(Observable<T> observable) {
        this.observable = observable;
    }

    public static b0<Long> e3(long period, TimeUnit unit) {
        return new b0<>(Observable.interval(period, unit));
    }

    public b0<T> H5(Scheduler scheduler) {
        return new b0<>(observable.subscribeOn(scheduler));
    }

    public b0<T> Z3(Scheduler scheduler) {
        return new b0<>(observable.observeOn(scheduler));
    }

    public c C5(Consumer<? super T> onNext) {
        return new c(observable.subscribe(onNext));
    }
}
