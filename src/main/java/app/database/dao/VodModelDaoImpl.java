/*
 * Stores VodModel rows in a SQLite table through Room and turns them back into VodModel objects.
 * The constructor builds every write helper once: entity adapters that bind all 22 columns of a
 * model for INSERT and UPDATE, and shared single statements for bulk updates and deletes keyed by
 * connection_id, category_id or stream_id. Every write runs inside a transaction on __db that is
 * marked successful only after the statement returns, so an exception rolls it back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, copy each cursor row column by column into a new
 * VodModel, and always close the cursor and release the query in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the data access methods declared by VodModelDao. All state lives in the final fields
 * below, which are set once in the constructor and only read afterwards, so one instance serves
 * every call made against the same RoomDatabase.
 */
@SuppressWarnings("unchecked")
public final class VodModelDaoImpl extends VodModelDao {
  /**
   * The database every statement here runs against. A transaction begun here nests inside any
   * transaction the caller already holds on the same database, so in that case the outer
   * transaction decides whether these writes finally commit.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one model or a list of models. It is only driven from insert
   * and insertAll, and both wrap it in a transaction.
   */
  public final EntityInsertionAdapter<VodModel> __insertionAdapterOfVodModel;

  /**
   * Binds a whole model into an UPDATE that selects the row by uid. handle is only called from
   * update, which wraps it in a transaction.
   */
  public final EntityDeletionOrUpdateAdapter<VodModel> __updateAdapterOfVodModel;

  /**
   * Shared statement that sets favourite for one stream of one connection. updateFavourite
   * acquires it for each call and releases it afterwards, so the compiled statement can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

  /**
   * Shared statement that sets parental_control for a whole category of one connection. It is used
   * only by updateParentalControl.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateParentalControl;

  /**
   * Shared statement that empties the table. It is used only by deleteAll.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that deletes one category of one connection. It is used only by
   * deleteByConnectionAndCategory.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  /**
   * Shared statement that deletes every row of one connection. It is used only by
   * deleteByConnection.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  /**
   * Stores the database and creates every adapter and shared statement up front, each supplying
   * its SQL through createQuery. Values are bound by 1-based position, so in each adapter the
   * order of the bind calls must follow the order of the question marks in its SQL.
   */
  public VodModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodModel = new EntityInsertionAdapter<VodModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, abort this statement and
        // throw; the row is not replaced or skipped. nullif(?, 0) turns a bound uid of 0 into NULL
        // and keeps any other value, so uid 0 is written as NULL while uid 42 is written as 42. If
        // uid is the table's integer primary key, SQLite then chooses the key for the NULL case.
        return "INSERT OR ABORT INTO `VodModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 placeholders in the same order as the column list in createQuery. Shifting
      // one index would put a value into the neighbouring column, or make the statement fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, VodModel value) {
        // Position 1 is the value that nullif receives. A model whose uid is still 0 is therefore
        // inserted with a NULL key, not with key 0.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        // Each nullable String field is bound as SQL NULL when its getter returns null, because
        // the framework's bindString rejects a null value. The same two-way branch repeats for
        // every text column below.
        if (value.getCategory_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_name());
        }
        // num is bound with no null branch, so a number is written for it every time, 0 included.
        stmt.bindLong(5, value.getNum());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getStream_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStream_type());
        }
        if (value.getStream_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStream_id());
        }
        if (value.getStream_icon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStream_icon());
        }
        // rating and rating_5based are written as integers with no null handling. The read methods
        // copy them back with getInt.
        stmt.bindLong(10, value.getRating());
        stmt.bindLong(11, value.getRating_5based());
        if (value.getAdded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdded());
        }
        if (value.getCustom_sid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustom_sid());
        }
        if (value.getContainer_extension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContainer_extension());
        }
        if (value.getDirect_source() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirect_source());
        }
        // The three boolean flags are stored as 1 for true and 0 for false. The read methods rely
        // on this encoding when they test the value with != 0, and the filter methods rely on it
        // when they bind parental_control and archive.
        final int _tmp = value.isParental_control() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // channel_count_per_group is written from the model as well. The grouped read methods also
        // compute a COUNT(*) under this same column name.
        stmt.bindLong(18, value.getChannel_count_per_group());
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEpg_channel_id());
        }
        if (value.getUser_agent() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUser_agent());
        }
        // default_category_index is the value the grouped queries sort their categories by.
        stmt.bindLong(21, value.getDefault_category_index());
        final int _tmp_2 = value.isArchive() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
      }
    };
    this.__updateAdapterOfVodModel = new EntityDeletionOrUpdateAdapter<VodModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, uid included, and picks the row by the uid bound at position 23.
        // If no row has that uid, nothing changes and no error is raised. OR ABORT makes a
        // constraint conflict throw.
        return "UPDATE OR ABORT `VodModel` SET `uid` = ?,`connection_id` = ?,`category_id` = ?,`category_name` = ?,`num` = ?,`name` = ?,`stream_type` = ?,`stream_id` = ?,`stream_icon` = ?,`rating` = ?,`rating_5based` = ?,`added` = ?,`custom_sid` = ?,`container_extension` = ?,`direct_source` = ?,`parental_control` = ?,`favourite` = ?,`channel_count_per_group` = ?,`epg_channel_id` = ?,`user_agent` = ?,`default_category_index` = ?,`archive` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodModel value) {
        // Positions 1 to 22 bind exactly as in the insert adapter, except that there is no nullif
        // here. An update of a model whose uid is 0 therefore targets the row with uid 0.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        if (value.getCategory_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_name());
        }
        stmt.bindLong(5, value.getNum());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getStream_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStream_type());
        }
        if (value.getStream_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStream_id());
        }
        if (value.getStream_icon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStream_icon());
        }
        stmt.bindLong(10, value.getRating());
        stmt.bindLong(11, value.getRating_5based());
        if (value.getAdded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdded());
        }
        if (value.getCustom_sid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustom_sid());
        }
        if (value.getContainer_extension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContainer_extension());
        }
        if (value.getDirect_source() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirect_source());
        }
        final int _tmp = value.isParental_control() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        stmt.bindLong(18, value.getChannel_count_per_group());
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEpg_channel_id());
        }
        if (value.getUser_agent() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUser_agent());
        }
        stmt.bindLong(21, value.getDefault_category_index());
        final int _tmp_2 = value.isArchive() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        // The WHERE value comes from the same getter as position 1, so this adapter can never
        // change a row's key. It can only rewrite the other columns of the row that already has
        // that uid.
        stmt.bindLong(23, value.getUid());
      }
    };
    // Held for the life of this DAO. The compiled form is reused across calls through acquire and
    // release.
    this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters in order are the favourite flag as 1 or 0, connection_id, and stream_id. A
        // row changes only when both keys match, so the same stream_id under another connection
        // keeps its flag.
        final String _query = "UPDATE VodModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateParentalControl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters in order are the parental flag, connection_id, and category_id. One call
        // flips every row in that category of that connection; for example, three movies in
        // category 7 of connection 2 all change together.
        final String _query = "UPDATE VodModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of every connection and has no parameters to bind.
        final String _query = "DELETE FROM VodModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both keys must match, so a category id that two connections share is removed only from
        // the connection given.
        final String _query = "DELETE From VodModel WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches connection_id with LIKE instead of =. With a numeric argument and no wildcard
        // characters, LIKE compares the text forms as a whole, so connection 1 matches rows with 1
        // but not rows with 12.
        final String _query = "DELETE From VodModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(VodModel model) {
    // Opens the transaction before inserting. If the caller already holds one, this transaction
    // nests inside it and commits only together with it.
    __db.beginTransaction();
    try {
      // Throws on a constraint conflict because of OR ABORT, and the exception skips
      // setTransactionSuccessful.
      __insertionAdapterOfVodModel.insert(model);
      // Success is marked only after the insert has returned. endTransaction then commits, while
      // reaching finally through an exception rolls the insert back instead.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so this call never leaves a transaction open on __db, whether the insert
      // succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, and the adapter runs the bound statement once per
   * model. If any element fails, for example the third of five hitting a duplicate key, the two
   * rows already inserted roll back as well. An empty list inserts nothing and just commits an
   * empty transaction.
   */
  @Override
  public void insertAll(List<VodModel> models) {
    __db.beginTransaction();
    try {
      // Iterates the list in order. The first exception stops the loop and leaves the transaction
      // unmarked.
      __insertionAdapterOfVodModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every field of one model over the row with the same uid, inside a transaction.
   */
  @Override
  public void update(VodModel model) {
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded. The caller cannot tell from
      // this method whether any row matched the uid.
      __updateAdapterOfVodModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavourite(long connId, String streamId, boolean fav) {
    // Takes the shared compiled statement before the transaction begins. If another call is
    // already using it, acquire hands out a separate statement instead, and release in finally
    // gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // fav is encoded as 1 or 0, matching how the adapters store the flag.
      final int _tmp = fav ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connId);
      _argIndex = 3;
      // A null streamId binds SQL NULL. In SQL, stream_id = NULL is never true, so the update then
      // changes no rows.
      if (streamId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, streamId);
      }
      // Runs the UPDATE and ignores the row count it returns. A stream id that matches nothing
      // leaves the table unchanged and gives no signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction in the same finally block. The statement therefore goes back to
      // its shared slot even if binding or executing threw.
      __preparedStmtOfUpdateFavourite.release(_stmt);
    }
  }

  @Override
  public void updateParentalControl(long connId, String categoryId, boolean parental) {
    // Follows the same acquire, transaction, release pattern as updateFavourite, using the
    // statement that filters on category instead of stream.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParentalControl.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The flag is bound first because parental_control = ? is the first placeholder in the SQL.
      final int _tmp = parental ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connId);
      _argIndex = 3;
      // A null categoryId binds NULL, and category_id = NULL matches no row, so the call then
      // changes nothing.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      // Every row of the category changes in one statement. A partial failure is undone along with
      // the rest by the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared slot only after the transaction has ended.
      __preparedStmtOfUpdateParentalControl.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Acquires the statement before beginning the transaction, as every shared-statement write
    // here does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes rows of every connection in one statement. The returned count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so a failed delete still frees the statement for the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByConnectionAndCategory(long connId, String categoryId) {
    // Uses the statement that requires both connection_id and category_id to match.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // connId takes position 1 because connection_id = ? comes first in the SQL.
      _stmt.bindLong(_argIndex, connId);
      _argIndex = 2;
      // A null categoryId binds NULL and deletes nothing, because category_id = NULL is never
      // true.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      // All matching rows go in one statement, inside the transaction opened above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategory.release(_stmt);
    }
  }

  @Override
  public void deleteByConnection(long connId) {
    // Uses the LIKE-based statement, so connId is compared as text against connection_id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // connId is the only parameter. Binding a long never introduces % or _, so the pattern can
      // only match the same digits exactly.
      _stmt.bindLong(_argIndex, connId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }

  /**
   * Returns every row of one connection. This query does not fix the order of the rows. An unknown
   * connId gives an empty list, never null.
   */
  @Override
  public List<VodModel> getByConnection(long connId) {
    final String _sql = "SELECT * From VodModel WHERE connection_id = ?";
    // Borrows a query object from Room's pool, sized for one argument. It must be released once
    // the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    // Runs the query without opening a transaction here; the rows are then read one at a time from
    // the cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looks up each column's position by name once, before the loop. getColumnIndexOrThrow
      // throws IllegalArgumentException when a column is missing, which ends the call before any
      // row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // Sizes the list from the cursor's row count, so adding every row needs no regrowth.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      // The cursor starts before the first row. An empty result skips the loop and returns the
      // empty list.
      while (_cursor.moveToNext()) {
        final VodModel _item;
        // A fresh VodModel per row, with every field then set from its column, so no value carries
        // over from a previous row.
        _item = new VodModel();
        final long _tmpUid;
        // uid and connection_id are read as longs, matching how the adapters bind them.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // getString returns null for an SQL NULL, so a text column stored as NULL comes back as
        // null in the model.
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        // The rating columns are read as int while num is read as long, following the setters'
        // parameter types.
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        // Any nonzero stored value reads as true, and only 0 reads as false.
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // The list is fully built before returning, so closing the cursor in finally afterwards does
      // not affect it.
      return _result;
    } finally {
      // Closes the cursor even if a column lookup threw, then returns the query object to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getByConnection, but the rows come back sorted on added in descending
   * order.
   */
  @Override
  public List<VodModel> getByConnectionOrderedByAdded(long connId) {
    // The order follows SQLite's comparison of the stored added values. If those values are stored
    // as text, they compare character by character, so in descending order '9' comes before '10'.
    final String _sql = "SELECT * From VodModel WHERE connection_id = ? ORDER BY added desc";
    // Pool query for one argument, released in finally after the rows are copied.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the order of columns behind SELECT * does not matter to the
      // mapping.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // Pre-sizing keeps the sorted order, because items are appended exactly as the cursor yields
      // them.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        // added is read back as the same String value the ORDER BY sorted on.
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // Returns the items in the sorted order the cursor produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one connection's rows whose parental_control equals the argument. A call with false
   * returns only rows stored with 0.
   */
  @Override
  public List<VodModel> getByConnectionAndParentalControl(long connId, boolean parentalControl) {
    // The placeholders are connection_id first, then parental_control, matching binds 1 and 2
    // below.
    final String _sql = "SELECT * From VodModel WHERE connection_id = ? AND parental_control =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0, the same encoding the adapters write.
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // Room's pool query was sized for two arguments above, and both positions are bound before
      // the query runs.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        // Every returned item's parental_control equals the argument, because the WHERE clause
        // already filtered on it.
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // An empty list means the connection has no rows with that flag value.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one connection's rows marked as favourites.
   */
  @Override
  public List<VodModel> getFavouritesByConnection(long connId) {
    // favourite is compared with the text literal '1' rather than with a bound value. The adapters
    // store the flag as the integer 1.
    final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only connId is bound, because the favourite condition is fixed in the SQL.
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // The list capacity equals the number of favourite rows the cursor reports.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        // Each returned item reads favourite through the same nonzero test as the other read
        // methods.
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // An empty list means no favourites for this connection.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the favourites of one connection to those whose parental_control equals the argument.
   */
  @Override
  public List<VodModel> getFavouritesByConnectionAndParentalControl(long connId,
      boolean parentalControl) {
    // The placeholders are connection_id, then parental_control. The favourite test stays a
    // literal, as in getFavouritesByConnection.
    final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND favourite = '1' AND parental_control =?";
    // The pool query is sized for exactly the two positions bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    // parentalControl becomes 1 or 0 before binding, to match how the flag is stored.
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // The returned items satisfy all three conditions of the WHERE clause.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one connection's favourites without building models.
   */
  @Override
  public long countFavouritesByConnection(long connId) {
    // COUNT(*) without GROUP BY always yields exactly one row, holding 0 when nothing matches.
    // connection_id is tested with LIKE, as in deleteByConnection.
    final String _sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ? AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // The 0L branch covers a cursor with no rows, so the method still returns a number.
      if (_cursor.moveToFirst()) {
        // Reads column 0 by position because the SELECT has a single column.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Closes the cursor and frees the pooled query whether or not reading threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row of one connection, regardless of the favourite, parental or archive flags.
   * Connection 3 with 40 rows returns 40 even if 5 of them are favourites.
   */
  @Override
  public long countByConnection(long connId) {
    // Uses LIKE on connection_id like the other count and delete-by-connection queries, so the
    // comparison is made on the text form of connId.
    final String _sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // One row is always expected from COUNT(*). The else branch only guards against an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows by category id alone.
   */
  @Override
  public long countByCategory(String categoryId) {
    // There is no connection_id condition, so the count covers that category id across every
    // connection. Two connections each holding 10 rows in category '4' give 20. Because of LIKE, %
    // and _ in the argument act as wildcards.
    final String _sql = "SELECT COUNT(*) from VodModel WHERE category_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL. category_id LIKE NULL is never true, so the count is 0.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      // The value comes straight from COUNT(*) and is never negative.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one connection's rows in one category.
   */
  @Override
  public List<VodModel> getByConnectionAndCategory(long connId, String categoryId) {
    // category_id uses LIKE, so the argument is a pattern: '5' matches only '5', while '5%' would
    // also match '50' and '512', and ASCII letters compare case-insensitively. The placeholders
    // are category first, then connection.
    final String _sql = "SELECT * From VodModel WHERE category_id LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows the placeholder order, with category at 1 and connId at 2. Swapping them
    // would test category_id against the connection id.
    int _argIndex = 1;
    // A null categoryId binds NULL, and the LIKE test is then never true, so the list is empty.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // The capacity equals the number of matching rows.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // No ORDER BY is given, so callers get the rows in whatever order SQLite returns them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getByConnectionAndCategory, with the rows sorted on added in descending order.
   */
  @Override
  public List<VodModel> getByCategoryOrderedByAdded(long connId, String categoryId) {
    // Rows with equal added values come in no fixed order relative to each other. The category
    // argument is still a LIKE pattern.
    final String _sql = "SELECT * From VodModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // null matches nothing here as well, giving an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    // connId is bound second because its placeholder follows category_id in the SQL.
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // Returns the rows in the order the ORDER BY produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one connection's rows whose name matches a pattern.
   */
  @Override
  public List<VodModel> searchByName(long connId, String name) {
    // name is used as the LIKE pattern exactly as given, and nothing here adds wildcards. 'star'
    // therefore finds only names equal to 'star' ignoring ASCII case, such as 'Star'; a substring
    // search needs the caller to pass '%star%'.
    final String _sql = "SELECT * From VodModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL, and name LIKE NULL matches no row, so the list is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // connId is bound at position 2, after the name pattern.
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        _result.add(_item);
      }
      // Rows come back in no fixed order, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one item per category of a connection, each carrying the category's row count.
   */
  @Override
  public List<VodModel> getGroupedCategoriesByConnection(long connId) {
    // Collapses the connection's rows to one row per category_id, with COUNT(*) giving each
    // group's size under the name channel_count_per_group. Four rows in category '3' and two in
    // '8' give two items, with counts 4 and 2. The condition category_id != 'null' drops rows
    // whose category_id is the text 'null', and also rows where it is SQL NULL, since a comparison
    // with NULL is never true. The remaining columns of each group are taken from one of its rows,
    // chosen by SQLite, and the groups are sorted by that row's default_category_index.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      // The SELECT list holds two columns named channel_count_per_group: the table's own column
      // and the COUNT alias. This lookup and the one below use that same name.
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // Looked up by the same name as _cursorIndexOfChannelCountPerGroup, and read again at the
      // end of the loop.
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        // uid, name and the other per-row fields describe the single row SQLite picked to
        // represent the group.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        // This set runs last, so the item keeps the value read through
        // _cursorIndexOfChannelCountPerGroup_1, replacing the one set from
        // _cursorIndexOfChannelCountPerGroup a few lines earlier.
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      // Holds one item per category id, in default_category_index order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups one connection's rows by category after keeping only those whose archive flag equals
   * the argument.
   */
  @Override
  public List<VodModel> getGroupedArchiveByConnection(long connId, boolean isArchive) {
    // The archive filter is applied before grouping, so each count covers only the matching rows.
    // A category with 5 rows, 2 of them archived, yields count 2 when isArchive is true and 3 when
    // false. A category with no matching rows produces no item.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND archive =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    // isArchive is bound as 1 or 0, the encoding the adapters write.
    final int _tmp = isArchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      // Same duplicate-name lookup as in getGroupedCategoriesByConnection.
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        // The final set decides the count the item carries, as in
        // getGroupedCategoriesByConnection.
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups one connection's rows by category after filtering on both the archive and
   * parental_control flags.
   */
  @Override
  public List<VodModel> getGroupedArchiveAndParentalByConnection(long connId, boolean isArchive,
      boolean parental_control) {
    // The placeholders in order are connId, the archive flag and the parental flag, matching binds
    // 1 to 3. A row must pass both flag tests to be counted in its category.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND archive=? AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    // The pool query is sized for three arguments, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    final int _tmp = isArchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // parental_control is bound as 1 or 0 at position 3.
    final int _tmp_1 = parental_control ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        // Replaces the earlier channel count with the value read through the second index, as in
        // the other grouped reads.
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      // Items are ordered by the default_category_index of each group's representative row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups one connection's rows by category after keeping only those whose parental_control
   * equals the argument.
   */
  @Override
  public List<VodModel> getGroupedParentalByConnection(long connId, boolean parentalControl) {
    // archive is not tested, so archived and non-archived rows count together. With
    // parentalControl false, a category whose rows are all flagged true is left out of the result
    // entirely.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    // The flag is bound as 1 or 0 at position 2.
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIsArchive) != 0;
        _item.setArchive(_tmpIs_archive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        // The last set wins, as in the other grouped reads.
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void saveForConnection(List<VodModel> models, long connId) {
    // If the base method throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // the writes it made through __db, including those made inside nested transactions.
    __db.beginTransaction();
    try {
      // Any write method of this class that the base implementation calls begins a transaction
      // nested in this one. Its work only becomes permanent when this outer transaction commits.
      super.saveForConnection(models, connId);
      // Reached only when the base method returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths, committing after success and rolling back after an
      // exception.
      __db.endTransaction();
    }
  }
}
