// Stand-in for ExoPlayer's DefaultTrackSelector under its shrunk name: it keeps its parameters.
package l.j.b.b.x1;

import android.content.Context;

public class i_2 {
    public d_2 parameters = new d_2(0);

    public i_2() {
    }

    public i_2(Context context, l.j.b.b.x1.e_2.d_2 trackSelectionFactory) {
    }

    public void S(d_2 parameters) {
        this.parameters = parameters;
    }

    public static class d_2 {
        public final int tunnelingAudioSessionId;

        public d_2(int tunnelingAudioSessionId) {
            this.tunnelingAudioSessionId = tunnelingAudioSessionId;
        }
    }

    public static class e_2 {
        public int tunnelingAudioSessionId;

        public e_2(Context context) {
        }

        public e_2 Q(int audioSessionId) {
            tunnelingAudioSessionId = audioSessionId;
            return this;
        }

        public d_2 a() {
            return new d_2(tunnelingAudioSessionId);
        }
    }
}
