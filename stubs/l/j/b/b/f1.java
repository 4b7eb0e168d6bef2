// Stand-in for ExoPlayer's SimpleExoPlayer under its shrunk name: no playback. It keeps the source,
// play/pause, position and volume that the app reads back, and tells its listeners, on the main
// thread, that a prepared source is ready, as the real player does.
package l.j.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import l.j.b.b.k1.i_2;
import l.j.b.b.v1.j0;

public class f1 implements u0 {
    public final List<u0.d_2> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public j0 mediaSource;
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    public long position;
    public long duration;
    public float volume = 1f;
    public int repeatMode;
    public boolean released;

    public static class b {
        public b(Context context) {
        }

        public b g(l.j.b.b.x1.i_2 trackSelector) {
            return this;
        }

        public f1 a() {
            return new f1();
        }
    }

    public void k0(u0.d_2 listener) {
        listeners.add(listener);
    }

    public void T(i_2 audioAttributes, boolean handleAudioFocus) {
    }

    public void f(float volume) {
        this.volume = volume;
    }

    public void h(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Listeners hear of it only when it changes, as with the real player.
     */
    public void z(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public boolean a0() {
        return playWhenReady;
    }

    public void G(j0 mediaSource) {
        this.mediaSource = mediaSource;
        position = 0;
        playbackState = STATE_READY;
        notifyState();
    }

    public void W() {
        if (mediaSource != null) {
            playbackState = STATE_READY;
            notifyState();
        }
    }

    public void stop() {
        playbackState = STATE_IDLE;
        notifyState();
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public void notifyState() {
        final boolean ready = playWhenReady;
        final int state = playbackState;
        for (final u0.d_2 listener : new ArrayList<>(listeners)) {
            handler.post(() -> listener.M(ready, state));
        }
    }
}
