// Stand-in for ConstraintSet under its shrunk name: hands on to androidx.constraintlayout.
package h.i.e;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class e_2 extends ConstraintSet {
    public void A(ConstraintLayout layout) {
        clone(layout);
    }

    public void z(Context context, int layoutRes) {
        clone(context, layoutRes);
    }

    public void l(ConstraintLayout layout) {
        applyTo(layout);
    }
}
