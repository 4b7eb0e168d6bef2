package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvobex.iptv.player.MyApplication;
import com.yugo.fourfive.player.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A clock showing the time in the saved clock format and timezone, updated every second.
 */
public class WDigitalClock extends TextView {

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            setText(currentTime());
            postDelayed(this, 1000);
        }
    };

    public WDigitalClock(Context context) {
        this(context, null);
    }

    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(currentTime());
    }

    public String currentTime() {
        boolean twelveHour = getContext().getString(R.string.setting_12_hour)
                .equals(MyApplication.getInstance().getPreferences().getTimeFormat());
        SimpleDateFormat format = new SimpleDateFormat(twelveHour ? "hh:mm a" : "HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPreferences().getTimeZone()));
        return format.format(new Date());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
