// Stand-in for ExoPlayer's C under its shrunk name: generateAudioSessionIdV21.
package l.j.b.b;

import android.content.Context;
import android.media.AudioManager;

public class w_2 {
    public static int a(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
    }
}
