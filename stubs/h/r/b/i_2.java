// Stand-in for FragmentManager under its shrunk name: hands on to androidx.fragment.
package h.r.b;

import androidx.fragment.app.FragmentManager;

public class i_2 {
    public final FragmentManager fragmentManager;

    public i_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public r_2 b() {
        return new r_2(fragmentManager.beginTransaction());
    }
}
