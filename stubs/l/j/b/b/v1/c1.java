// Stand-in for ExoPlayer's TrackGroupArray under its shrunk name.
package l.j.b.b.v1;

public class c1 {
}
