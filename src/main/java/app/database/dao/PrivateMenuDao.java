/*
 * Stores and reads rows of the PrivateMenuModel table through a Room database passed in by the
 * caller. The constructor prepares a reusable insert adapter and a shared delete statement. insert
 * and deleteAll each run inside their own transaction. getAll builds a pooled query that query
 * maps into model objects and then releases. Callers that replace the menu call deleteAll before
 * inserting, as AppDatabase.insertPrivateMenu does.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.PrivateMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access of the private menu apps of the config document (table PrivateMenuModel).
 */
public final class PrivateMenuDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PrivateMenuModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public PrivateMenuDao(final RoomDatabase database) {
        this.database = database;
        // Binds one entity per insert call; the column order in the SQL must match bind indexes 1
        // to 6.
        this.insertionAdapter = new EntityInsertionAdapter<PrivateMenuModel>(database) {
            @Override
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
                // A nonzero uid is inserted as given, and one already in the table makes OR ABORT
                // fail the insert with a constraint error. For example, uid 0 gives a new row,
                // while uid 5 throws when row 5 exists.
                return "INSERT OR ABORT INTO `PrivateMenuModel`(`uid`,`addition_app_icon`,`addition_app_name`,`addition_app_pkg`,`addition_app_url`,`addition_app_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PrivateMenuModel entity) {
                statement.bindLong(1, entity.getUid());
                // Each nullable text field binds SQL NULL when unset, because bindString is given
                // only non-null strings.
                if (entity.getAddition_app_icon() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAddition_app_icon());
                }
                if (entity.getAddition_app_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddition_app_name());
                }
                if (entity.getAddition_app_pkg() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddition_app_pkg());
                }
                if (entity.getAddition_app_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAddition_app_url());
                }
                if (entity.getAddition_app_status() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAddition_app_status());
                }
            }
        };
        // One compiled DELETE is reused across calls: acquire hands it out and release returns it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PrivateMenuModel";
            }
        };
    }

    public void insert(PrivateMenuModel entity) {
        // Without setTransactionSuccessful before endTransaction the insert is rolled back, so an
        // exception from the adapter leaves the table unchanged.
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll() {
        // Acquired before the transaction and released in the finally block even when the delete
        // throws, so the shared statement is never left checked out.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row, but AUTOINCREMENT keeps counting from the highest uid ever used,
            // so new rows do not reuse old ids.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    public List<PrivateMenuModel> getAll() {
        // Takes zero bind arguments; the query object comes from Room's pool, and query hands it
        // back.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM PrivateMenuModel", 0));
    }

    public List<PrivateMenuModel> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            // Sized by the row count so the list does not grow while filling; an empty table gives
            // an empty list, never null.
            final List<PrivateMenuModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PrivateMenuModel _item = new PrivateMenuModel();
                // Columns are looked up by name, so SELECT * column order does not matter, but a
                // missing column throws IllegalArgumentException. NULL text columns come back as
                // null strings.
                _item.setUid(_cursor.getLong(_cursor.getColumnIndexOrThrow("uid")));
                _item.setAddition_app_icon(_cursor.getString(_cursor.getColumnIndexOrThrow("addition_app_icon")));
                _item.setAddition_app_name(_cursor.getString(_cursor.getColumnIndexOrThrow("addition_app_name")));
                _item.setAddition_app_pkg(_cursor.getString(_cursor.getColumnIndexOrThrow("addition_app_pkg")));
                _item.setAddition_app_url(_cursor.getString(_cursor.getColumnIndexOrThrow("addition_app_url")));
                _item.setAddition_app_status(_cursor.getString(_cursor.getColumnIndexOrThrow("addition_app_status")));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping throws,
            // so the statement must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }
}
