// Stand-in for RxJava 2's Disposable under its shrunk name, handing on to io.reactivex's.
package p.c.u0;

import io.reactivex.disposables.Disposable;

public class c {
    public final Disposable disposable;

    public c(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        disposable.dispose();
    }
}
