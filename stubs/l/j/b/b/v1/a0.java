// Stand-in for ExoPlayer's ExtractorMediaSource under its shrunk name, with its Factory: the source
// keeps the data source factory it loads through.
package l.j.b.b.v1;

import android.net.Uri;

import l.j.b.b.z1.p_2;

public class a0 extends j0 {
    public p_2.a dataSourceFactory;

    public a0(Uri uri) {
        super(uri);
    }

    public static class d_2 {
        public final p_2.a dataSourceFactory;

        public d_2(p_2.a dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public a0 c(Uri uri) {
            a0 source = new a0(uri);
            source.dataSourceFactory = dataSourceFactory;
            return source;
        }
    }
}
