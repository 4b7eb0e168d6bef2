// Stand-in for androidx.sqlite's SupportSQLiteStatement under its shrunk name: the members the app calls, handed on to the real statement.
package h.h0.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
