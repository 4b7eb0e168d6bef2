/*
 * Formats today's date once, in the constructor, in the device locale and the preference timezone,
 * so the text stays fixed after midnight.
 */
package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvobex.iptv.player.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Today's date in the saved timezone, beside the clock.
 */
public class WDate extends TextView {

    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
        // A timezone id that TimeZone doesn't recognise falls back to GMT.
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPreferences().getTimeZone()));
        setText(format.format(new Date()));
    }
}
