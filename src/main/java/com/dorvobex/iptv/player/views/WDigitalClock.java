/*
 * Shows the time from CommonMethods.getTimeFormat and, while attached to a window, rewrites it
 * each second through a self-posting Runnable.
 */
package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

import app.util.CommonMethods;

/**
 * A clock showing the time in the saved clock format and timezone, updated every second.
 */
public class WDigitalClock extends TextView {

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            setText(currentTime());
            // Reposting itself keeps the tick going; each tick runs 1000 ms after the previous one
            // ran, so small delays add up.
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
        return CommonMethods.getTimeFormat(getContext()).format(new Date());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback on detach stops the loop, so a detached view does not keep
        // rescheduling itself.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
