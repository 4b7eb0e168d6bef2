// Stand-in for ExoPlayer's DefaultDataSourceFactory under its shrunk name: it keeps the User-Agent; no network.
package l.j.b.b.z1;

import android.content.Context;

public class w_2 implements p_2.a {
    public final String userAgent;

    public w_2(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
