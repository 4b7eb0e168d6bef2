/*
 * Stores the plugin list in the PluginsModel table. Each insert and the full delete run in their
 * own transaction, using statements compiled once per DAO. getAll reads every row back through
 * query, which maps columns by name and always closes the cursor and releases the query, even when
 * mapping throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access of the plugins the config document lists (table PluginsModel).
 */
public final class PluginsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PluginsModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public PluginsDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PluginsModel>(database) {
            @Override
            public String createQuery() {
                // An ids value of 0 is sent as NULL so that the database assigns the key. Under OR
                // ABORT, a constraint conflict throws instead of replacing a row.
                return "INSERT OR ABORT INTO `PluginsModel`(`ids`,`name`,`pkg_name`,`version`,`status`,`apk_url`,`playstore_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PluginsModel entity) {
                statement.bindLong(1, entity.getIds());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getPkg_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPkg_name());
                }
                // version is a nullable Long: a missing version binds NULL, whereas unboxing null
                // here would throw.
                if (entity.getVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getVersion());
                }
                // The status flag is stored as 1 or 0.
                statement.bindLong(5, entity.isStatus() ? 1 : 0);
                if (entity.getApk_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getApk_url());
                }
                if (entity.getPlaystore_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPlaystore_url());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PluginsModel";
            }
        };
    }

    public void insert(PluginsModel entity) {
        database.beginTransaction();
        try {
            // If the insert throws, the transaction ends without being marked successful and the
            // insert is rolled back.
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
            // Released after the transaction ends, even on failure, so the shared delete statement
            // stays usable.
            deleteAllStatement.release(_stmt);
        }
    }

    public List<PluginsModel> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM PluginsModel", 0));
    }

    public List<PluginsModel> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            // getCount sizes the list up front, and a query lacking any of the seven columns
            // throws from getColumnIndexOrThrow.
            final List<PluginsModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PluginsModel _item = new PluginsModel();
                _item.setIds(_cursor.getLong(_cursor.getColumnIndexOrThrow("ids")));
                _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
                _item.setPkg_name(_cursor.getString(_cursor.getColumnIndexOrThrow("pkg_name")));
                // A NULL version reads back as null rather than 0; any other value is boxed from
                // the long.
                _item.setVersion(_cursor.isNull(_cursor.getColumnIndexOrThrow("version")) ? null : _cursor.getLong(_cursor.getColumnIndexOrThrow("version")));
                _item.setStatus(_cursor.getInt(_cursor.getColumnIndexOrThrow("status")) != 0);
                _item.setApk_url(_cursor.getString(_cursor.getColumnIndexOrThrow("apk_url")));
                _item.setPlaystore_url(_cursor.getString(_cursor.getColumnIndexOrThrow("playstore_url")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object goes back to Room's pool, so it must not be used after this.
            _statement.release();
        }
    }
}
