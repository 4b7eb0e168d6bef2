// Stand-in for ExoPlayer's SimpleExoPlayer: no playback. It keeps the source,
// play/pause, position and volume that the app reads back, and tells its listeners, on the main
// thread, that a prepared source is ready, as the real player does.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer implements Player {
    public final List<Player.EventListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaSource mediaSource;
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    public long position;
    public long duration;
    public float volume = 1f;
    public int repeatMode;
    public boolean released;

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The selector is ignored here; ExoPlayer's builder hands it to the player.
         */
        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Empty here; ExoPlayer applies the attributes and, when asked, handles audio focus.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Listeners hear of it only when it changes, as with the real player.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        position = 0;
        // Jumps straight to STATE_READY, whereas ExoPlayer first reports STATE_BUFFERING while it
        // loads.
        playbackState = STATE_READY;
        notifyState();
    }

    public void retry() {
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
        for (final Player.EventListener listener : new ArrayList<>(listeners)) {
            handler.post(() -> listener.onPlayerStateChanged(ready, state));
        }
    }
}
