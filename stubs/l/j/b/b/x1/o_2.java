// Stand-in for ExoPlayer's TrackSelectionArray under its shrunk name.
package l.j.b.b.x1;

public class o_2 {
}
