// Stand-in for ExoPlayer's ExoPlaybackException under its shrunk name.
package l.j.b.b;

public class c0 extends Exception {
}
