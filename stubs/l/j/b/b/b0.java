// Stand-in for ExoPlayer's DefaultRenderersFactory under its shrunk name; it renders nothing.
package l.j.b.b;

import android.content.Context;

public class b0 {
    public b0(Context context) {
    }
}
