/*
 * Records notification ids in NotificationidstoreModel and looks them up. insert wraps the Room
 * insert adapter in a transaction that rolls back if the adapter throws. findNotificationId
 * selects the single notificationid column for a given value and returns it or 0.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.NotificationidstoreModel;

public final class NotificationIdStoreDaoImpl extends NotificationIdStoreDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfNotificationidstoreModel;

  public NotificationIdStoreDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationidstoreModel = new EntityInsertionAdapter<NotificationidstoreModel>(__db) {
      @Override
      public String createQuery() {
        // A zero uid is sent as NULL, so a model with uid 0 gets its key from SQLite rather than
        // storing 0.
        return "INSERT OR ABORT INTO `NotificationidstoreModel`(`uid`,`notificationid`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationidstoreModel value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getNotificationid());
      }
    };
  }

  @Override
  public void insert(final NotificationidstoreModel notificationidstoreModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationidstoreModel.insert(notificationidstoreModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long findNotificationId(final long notificationid) {
    final String _sql = "SELECT notificationid From NotificationidstoreModel WHERE notificationid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, notificationid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // If a row matches, the returned value equals the argument. A stored id of 0 and a missing
      // id both return 0.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column, since the query selects notificationid alone.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
