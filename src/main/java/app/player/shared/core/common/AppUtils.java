package app.player.shared.core.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dorvobex.iptv.player.MyApplication;

import java.util.Locale;

import app.iptv.player.core.database.AppDatabase;

/**
 * The start's helpers: the downloaded design images and the chosen language.
 */
public class AppUtils {

    /**
     * Shows the stored design image of the type, or the fallback drawable when none is stored.
     */
    public static void loadImage(Context context, String type, ImageView imageView, int fallback) {
        byte[] image = AppDatabase.getInstance(context).getAppDesignData(type);
        if (image != null) {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } else {
            imageView.setImageResource(fallback);
        }
    }

    /**
     * Applies the stored language code to the app's resources.
     */
    public static void applyLanguage(Context context) {
        Locale locale = new Locale(MyApplication.getInstance().getPreferences().getLanguageCode());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
