// Stand-in for ExoPlayer's Player, with its EventListener (every callback a no-op by default).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onSeekProcessed() {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        /**
         * Here both overloads are independent no-ops, unlike ExoPlayer, whose two-argument default
         * passes the single window's manifest on to this one.
         */
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }
    }
}
