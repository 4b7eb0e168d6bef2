/*
 * Reads and writes saved playlists with SQL on the ConnectionInfoModel table of the given Room
 * database. The inserter and the two shared statements are compiled once in the constructor and
 * reused for as long as the DAO lives. Each insert, full delete and last-live-update stamp runs in
 * its own transaction. getAll hands its query to query, which builds one model per cursor row by
 * column name and always closes the cursor and returns the query to Room's pool. getConnectionId
 * finds the newest uid for a name and URL.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access of the saved playlists (table ConnectionInfoModel).
 */
public final class ConnectionInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ConnectionInfoModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement updateLastLiveUpdatedTimeStatement;

    public ConnectionInfoDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ConnectionInfoModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends a uid of 0 as NULL, so a model not yet stored gets its key
                // from the database instead of 0. Under OR ABORT, a constraint conflict throws
                // rather than replacing the row.
                return "INSERT OR ABORT INTO `ConnectionInfoModel`(`uid`,`friendly_name`,`type`,`domain_url`,`epg_url`,`username`,`password`,`epg_mode`,`epg_offset`,`group_channel_numbering`,`online`,`expire_date`,`last_live_updated_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the model to the 13 placeholders in column order: null strings as NULL, the
            // online flag as 1 or 0, and the two times as plain longs.
            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                if (entity.getDomain_url() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEpg_mode());
                }
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGroup_channel_numbering());
                }
                statement.bindLong(11, entity.isOnline() ? 1 : 0);
                statement.bindLong(12, entity.getExpire_date());
                statement.bindLong(13, entity.getLast_live_updated_time());
            }
        };
        // Shared statements are compiled on the first acquire and handed out again while free, so
        // every caller must release them when done.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ConnectionInfoModel";
            }
        };
        this.updateLastLiveUpdatedTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ConnectionInfoModel SET last_live_updated_time = ? WHERE uid = ?";
            }
        };
    }

    public void insert(ConnectionInfoModel entity) {
        database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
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
            // The statement is released in finally, after the transaction ends, so it stays
            // reusable even when the delete fails.
            deleteAllStatement.release(_stmt);
        }
    }

    public List<ConnectionInfoModel> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel", 0));
    }

    /**
     * The uid of the playlist saved last under the name and URL, or -1.
     */
    public long getConnectionId(String friendlyName, String domainUrl) {
        // The highest uid wins: if rows 3 and 7 share the name and URL, 7 is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid FROM ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? ORDER BY uid DESC LIMIT 1", 2);
        _statement.bindString(1, friendlyName);
        _statement.bindString(2, domainUrl);
        final Cursor _cursor = database.query(_statement);
        try {
            // An empty cursor gives -1, and moveToFirst has to succeed before getLong may read
            // column 0.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : -1;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public void updateLastLiveUpdatedTime(long uid, long time) {
        final SupportSQLiteStatement _stmt = updateLastLiveUpdatedTimeStatement.acquire();
        database.beginTransaction();
        try {
            // Parameter 1 is the time and 2 is the uid, matching the SET and WHERE order; an
            // unknown uid updates no row and raises nothing.
            _stmt.bindLong(1, time);
            _stmt.bindLong(2, uid);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateLastLiveUpdatedTimeStatement.release(_stmt);
        }
    }

    public List<ConnectionInfoModel> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            // getCount sizes the list up front. Columns are found by name, so a query that lacks
            // any of the thirteen columns throws from getColumnIndexOrThrow.
            final List<ConnectionInfoModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item = new ConnectionInfoModel();
                _item.setUid(_cursor.getLong(_cursor.getColumnIndexOrThrow("uid")));
                _item.setFriendly_name(_cursor.getString(_cursor.getColumnIndexOrThrow("friendly_name")));
                _item.setType(_cursor.getString(_cursor.getColumnIndexOrThrow("type")));
                _item.setDomain_url(_cursor.getString(_cursor.getColumnIndexOrThrow("domain_url")));
                _item.setEpg_url(_cursor.getString(_cursor.getColumnIndexOrThrow("epg_url")));
                _item.setUsername(_cursor.getString(_cursor.getColumnIndexOrThrow("username")));
                _item.setPassword(_cursor.getString(_cursor.getColumnIndexOrThrow("password")));
                _item.setEpg_mode(_cursor.getString(_cursor.getColumnIndexOrThrow("epg_mode")));
                _item.setEpg_offset(_cursor.getString(_cursor.getColumnIndexOrThrow("epg_offset")));
                _item.setGroup_channel_numbering(_cursor.getString(_cursor.getColumnIndexOrThrow("group_channel_numbering")));
                // online is stored as an integer, and any non-zero value reads back as true.
                _item.setOnline(_cursor.getInt(_cursor.getColumnIndexOrThrow("online")) != 0);
                _item.setExpire_date(_cursor.getLong(_cursor.getColumnIndexOrThrow("expire_date")));
                _item.setLast_live_updated_time(_cursor.getLong(_cursor.getColumnIndexOrThrow("last_live_updated_time")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // release returns the query object to Room's pool, so it must not be used after this.
            _statement.release();
        }
    }
}
