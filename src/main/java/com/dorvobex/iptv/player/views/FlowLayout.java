package com.dorvobex.iptv.player.views;

/**
 * The multi-screen layout; the settings store reads its default layout number.
 */
public class FlowLayout {
    public static final int DEFAULT_LAYOUT = 1;
}
