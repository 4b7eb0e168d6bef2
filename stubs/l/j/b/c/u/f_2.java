// Stand-in for the Play services OnFailureListener under its shrunk name.
package l.j.b.c.u;

public interface f_2 {
    void onFailure(Exception e);
}
