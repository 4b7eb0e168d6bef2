/*
 * Stores electronic programme guide rows in a Room table. Each row holds a uid, a connection_id, a
 * title, a description, an epg_channel_id and start and end times as longs. Rows are written
 * singly or in batches, updated by uid, and deleted wholesale or by connection. They are read back
 * by channel id, by an exact start time, by which programme spans a given instant, or by which
 * ones end after it, plus the first ten, all of them and the one with the highest uid. Writes run
 * inside a transaction on the shared RoomDatabase that is ended in finally. Reads map the seven
 * columns into a new EPGModel through setters, then close the cursor and release the pooled query.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.EPGModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class EpgDao extends Daos.EpgDataAccess {
    public final RoomDatabase database;

    /**
     * Compiled insert used both by insert for one model and by insertAll for a list.
     */
    public final EntityInsertionAdapter<EPGModel> insertAdapter;

    /**
     * Compiled update keyed by uid, used by update.
     */
    public final EntityDeletionOrUpdateAdapter<EPGModel> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Delete keyed by connection_id, used by deleteByConnectionId.
     */
    public final SharedSQLiteStatement deleteByConnectionStatement;

    public EpgDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<EPGModel>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indexes 1 to 7. nullif stores a uid of 0 as NULL
                // rather than as key 0, and OR ABORT makes a constraint conflict throw out of
                // insert or insertAll.
                return "INSERT OR ABORT INTO `EPGModel`(`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                              final EPGModel entity) {
                statement.bindLong(1, entity.getUid());
                // connection_id, start_time and end_time are bound as numbers with no null check;
                // only the three text fields can be stored as NULL.
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProgramme_desc());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_channel_id());
                }
                statement.bindLong(6, entity.getStart_time());
                statement.bindLong(7, entity.getEnd_time());
            }
        };
        // Every column, including uid, is rewritten from the model, and the WHERE clause picks the
        // row by that same uid.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EPGModel>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `EPGModel` SET `uid` = ?,`connection_id` = ?,`programme_title` = ?,`programme_desc` = ?,`epg_channel_id` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                              final EPGModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProgramme_desc());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_channel_id());
                }
                statement.bindLong(6, entity.getStart_time());
                statement.bindLong(7, entity.getEnd_time());
                // Index 8 is the WHERE uid and gets the same value as index 1. The row is
                // therefore found by the model's uid and keeps that uid; a model whose uid matches
                // no row changes nothing.
                statement.bindLong(8, entity.getUid());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every EPG row, across all connections and channels.
                final String query = "DELETE FROM EPGModel";
                return query;
            }
        };
        this.deleteByConnectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The long is compared with LIKE rather than =. A number's text holds no % or _
                // wildcard, so 5 matches a connection_id of 5 but not 15 or 50.
                return "DELETE From EPGModel WHERE connection_id LIKE ?";
            }
        };
    }

    /**
     * Inserts one model in its own transaction; a conflict throws and leaves the table unchanged.
     */
    @Override
    public void insert(final EPGModel epgModels) {
        database.beginTransaction();
        try {
            insertAdapter.insert(epgModels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so the shared statement is always returned.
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

    /**
     * Deletes every row of one connection; a connection_id with no rows deletes nothing.
     */
    @Override
    public void deleteByConnectionId(long connection_id) {
        final SupportSQLiteStatement _stmt = deleteByConnectionStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1,connection_id);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByConnectionStatement.release(_stmt);
        }
    }

    /**
     * Returns at most ten rows. With no ORDER BY, which ten depends on the order SQLite scans the
     * table, and a table of fewer rows returns them all.
     */
    @Override
    public List<EPGModel> getFirstTen() {
        final String _sql = "SELECT * From EPGModel LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are resolved once by name, so SELECT * column order does not
            // matter. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            // Pre-sizing to the row count avoids regrowing the list while the loop adds one
            // EPGModel per row.
            final List<EPGModel> _result = new java.util.ArrayList<EPGModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EPGModel _item;
                _item = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _item.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _item.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEnd_time(_tmpEnd_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The whole list is inserted in one transaction. If any model hits a conflict, the exception
     * skips setTransactionSuccessful and the rows already inserted from this list are rolled back
     * too.
     */
    @Override
    public void insertAll(List<EPGModel> epg) {
        database.beginTransaction();
        try {
            insertAdapter.insert(epg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the first row on the channel whose span strictly contains the instant. For a
     * programme running 100 to 200, an instant of 150 matches, while 100 or 200 do not, since both
     * comparisons are strict. With no ORDER BY, overlapping programmes give whichever row SQLite
     * yields first, and no match gives null.
     */
    @Override
    public EPGModel getCurrentProgramme(String epg_channel_id,long startTime) {
        final String _sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time < ? AND end_time > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }
        // The same instant fills both the start_time bound at index 2 and the end_time bound at
        // index 3; the query's argument count of 3 must match these binds.
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startTime);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            final EPGModel _result;
            // An empty result takes the null branch; otherwise only the first row is mapped and
            // any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _result.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _result.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _result.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _result.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEnd_time(_tmpEnd_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of every channel and connection, in no guaranteed order; an empty table
     * gives an empty list.
     */
    @Override
    public List<EPGModel> getAll() {
        final String _sql = "SELECT * From EPGModel ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            final List<EPGModel> _result = new java.util.ArrayList<EPGModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EPGModel _item;
                _item = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _item.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _item.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEnd_time(_tmpEnd_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row on the channel whose start_time equals the instant exactly, or null if
     * none. A start of 1000 matches only a query for 1000, not 999 or 1001.
     */
    @Override
    public EPGModel getByStartTime(String epg_channel_id,long startTime) {
        // A null epg_channel_id makes the first condition epg_channel_id = NULL, which never
        // matches, so the result is null.
        final String _sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            final EPGModel _result;
            if (_cursor.moveToFirst()) {
                _result = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _result.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _result.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _result.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _result.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEnd_time(_tmpEnd_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows on the channel that end after the instant, which includes the programme
     * still running. With an instant of 150, rows 100 to 200 and 200 to 300 are returned, but 50
     * to 150 is not, since end_time must be strictly greater. The list has no ORDER BY, so it is
     * not sorted by time.
     */
    @Override
    public List<EPGModel> getUpcomingProgrammes(String epg_channel_id,long startTime) {
        final String _sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND end_time > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }
        _argIndex = 2;
        // The argument named startTime is compared only against end_time; start_time plays no part
        // in this filter.
        _statement.bindLong(_argIndex, startTime);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            // The list is pre-sized to the number of matching rows; no match yields an empty list
            // rather than null.
            final List<EPGModel> _result = new java.util.ArrayList<EPGModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EPGModel _item;
                _item = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _item.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _item.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEnd_time(_tmpEnd_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps the inherited saveAllInTransaction in one transaction, so its writes for the whole
     * list commit together or roll back together if it throws.
     */
    @Override
    public void saveAllInTransaction(List<EPGModel> epgs) {
        database.beginTransaction();
        try {
            super.saveAllInTransaction(epgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates the row matched by the model's uid inside a transaction; a conflict under OR ABORT
     * throws and the row keeps its old values.
     */
    @Override
    public void update(EPGModel epgModel) {
        database.beginTransaction();
        try {
            updateAdapter.handle(epgModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EPGModel> getByChannelId(String epg_channel_id) {
        // LIKE lets the caller pass % or _ wildcards, and SQLite's default LIKE ignores ASCII
        // case. So "abc" also matches "ABC", and "ab%" matches every channel id starting with ab.
        final String _sql = "SELECT * From EPGModel WHERE epg_channel_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and LIKE NULL never matches, so the result is an empty list.
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }

        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            final List<EPGModel> _result = new java.util.ArrayList<EPGModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EPGModel _item;
                _item = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _item.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _item.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEnd_time(_tmpEnd_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with the highest uid, or null when the table is empty. This relies on the
     * ordering by uid alone, not on start or end times.
     */
    @Override
    public EPGModel getLast() {
        final String _sql = "SELECT * From EPGModel order by uid desc LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            final EPGModel _result;
            // LIMIT 1 means at most one row, so moveToFirst decides between mapping that row and
            // returning null.
            if (_cursor.moveToFirst()) {
                _result = new EPGModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnection_id(_tmpConnection_id);
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _result.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _result.setProgramme_desc(_tmpProgramme_desc);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _result.setEpg_channel_id(_tmpEpg_channel_id);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _result.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEnd_time(_tmpEnd_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
