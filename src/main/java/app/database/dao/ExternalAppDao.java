/*
 * Keeps ExternalAppModel rows, each holding a player name, a package name and an isadded text
 * value, in a Room table. Rows are added one at a time and removed by uid or all at once. They are
 * read back as a full list or as the first row for one package name. Writes go through an
 * insertion adapter or through shared delete statements, each inside a begin / mark-successful /
 * end transaction sequence on the one RoomDatabase given to the constructor. Reads look up column
 * positions by name and copy each cursor row into a new ExternalAppModel through its setters. They
 * then close the cursor and release the pooled query in finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.ExternalAppModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class ExternalAppDao extends Daos.ExternalAppDataAccess {
    public final RoomDatabase database;

    /**
     * Holds the compiled insert for ExternalAppModel; insert() uses it, and the same adapter can
     * take single entities or collections.
     */
    public final EntityInsertionAdapter<ExternalAppModel> insertAdapter;

    public final SharedSQLiteStatement deleteByUidStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public ExternalAppDao(final RoomDatabase database) {
        this.database = database;
        // The column list fixes the bind indexes: 1 uid, 2 player_name, 3 player_package_name, 4
        // isadded. nullif stores a uid of 0 as NULL rather than as key 0, and OR ABORT makes a
        // constraint conflict throw.
        this.insertAdapter = new EntityInsertionAdapter<ExternalAppModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ExternalAppModel`(`uid`,`player_name`,`player_package_name`,`isadded`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                              final ExternalAppModel entity) {
                // The uid is always bound as a number, while the three text fields each check for
                // null first and bind SQL NULL in that case.
                statement.bindLong(1, entity.getUid());
                if (entity.getPlayer_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlayer_name());
                }
                if (entity.getPlayer_package_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPlayer_package_name());
                }
                // isadded is a text column here, so whatever string the model holds is stored
                // as-is.
                if (entity.getIsadded() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIsadded());
                }
            }
        };
        // One parameter, the uid, bound as a long by deleteByUid.
        this.deleteByUidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE From ExternalAppModel WHERE uid = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE From ExternalAppModel";
                return query;
            }
        };
    }

    /**
     * The insert runs in its own transaction, so an abort from OR ABORT throws out of this method
     * and ends the transaction without marking it successful.
     */
    @Override
    public void insert(final ExternalAppModel appModels) {
        database.beginTransaction();
        try {
            insertAdapter.insert(appModels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it goes back to the shared slot even when the delete fails.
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
     * Deletes the row whose uid equals the argument; a uid with no row deletes nothing and raises
     * no error.
     */
    @Override
    public void deleteByUid(long uid) {
        final SupportSQLiteStatement _stmt = deleteByUidStatement.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex,uid);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByUidStatement.release(_stmt);
        }
    }

    /**
     * Returns every row as a new ExternalAppModel in a list, or an empty list for an empty table.
     * The query has no ORDER BY, so list order is whatever SQLite returns.
     */
    @Override
    public List<ExternalAppModel> getAll() {
        final String _sql = "SELECT * From ExternalAppModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are found by name once, before the loop, so SELECT * may return
            // columns in any order. getColumnIndexOrThrow throws IllegalArgumentException if a
            // column is missing.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
            final int _cursorIndexOfPlayerPackageName = _cursor.getColumnIndexOrThrow("player_package_name");
            final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isadded");
            // The list is pre-sized to the row count only to avoid growing it.
            final List<ExternalAppModel> _result = new java.util.ArrayList<ExternalAppModel>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext reaches row one on the first
            // pass and returns false after the last row.
            while (_cursor.moveToNext()) {
                final ExternalAppModel _item;
                _item = new ExternalAppModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpPlayer_name;
                _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
                _item.setPlayer_name(_tmpPlayer_name);
                final String _tmpPlayer_package_name;
                _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
                _item.setPlayer_package_name(_tmpPlayer_package_name);
                final String _tmpIsadded;
                _tmpIsadded = _cursor.getString(_cursorIndexOfIsadded);
                _item.setIsadded(_tmpIsadded);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose player_package_name equals the argument, or null when none
     * matches. A null argument gives player_package_name = NULL, which never matches, so it also
     * returns null.
     */
    @Override
    public ExternalAppModel getByPackageName(String player_package_name) {
        final String _sql = "SELECT * From ExternalAppModel WHERE player_package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (player_package_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, player_package_name);
        }

        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
            final int _cursorIndexOfPlayerPackageName = _cursor.getColumnIndexOrThrow("player_package_name");
            final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isadded");
            final ExternalAppModel _result;
            // moveToFirst returns false on an empty result, which picks the null branch.
            if (_cursor.moveToFirst()) {
                _result = new ExternalAppModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpPlayer_name;
                _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
                _result.setPlayer_name(_tmpPlayer_name);
                final String _tmpPlayer_package_name;
                _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
                _result.setPlayer_package_name(_tmpPlayer_package_name);
                final String _tmpIsadded;
                _tmpIsadded = _cursor.getString(_cursorIndexOfIsadded);
                _result.setIsadded(_tmpIsadded);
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
     * Wraps the inherited saveInTransaction in one transaction, so everything it writes commits
     * together or rolls back together if it throws.
     */
    @Override
    public void saveInTransaction(ExternalAppModel externalAppModel) {
        database.beginTransaction();
        try {
            super.saveInTransaction(externalAppModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
