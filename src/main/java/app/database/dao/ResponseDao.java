package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.ResponseModelFordb;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access of the config document kept for a start without the server (table ResponseModelFordb).
 */
public final class ResponseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ResponseModelFordb> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ResponseDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ResponseModelFordb>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ResponseModelFordb`(`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ResponseModelFordb entity) {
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
                return "DELETE FROM ResponseModelFordb";
            }
        };
    }

    public void insert(ResponseModelFordb entity) {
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

    public List<ResponseModelFordb> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM ResponseModelFordb", 0));
    }

    public List<ResponseModelFordb> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final List<ResponseModelFordb> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ResponseModelFordb _item = new ResponseModelFordb();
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
