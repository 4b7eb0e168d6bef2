// Stand-in for ExoPlayer's DefaultExtractorsFactory under its shrunk name.
package l.j.b.b.p1;

public class f_2 {
}
