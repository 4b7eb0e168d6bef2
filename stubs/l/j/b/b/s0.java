// Stand-in for ExoPlayer's PlaybackParameters under its shrunk name.
package l.j.b.b;

public class s0 {
}
