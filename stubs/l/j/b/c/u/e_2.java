// Stand-in for the Play services OnCompleteListener under its shrunk name.
package l.j.b.c.u;

public interface e_2<T> {
    void a(l_2<T> task);
}
