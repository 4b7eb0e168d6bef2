// Stand-in for ExoPlayer's ProgressiveMediaSource under its shrunk name, with its Factory.
package l.j.b.b.v1;

import android.net.Uri;

import l.j.b.b.p1.f_2;
import l.j.b.b.z1.p_2;

public class r0 extends j0 {
    public r0(Uri uri) {
        super(uri);
    }

    public static class a {
        public a(p_2.a dataSourceFactory, f_2 extractorsFactory) {
        }

        public r0 c(Uri uri) {
            return new r0(uri);
        }
    }
}
