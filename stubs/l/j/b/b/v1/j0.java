// Stand-in for ExoPlayer's MediaSource under its shrunk name: the source's URI.
package l.j.b.b.v1;

import android.net.Uri;

public class j0 {
    public final Uri uri;

    public j0(Uri uri) {
        this.uri = uri;
    }
}
