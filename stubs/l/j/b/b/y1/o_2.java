// Stand-in for ExoPlayer's PlayerControlView under its shrunk name: its VisibilityListener.
package l.j.b.b.y1;

public class o_2 {
    public interface d_2 {
        void k(int visibility);
    }
}
