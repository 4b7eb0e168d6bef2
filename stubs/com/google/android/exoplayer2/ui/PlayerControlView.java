// Stand-in for ExoPlayer's PlayerControlView: its VisibilityListener.
package com.google.android.exoplayer2.ui;


public class PlayerControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
