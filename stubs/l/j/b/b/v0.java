// Stand-in for the companion of ExoPlayer's Player.EventListener default methods under its shrunk name: each does nothing.
package l.j.b.b;

import l.j.b.b.v1.c1;
import l.j.b.b.x1.o_2;

public class v0 {
    public static void a(u0.d_2 listener, boolean isPlaying) {
    }

    public static void c(u0.d_2 listener, s0 playbackParameters) {
    }

    public static void d(u0.d_2 listener, int reason) {
    }

    public static void g(u0.d_2 listener, int reason) {
    }

    public static void h(u0.d_2 listener, int repeatMode) {
    }

    public static void i(u0.d_2 listener) {
    }

    public static void j(u0.d_2 listener, boolean shuffleModeEnabled) {
    }

    public static void k(u0.d_2 listener, g1 timeline, int reason) {
    }

    public static void l(u0.d_2 listener, g1 timeline, Object manifest, int reason) {
    }

    public static void m(u0.d_2 listener, c1 trackGroups, o_2 trackSelections) {
    }
}
