// Stand-in for ExoPlayer's AdaptiveTrackSelection, with its Factory.
package com.google.android.exoplayer2.trackselection;


public class AdaptiveTrackSelection {
    public static class Factory {
    }
}
