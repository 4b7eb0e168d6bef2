/*
 * Reads and writes the live channels of playlists in a table whose name is fixed at construction,
 * which lets one class serve two tables that share the same columns. The supplier creates the
 * model type that query fills. Inserts and deletes by playlist run in transactions, using
 * statements compiled once per DAO. getByConnection, getGroups and getByCategory each build a
 * query, bind the playlist id and pass it to query, which maps rows by column name.
 * updateFavourite writes its flag straight to the writable database.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Data access of a live channel table: LiveChannelModel, or LiveChannelModel247 for the channels
 * of 24/7 categories, which has the same columns.
 */
public final class LiveChannelDao<T extends LiveChannelModel> {
    public final RoomDatabase database;
    public final String table;
    public final Supplier<T> factory;
    public final EntityInsertionAdapter<T> insertionAdapter;
    public final SharedSQLiteStatement deleteByConnectionStatement;

    public LiveChannelDao(final RoomDatabase database, final String table, Supplier<T> factory) {
        this.database = database;
        this.table = table;
        this.factory = factory;
        this.insertionAdapter = new EntityInsertionAdapter<T>(database) {
            @Override
            public String createQuery() {
                // The table name is pasted into the SQL, so it must name a table with exactly
                // these 20 columns. A uid of 0 goes in as NULL so that the database assigns the
                // key.
                return "INSERT OR ABORT INTO `" + table + "`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`archive`,`channel_count_per_group`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, T entity) {
                // Binding follows the column list: ids and counts as longs, absent strings as
                // NULL, and the three flags as 1 or 0.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getCategory_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategory_name());
                }
                statement.bindLong(5, entity.getNum());
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getStream_type() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStream_type());
                }
                if (entity.getStream_id() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStream_id());
                }
                if (entity.getStream_icon() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStream_icon());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getUser_agent());
                }
                if (entity.getAdded() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getAdded());
                }
                if (entity.getCustom_sid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCustom_sid());
                }
                if (entity.getDirect_source() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getDirect_source());
                }
                if (entity.getTv_archive_duration() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTv_archive_duration());
                }
                statement.bindLong(16, entity.isParental_control() ? 1 : 0);
                statement.bindLong(17, entity.isFavourite() ? 1 : 0);
                statement.bindLong(18, entity.isArchive() ? 1 : 0);
                statement.bindLong(19, entity.getChannel_count_per_group());
                statement.bindLong(20, entity.getDefault_category_index());
            }
        };
        this.deleteByConnectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every channel of one playlist from the table named at construction.
                return "DELETE FROM `" + table + "` WHERE connection_id = ?";
            }
        };
    }

    public void insertAll(List<T> channels) {
        database.beginTransaction();
        try {
            // The whole list goes in under one transaction, so one row throwing under OR ABORT
            // rolls back every row of the call.
            insertionAdapter.insert(channels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByConnection(long connectionId) {
        final SupportSQLiteStatement _stmt = deleteByConnectionStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1, connectionId);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByConnectionStatement.release(_stmt);
        }
    }

    public List<T> getByConnection(long connectionId) {
        // The playlist id is the only filter here, so rows come back in whatever order the
        // database returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "` WHERE connection_id = ?", 1);
        _statement.bindLong(1, connectionId);
        return query(_statement);
    }

    /**
     * One row per category of the playlist, its first channel: the radio categories or the others,
     * in the portal's order or by name.
     */
    public List<T> getGroups(long connectionId, boolean radio, boolean sorted) {
        // In SQLite, the plain columns of a GROUP BY row that has a MIN aggregate come from the
        // row holding that minimum, so each category yields its lowest-uid channel; query ignores
        // the extra MIN(uid) column because it reads columns by name. The comparison to the second
        // parameter is 1 for radio rows and 0 for others, so a row whose stream_type is NULL
        // matches neither. Unsorted, categories whose first uids are 4 and 2 come out 2, then 4.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, MIN(uid) FROM `" + table
                + "` WHERE connection_id = ? AND (stream_type = 'radio_streams') = ? GROUP BY category_id ORDER BY "
                + (sorted ? "category_name" : "MIN(uid)"), 2);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, radio ? 1 : 0);
        return query(_statement);
    }

    public void updateFavourite(long uid, boolean favourite) {
        // Runs directly on the writable database with bound arguments, outside the shared
        // statements and any explicit transaction; an unknown uid changes nothing.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE `" + table + "` SET favourite = ? WHERE uid = ?", new Object[]{favourite ? 1 : 0, uid});
    }

    public List<T> getByCategory(long connectionId, String categoryName) {
        // Channels from every category with that exact name are returned, ordered by channel
        // number.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "` WHERE connection_id = ? AND category_name = ? ORDER BY num", 2);
        _statement.bindLong(1, connectionId);
        _statement.bindString(2, categoryName);
        return query(_statement);
    }

    public List<T> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final List<T> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The supplier gives a fresh model for each row, so rows come back as whatever
                // type the DAO was built with.
                final T _item = factory.get();
                _item.setUid(_cursor.getLong(_cursor.getColumnIndexOrThrow("uid")));
                _item.setConnection_id(_cursor.getLong(_cursor.getColumnIndexOrThrow("connection_id")));
                _item.setCategory_id(_cursor.getString(_cursor.getColumnIndexOrThrow("category_id")));
                _item.setCategory_name(_cursor.getString(_cursor.getColumnIndexOrThrow("category_name")));
                _item.setNum(_cursor.getLong(_cursor.getColumnIndexOrThrow("num")));
                _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
                _item.setStream_type(_cursor.getString(_cursor.getColumnIndexOrThrow("stream_type")));
                _item.setStream_id(_cursor.getString(_cursor.getColumnIndexOrThrow("stream_id")));
                _item.setStream_icon(_cursor.getString(_cursor.getColumnIndexOrThrow("stream_icon")));
                _item.setEpg_channel_id(_cursor.getString(_cursor.getColumnIndexOrThrow("epg_channel_id")));
                _item.setUser_agent(_cursor.getString(_cursor.getColumnIndexOrThrow("user_agent")));
                _item.setAdded(_cursor.getString(_cursor.getColumnIndexOrThrow("added")));
                _item.setCustom_sid(_cursor.getString(_cursor.getColumnIndexOrThrow("custom_sid")));
                _item.setDirect_source(_cursor.getString(_cursor.getColumnIndexOrThrow("direct_source")));
                _item.setTv_archive_duration(_cursor.getString(_cursor.getColumnIndexOrThrow("tv_archive_duration")));
                // The three flags are stored as integers, and any non-zero value reads back as
                // true.
                _item.setParental_control(_cursor.getInt(_cursor.getColumnIndexOrThrow("parental_control")) != 0);
                _item.setFavourite(_cursor.getInt(_cursor.getColumnIndexOrThrow("favourite")) != 0);
                _item.setArchive(_cursor.getInt(_cursor.getColumnIndexOrThrow("archive")) != 0);
                _item.setChannel_count_per_group(_cursor.getInt(_cursor.getColumnIndexOrThrow("channel_count_per_group")));
                _item.setDefault_category_index(_cursor.getInt(_cursor.getColumnIndexOrThrow("default_category_index")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to Room's pool here, so it must not be reused after query
            // returns.
            _statement.release();
        }
    }
}
