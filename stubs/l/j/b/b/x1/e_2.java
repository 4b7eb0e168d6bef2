// Stand-in for ExoPlayer's AdaptiveTrackSelection under its shrunk name, with its Factory.
package l.j.b.b.x1;

public class e_2 {
    public static class d_2 {
    }
}
