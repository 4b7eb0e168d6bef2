// Stand-in for Room's EntityDeletionOrUpdateAdapter under its shrunk name: the members the app calls, handed on to androidx.room.
package h.e0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class h_2<T> {
    public final EntityDeletionOrUpdateAdapter<T> adapter;

    public h_2(v_2 database) {
        adapter = new EntityDeletionOrUpdateAdapter<T>(database) {
            @Override
            protected String createQuery() {
                return d();
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, T entity) {
                g(new h.h0.a.h_2(stmt), entity);
            }
        };
    }

    public abstract String d();

    public abstract void g(h.h0.a.h_2 statement, T entity);

    public int h(T entity) {
        return adapter.handle(entity);
    }
}
