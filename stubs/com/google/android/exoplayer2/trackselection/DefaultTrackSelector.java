// Stand-in for ExoPlayer's DefaultTrackSelector: it keeps its parameters.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public Parameters parameters = new Parameters(0);

    public DefaultTrackSelector() {
    }

    /**
     * Both arguments are ignored here; ExoPlayer uses the factory for adaptive track selections.
     */
    public DefaultTrackSelector(Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public static class Parameters {
        public final int tunnelingAudioSessionId;

        public Parameters(int tunnelingAudioSessionId) {
            this.tunnelingAudioSessionId = tunnelingAudioSessionId;
        }
    }

    public static class ParametersBuilder {
        public int tunnelingAudioSessionId;

        public ParametersBuilder(Context context) {
        }

        public ParametersBuilder setTunnelingAudioSessionId(int audioSessionId) {
            tunnelingAudioSessionId = audioSessionId;
            return this;
        }

        public Parameters build() {
            return new Parameters(tunnelingAudioSessionId);
        }
    }
}
