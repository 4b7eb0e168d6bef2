// Stand-in for Room's RoomDatabase under its shrunk name: the members the app calls, handed on to androidx.room.
package h.e0;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public abstract class v_2 extends RoomDatabase {
    public void b() {
        beginTransaction();
    }

    public void v() {
        setTransactionSuccessful();
    }

    public void h() {
        endTransaction();
    }

    public Cursor r(y statement) {
        return query(statement.query);
    }
}
