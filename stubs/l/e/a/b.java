// Stand-in for Glide under its shrunk name: a tiny loader. D(context).load(url).a(options).r1(view)
// shows the placeholder, fetches the image on a background thread and shows it, or the error
// image when the fetch fails.
package l.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import l.e.a.u.h_2;

public class b {
    public String url;
    public h_2 options = new h_2();

    public static b D(Context context) {
        return new b();
    }

    public b load(String url) {
        this.url = url;
        return this;
    }

    public b a(h_2 options) {
        this.options = options;
        return this;
    }

    public void r1(final ImageView view) {
        view.setImageResource(options.placeholder);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // the error image stays
            }
            final Bitmap loaded = bitmap;
            view.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                } else {
                    view.setImageResource(options.error);
                }
            });
        });
    }
}
