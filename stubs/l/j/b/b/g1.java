// Stand-in for ExoPlayer's Timeline under its shrunk name.
package l.j.b.b;

public class g1 {
}
