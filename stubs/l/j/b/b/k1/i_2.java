// Stand-in for ExoPlayer's AudioAttributes under its shrunk name.
package l.j.b.b.k1;

public class i_2 {
    public static final i_2 f = new i_2();
}
