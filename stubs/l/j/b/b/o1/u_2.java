// Stand-in for ExoPlayer's DrmSessionManager under its shrunk name.
package l.j.b.b.o1;

public interface u_2<T> {
}
