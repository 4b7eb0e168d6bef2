// Stand-in for Glide: a tiny loader. with(context).load(url).apply(options).into(view)
// shows the placeholder, fetches the image on a background thread and shows it, or the error
// image when the fetch fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.request.RequestOptions;

public class Glide {
    public String url;
    public RequestOptions options = new RequestOptions();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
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
