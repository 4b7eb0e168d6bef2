// Stand-in for Room's SharedSQLiteStatement under its shrunk name: the members the app calls, handed on to androidx.room.
package h.e0;

import androidx.room.SharedSQLiteStatement;

public abstract class a0 {
    public final SharedSQLiteStatement statement;

    public a0(v_2 database) {
        statement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return d();
            }
        };
    }

    public abstract String d();

    public h.h0.a.h_2 a() {
        return new h.h0.a.h_2(statement.acquire());
    }

    public void f(h.h0.a.h_2 stmt) {
        statement.release(stmt.statement);
    }
}
