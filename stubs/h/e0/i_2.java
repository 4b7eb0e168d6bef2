// Stand-in for Room's EntityInsertionAdapter under its shrunk name: the members the app calls, handed on to androidx.room.
package h.e0;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public abstract class i_2<T> {
    public final EntityInsertionAdapter<T> adapter;

    public i_2(v_2 database) {
        adapter = new EntityInsertionAdapter<T>(database) {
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

    public void i(T entity) {
        adapter.insert(entity);
    }

    public void h(List<? extends T> entities) {
        adapter.insert(entities);
    }
}
