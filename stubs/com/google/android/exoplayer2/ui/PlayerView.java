// Stand-in for ExoPlayer's PlayerView: a plain View that keeps its player, preparer, controller
// listener and error message; it draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    public SimpleExoPlayer player;
    public PlaybackPreparer playbackPreparer;
    public PlayerControlView.VisibilityListener controllerVisibilityListener;
    public CharSequence customErrorMessage;
    public boolean controllerShown;
    public boolean paused;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; ExoPlayer's view also wires it to its video surface and controller.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setCustomErrorMessage(CharSequence message) {
        this.customErrorMessage = message;
    }

    public void hideController() {
        controllerShown = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
