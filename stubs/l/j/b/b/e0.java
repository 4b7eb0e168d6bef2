// Stand-in for ExoPlayer's ExoPlayerFactory under its shrunk name.
package l.j.b.b;

import android.content.Context;

import l.j.b.b.x1.i_2;

public class e0 {
    public static f1 f(Context context, b0 renderersFactory, i_2 trackSelector) {
        return new f1();
    }
}
