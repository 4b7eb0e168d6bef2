// Stand-in for the libVLC player view: no playback. It keeps the source, headers, play/pause,
// position and controller state that the app reads back, and tells its listener, on the main
// thread, that a new source has started, as the real player does.
package com.fof.android.vlcplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class VLCPlayer extends FrameLayout {

    public interface VlcEventchangerLisener {
        void OnStarted();

        void OnStopped();

        void OnEndedReached();

        void OnVout();
    }

    public static final long SEEK_STEP_MS = 10000;

    public VlcEventchangerLisener vlcEventchangerLisener;
    public boolean isPrepared;
    public boolean playing;
    public boolean liveContent;
    public boolean onCast;
    public boolean controllerShown;
    public boolean initialized;
    public Uri source;
    public Map<String, String> headers;
    public long position;
    public final TextView mediaNameTextView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VLCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mediaNameTextView = new TextView(context);
        addView(mediaNameTextView);
    }

    public void initPlayer() {
        initialized = true;
    }

    public void setLiveContent(boolean liveContent) {
        this.liveContent = liveContent;
    }

    public void setSource(Uri source, Map<String, String> headers, VlcEventchangerLisener listener) {
        if (listener != null) {
            vlcEventchangerLisener = listener;
        }
        this.source = source;
        this.headers = headers;
        position = 0;
        isPrepared = true;
        playing = true;
        handler.post(() -> {
            if (vlcEventchangerLisener != null) {
                vlcEventchangerLisener.OnStarted();
                vlcEventchangerLisener.OnVout();
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void playpauseonclick() {
        playing = !playing;
    }

    public void stop() {
        playing = false;
        if (vlcEventchangerLisener != null) {
            vlcEventchangerLisener.OnStopped();
        }
    }

    public void reset() {
        source = null;
        isPrepared = false;
    }

    public void release() {
        stop();
        reset();
    }

    public void playingoncast(boolean onCast) {
        this.onCast = onCast;
    }

    public String getTrackInfo(String type) {
        return "";
    }

    public TextView getMediaNameTextView() {
        return mediaNameTextView;
    }

    public boolean isControllerShown() {
        return controllerShown;
    }

    public void hideControl() {
        controllerShown = false;
    }

    public void moveForward() {
        position += SEEK_STEP_MS;
    }

    public void moveBackward() {
        position = Math.max(0, position - SEEK_STEP_MS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        controllerShown = true;
        return true;
    }
}
