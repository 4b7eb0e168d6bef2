/*
 * Reads and writes ExternalPlayerModel rows, with columns uid, player_name and
 * player_package_name, through Room. The constructor builds an insert adapter and a delete adapter
 * on the shared database handle. insert and delete run those adapters inside a transaction, and
 * update runs the superclass method inside one. getAll and findByPackageName run SELECT queries
 * through pooled RoomSQLiteQuery statements and copy each cursor row into a new model through its
 * setters. Both release the cursor and the statement in finally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.ArrayList;
import java.util.List;

public final class ExternalPlayerDaoImpl extends ExternalPlayerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfExternalPlayerModel;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfExternalPlayerModel;

  public ExternalPlayerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExternalPlayerModel = new EntityInsertionAdapter<ExternalPlayerModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of a zero uid, so a new model with uid 0 is inserted
        // with a NULL key while uid 5 is inserted as 5. With OR ABORT, a constraint conflict stops
        // the statement with an exception.
        return "INSERT OR ABORT INTO `ExternalPlayerModel`(`uid`,`player_name`,`player_package_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalPlayerModel value) {
        stmt.bindLong(1, value.getUid());
        // A null name is stored as SQL NULL, so bindString is never given null.
        if (value.getPlayer_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayer_name());
        }
        if (value.getPlayer_package_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayer_package_name());
        }
      }
    };
    this.__deletionAdapterOfExternalPlayerModel = new EntityDeletionOrUpdateAdapter<ExternalPlayerModel>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row, so the model's other fields are ignored, and a uid that is
        // not in the table deletes nothing.
        return "DELETE FROM `ExternalPlayerModel` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalPlayerModel value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insert(final ExternalPlayerModel externalPlayerModel) {
    // setTransactionSuccessful runs only if the adapter call returns normally, so a throwing
    // insert is rolled back by endTransaction in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExternalPlayerModel.insert(externalPlayerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExternalPlayerModel externalPlayerModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfExternalPlayerModel.handle(externalPlayerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExternalPlayerModel> getAll() {
    final String _sql = "SELECT * From ExternalPlayerModel";
    // The zero is the count of bound arguments. The statement comes from a pool and must be
    // released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, and the lookup throws if a column is
      // missing from the result.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
      final int _cursorIndexOfPlayerPackageName = _cursor.getColumnIndexOrThrow("player_package_name");
      // The list is sized to the row count, so an empty table gives an empty list, not null.
      final List<ExternalPlayerModel> _result = new ArrayList<ExternalPlayerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExternalPlayerModel _item;
        _item = new ExternalPlayerModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPlayer_name;
        _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
        _item.setPlayer_name(_tmpPlayer_name);
        final String _tmpPlayer_package_name;
        _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
        _item.setPlayer_package_name(_tmpPlayer_package_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void update(final ExternalPlayerModel externalPlayerModel) {
    __db.beginTransaction();
    try {
      super.update(externalPlayerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExternalPlayerModel findByPackageName(final String packageName) {
    final String _sql = "SELECT * From ExternalPlayerModel WHERE player_package_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName is bound as NULL, and since SQL "= NULL" never matches, that case returns
    // null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
      final int _cursorIndexOfPlayerPackageName = _cursor.getColumnIndexOrThrow("player_package_name");
      final ExternalPlayerModel _result;
      // Only the first matching row is mapped, so duplicates beyond it are ignored, and no match
      // yields null.
      if(_cursor.moveToFirst()) {
        _result = new ExternalPlayerModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpPlayer_name;
        _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
        _result.setPlayer_name(_tmpPlayer_name);
        final String _tmpPlayer_package_name;
        _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
        _result.setPlayer_package_name(_tmpPlayer_package_name);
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
