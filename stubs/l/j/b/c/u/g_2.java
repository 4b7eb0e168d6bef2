// Stand-in for the Play services OnSuccessListener under its shrunk name.
package l.j.b.c.u;

public interface g_2<T> {
    void onSuccess(T result);
}
