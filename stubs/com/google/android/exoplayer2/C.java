// Stand-in for ExoPlayer's C: generateAudioSessionIdV21.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;

public class C {
    public static int generateAudioSessionIdV21(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
    }
}
