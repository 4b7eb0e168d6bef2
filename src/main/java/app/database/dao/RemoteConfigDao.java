/*
 * Gives one DAO class for any table with the columns uid and remoteconfig, taking the table name
 * and a factory for the row type at construction. The name is spliced into the insert, delete and
 * select SQL. factory builds each row object while reading, so the returned list holds the
 * caller's own subtype. insert and deleteAll each run in a transaction, and getAll feeds query,
 * which releases the pooled statement.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Data access of a stored config table: the remote config kept for a start without Firebase
 * (RemoteConfigModelFordb), or the config document kept for a start without the server
 * (ResponseModelFordb), which has the same columns.
 */
public final class RemoteConfigDao<T extends RemoteConfigModelFordb> {
    public final RoomDatabase database;
    public final String table;
    /**
     * Called once per cursor row in query. It must return a new object each time, since each row's
     * values are set on the object it gives, and a shared instance would make every list entry the
     * last row.
     */
    public final Supplier<T> factory;
    public final EntityInsertionAdapter<T> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public RemoteConfigDao(final RoomDatabase database, final String table, Supplier<T> factory) {
        this.database = database;
        this.table = table;
        this.factory = factory;
        this.insertionAdapter = new EntityInsertionAdapter<T>(database) {
            @Override
            public String createQuery() {
                // A uid of 0 becomes NULL so SQLite assigns a new id, and an existing nonzero uid
                // aborts the insert; the remoteconfig text may be null.
                return "INSERT OR ABORT INTO `" + table + "`(`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, T entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getRemoteconfig() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRemoteconfig());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SharedSQLiteStatement compiles this on first acquire, so a table name that does
                // not exist fails in deleteAll rather than in the constructor.
                return "DELETE FROM `" + table + "`";
            }
        };
    }

    public void insert(T entity) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll() {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    public List<T> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "`", 0));
    }

    public List<T> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final List<T> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // factory decides the element type, for example ResponseModelFordb::new for the
                // response table, so T matches the table being read.
                final T _item = factory.get();
                _item.setUid(_cursor.getLong(_cursor.getColumnIndexOrThrow("uid")));
                _item.setRemoteconfig(_cursor.getString(_cursor.getColumnIndexOrThrow("remoteconfig")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
