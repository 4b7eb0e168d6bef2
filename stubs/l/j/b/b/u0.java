// Stand-in for ExoPlayer's Player under its shrunk name, with its EventListener (every callback a no-op by default).
package l.j.b.b;

import l.j.b.b.v1.c1;
import l.j.b.b.x1.o_2;

public interface u0 {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface d_2 {
        default void U(boolean isPlaying) {
        }

        default void e(boolean isLoading) {
        }

        default void b(s0 playbackParameters) {
        }

        default void d(int reason) {
        }

        default void E(c0 error) {
        }

        default void M(boolean playWhenReady, int playbackState) {
        }

        default void C(int reason) {
        }

        default void z(int repeatMode) {
        }

        default void G() {
        }

        default void n(boolean shuffleModeEnabled) {
        }

        default void i(g1 timeline, int reason) {
        }

        default void P(g1 timeline, Object manifest, int reason) {
        }

        default void v(c1 trackGroups, o_2 trackSelections) {
        }
    }
}
