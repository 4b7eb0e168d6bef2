// Stand-in for FragmentTransaction under its shrunk name: hands on to androidx.fragment.
package h.r.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class r_2 {
    public final FragmentTransaction transaction;

    public r_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public r_2 y(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public int m() {
        return transaction.commit();
    }
}
