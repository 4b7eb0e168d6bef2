/*
 * Writes and reads the per-playlist account rows of XstreamUserInfoModel through the Room database
 * given to the constructor. insert adds one row in its own transaction and never replaces one, so
 * a playlist can gather several rows over time. getByConnectionId picks one of them, the row with
 * the highest uid, and maps it into a model. Both methods use the same column names, which must
 * match AppDatabase's table definition.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.XstreamUserInfoModel;

/**
 * Data access of the portal accounts of the saved playlists (table XstreamUserInfoModel).
 */
public final class XstreamUserInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<XstreamUserInfoModel> insertionAdapter;

    public XstreamUserInfoDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<XstreamUserInfoModel>(database) {
            @Override
            public String createQuery() {
                // Ten placeholders for ten columns. A uid of 0 becomes NULL through nullif so
                // SQLite assigns the id, while a uid already present aborts the insert.
                return "INSERT OR ABORT INTO `XstreamUserInfoModel`(`uid`,`connection_id`,`user_name`,`account_status`,`expiry_date`,`is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, XstreamUserInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                // The connection id is bound unconditionally as a long, unlike the text fields
                // below, which bind NULL when absent.
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getUser_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUser_name());
                }
                if (entity.getAccount_status() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAccount_status());
                }
                if (entity.getExpiry_date() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExpiry_date());
                }
                if (entity.getIs_trial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIs_trial());
                }
                if (entity.getActive_connection() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getActive_connection());
                }
                if (entity.getCreated_at() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreated_at());
                }
                if (entity.getMax_connection() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMax_connection());
                }
                if (entity.getTimezone() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTimezone());
                }
            }
        };
    }

    public void insert(XstreamUserInfoModel entity) {
        // The transaction makes the insert all-or-nothing: an exception skips
        // setTransactionSuccessful, and endTransaction then rolls back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The account saved last for the playlist, or null.
     */
    public XstreamUserInfoModel getByConnectionId(long connectionId) {
        // Sorting by uid descending with LIMIT 1 returns this playlist's row with the highest id;
        // for example, rows 3 and 5 with connection 2 give row 5. One bind argument is declared
        // for the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM XstreamUserInfoModel WHERE connection_id = ? ORDER BY uid DESC LIMIT 1", 1);
        _statement.bindLong(1, connectionId);
        final Cursor _cursor = database.query(_statement);
        try {
            XstreamUserInfoModel _item = null;
            // moveToFirst is false on an empty result, which leaves _item null for a playlist with
            // no account row.
            if (_cursor.moveToFirst()) {
                _item = new XstreamUserInfoModel();
                    // Columns are found by name. NULL text columns map to null strings, and a
                    // missing column throws IllegalArgumentException.
                    _item.setUid(_cursor.getLong(_cursor.getColumnIndexOrThrow("uid")));
                    _item.setConnection_id(_cursor.getLong(_cursor.getColumnIndexOrThrow("connection_id")));
                    _item.setUser_name(_cursor.getString(_cursor.getColumnIndexOrThrow("user_name")));
                    _item.setAccount_status(_cursor.getString(_cursor.getColumnIndexOrThrow("account_status")));
                    _item.setExpiry_date(_cursor.getString(_cursor.getColumnIndexOrThrow("expiry_date")));
                    _item.setIs_trial(_cursor.getString(_cursor.getColumnIndexOrThrow("is_trial")));
                    _item.setActive_connection(_cursor.getString(_cursor.getColumnIndexOrThrow("active_connection")));
                    _item.setCreated_at(_cursor.getString(_cursor.getColumnIndexOrThrow("created_at")));
                    _item.setMax_connection(_cursor.getString(_cursor.getColumnIndexOrThrow("max_connection")));
                    _item.setTimezone(_cursor.getString(_cursor.getColumnIndexOrThrow("timezone")));
            }
            return _item;
        } finally {
            // Closed and released in the finally block, so the pooled query goes back even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
