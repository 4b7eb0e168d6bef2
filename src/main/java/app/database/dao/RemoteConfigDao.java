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

/**
 * Data access of the remote config kept for a start without Firebase (table RemoteConfigModelFordb).
 */
public final class RemoteConfigDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RemoteConfigModelFordb> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public RemoteConfigDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RemoteConfigModelFordb>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `RemoteConfigModelFordb`(`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemoteConfigModelFordb entity) {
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
                return "DELETE FROM RemoteConfigModelFordb";
            }
        };
    }

    public void insert(RemoteConfigModelFordb entity) {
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

    public List<RemoteConfigModelFordb> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM RemoteConfigModelFordb", 0));
    }

    public List<RemoteConfigModelFordb> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final List<RemoteConfigModelFordb> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RemoteConfigModelFordb _item = new RemoteConfigModelFordb();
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
