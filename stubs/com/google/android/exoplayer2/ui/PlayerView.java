// Stand-in for ExoPlayer's PlayerView: a plain View that keeps its player, preparer, controller
// listener and error message; it draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import l.j.b.b.f1;
import l.j.b.b.t0;
import l.j.b.b.y1.o_2;

public class PlayerView extends FrameLayout {
    public f1 player;
    public t0 playbackPreparer;
    public o_2.d_2 controllerVisibilityListener;
    public CharSequence customErrorMessage;
    public boolean controllerShown;
    public boolean paused;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f1 player) {
        this.player = player;
    }

    public void setPlaybackPreparer(t0 playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public void setControllerVisibilityListener(o_2.d_2 listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setCustomErrorMessage(CharSequence message) {
        this.customErrorMessage = message;
    }

    public void w() {
        controllerShown = false;
    }

    public void C() {
        paused = true;
    }

    public void D() {
        paused = false;
    }
}
