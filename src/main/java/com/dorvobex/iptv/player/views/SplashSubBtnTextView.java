/*
 * Lays out an icon and then a label inside itself, and makes the whole view focusable and
 * clickable so it acts as one button.
 */
package com.dorvobex.iptv.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A button of an icon and a label.
 */
public class SplashSubBtnTextView extends LinearLayout {

    public ImageView imageView;
    public TextView textView;

    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(imageView);
        addView(textView);
    }

    /**
     * Sets gravity, text and icon; the icon gets a square box of iconSize pixels per side.
     */
    public void setContent(String text, int gravity, int icon, int iconSize) {
        setGravity(gravity);
        textView.setText(text);
        imageView.setImageResource(icon);
        imageView.setLayoutParams(new LayoutParams(iconSize, iconSize));
    }
}
