/*
 * Stores AppDesignModel rows in a Room database and reads parts of them back. It inserts one row
 * at a time, deletes rows by type or clears the table, and reads back the blob stored for a type
 * or every urls value. Every write runs in a transaction on the shared RoomDatabase: it is marked
 * successful only after the statement runs and is ended in a finally block, so a thrown error
 * rolls the write back. Reads bind their arguments into a pooled RoomSQLiteQuery and copy values
 * out of the cursor, then close the cursor and release the query even when copying throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.AppDesignModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppDesignDao extends Daos.AppDesignDataAccess {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AppDesignModel> insertAdapter;

    public final SharedSQLiteStatement deleteByTypeStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public AppDesignDao(final RoomDatabase database) {
        this.database = database;
        // The column order in the insert text fixes the bind indexes: 1 uid, 2 type, 3 media_type,
        // 4 urls, 5 byteArray. nullif sends a uid of 0 to the table as NULL instead of as key 0.
        // OR ABORT makes a constraint conflict stop the statement and throw.
        this.insertAdapter = new EntityInsertionAdapter<AppDesignModel>(
                database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `AppDesignModel`(`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                              final AppDesignModel entity) {
                statement.bindLong(1, entity.getUid());
                // Null fields are bound with bindNull explicitly, so SQL NULL is stored for any
                // null field.
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getMedia_type() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMedia_type());
                }
                if (entity.getUrls() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrls());
                }
                if (entity.getByteArray() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, entity.getByteArray());
                }
            }
        };
        // A shared statement is compiled once and handed out by acquire, and each caller must give
        // it back with release so the next call can reuse it.
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE From AppDesignModel WHERE type = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE From AppDesignModel";
                return query;
            }
        };
    }

    @Override
    public void insert(final AppDesignModel appModels) {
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
        // The statement is acquired before the transaction begins and released only after it ends,
        // inside finally, so it is returned even if the delete throws.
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

    @Override
    public void deleteByType(String type) {
        final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
        database.beginTransaction();
        try {
            // A null type makes the condition type = NULL, which is never true in SQL, so no row
            // is deleted.
            if (type == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, type);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByTypeStatement.release(_stmt);
        }
    }

    /**
     * Returns the byteArray of the first row whose type matches, or null when none does; the query
     * has no ORDER BY, so if several rows share a type the order SQLite yields decides which blob
     * comes back.
     */
    @Override
    public byte[] getByteArrayByType(String type) {
        final String _sql = "SELECT byteArray From AppDesignModel WHERE type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }

        final Cursor _cursor = database.query(_statement);
        try {
            final byte[] _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getBlob(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String[] getAllUrls() {
        final String _sql = "SELECT urls From AppDesignModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // The array is sized from the cursor's row count before the loop, so an empty table
            // yields an empty array, and each row fills the next slot in the order the cursor
            // returns them.
            final String[] _result = new String[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                _result[_index] = _cursor.getString(0);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the inherited saveInTransaction inside one transaction, so every write it makes commits
     * together or is rolled back together if it throws.
     */
    @Override
    public void saveInTransaction(AppDesignModel appDataModel) {
        database.beginTransaction();
        try {
            super.saveInTransaction(appDataModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
