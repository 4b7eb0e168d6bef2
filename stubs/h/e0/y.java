// Stand-in for Room's RoomSQLiteQuery under its shrunk name: the members the app calls, handed on to androidx.room.
package h.e0;

import androidx.room.RoomSQLiteQuery;

public class y {
    public final RoomSQLiteQuery query;

    public y(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static y e(String sql, int argumentCount) {
        return new y(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }
}
