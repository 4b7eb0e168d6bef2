// Stand-in for ExoPlayer's PlaybackPreparer under its shrunk name.
package l.j.b.b;

public interface t0 {
    void e();
}
