// Stand-in for ExoPlayer's DataSource under its shrunk name, with its Factory.
package l.j.b.b.z1;

public interface p_2 {
    interface a {
    }
}
