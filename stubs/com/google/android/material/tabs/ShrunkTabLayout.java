// Stand-in for Material's TabLayout as the app calls it, with shrunk members: y(i) is getTabAt(i),
// and its f() the tab's view. Hands on to com.google.android.material.tabs.TabLayout.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShrunkTabLayout extends TabLayout {

    public ShrunkTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public g y(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : new g(tab);
    }

    public static class g {
        public final Tab tab;

        public g(Tab tab) {
            this.tab = tab;
        }

        public View f() {
            return tab.view;
        }
    }
}
