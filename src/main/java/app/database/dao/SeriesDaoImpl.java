/*
 * Maps SeriesModel objects to and from rows of the SeriesModel table through one RoomDatabase. The
 * constructor builds two entity adapters and five shared statements once. Every write method
 * except replaceSeries binds arguments by position into one of them and runs it inside a
 * transaction. Every read method fills a pooled RoomSQLiteQuery with one to three arguments, walks
 * the cursor, and copies each row into a new SeriesModel or a single count. Four of the reads
 * group rows by category_id and put the group size into channel_count_per_group. Borrowed
 * statements, queries and cursors are handed back in finally blocks, so a thrown exception still
 * returns them.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.SeriesModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the SeriesModel table. Each read maps all 26 columns into a fresh SeriesModel
 * per row. Each write runs between database.beginTransaction() and database.endTransaction(), with database.setTransactionSuccessful() as the last
 * step inside try.
 */
public final class SeriesDaoImpl extends SeriesDao {
  /**
   * The one RoomDatabase that every adapter and statement in this class was built against. All
   * transactions and queries here go through it, so a transaction begun on it covers whatever
   * statements run while it is open.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor. createQuery() returns the insert SQL, and bind() binds one model's fields to
   * it.
   */
  public final EntityInsertionAdapter<SeriesModel> insertionAdapterOfSeriesModel;

  /**
   * Built once in the constructor. Its bind() binds 27 values: the 26 columns plus the uid for the
   * WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<SeriesModel> updateAdapterOfSeriesModel;

  /**
   * Reused on each call. Every use takes a statement from acquire() and gives it back through release() in
   * finally.
   */
  public final SharedSQLiteStatement updateFavouriteStatement;

  /**
   * Shared statement behind updateParentalControlStatus. Its three placeholders take the flag as 1
   * or 0, then connection_id, then category_id, so one call sets the flag on every series of that
   * connection in that category.
   */
  public final SharedSQLiteStatement updateParentalControlStatement;

  /**
   * Shared statement behind deleteAll. It has no placeholders, so nothing is bound before it runs,
   * and it empties the table for every connection at once.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement behind deleteByConnectionAndCategory. It removes a row only when both
   * connection_id and category_id equal the bound values.
   */
  public final SharedSQLiteStatement deleteByConnectionAndCategoryStatement;

  /**
   * Shared statement behind deleteByConnection. It compares connection_id with LIKE against the
   * bound number rather than with =.
   */
  public final SharedSQLiteStatement deleteByConnectionLikeStatement;

  /**
   * All adapters and statements are created once here against the same __db. Each createQuery() returns
   * fixed SQL text with positional placeholders.
   */
  public SeriesDaoImpl(RoomDatabase __db) {
    // Assigned before any adapter is built. Each adapter and statement below also receives __db
    // directly, so they and every method in this class work on the same database instance.
    this.database = __db;
    // The insert adapter compiles its SQL from createQuery() and calls bind() once for each entity
    // it writes. Only insertSeries and insertSeriesList use it.
    this.insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, and any other uid is inserted as given. For
        // example, 0 is stored as NULL and 42 as 42. With OR ABORT, a constraint conflict stops
        // this statement, undoes its own changes and raises an error instead of skipping or
        // replacing the row. The placeholders are positional, so the column list here and the bind
        // indexes in bind() must keep the same order. Column 17 is backdrop_image, but it is filled
        // from getBackdrop_path.
        return "INSERT OR ABORT INTO `SeriesModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`series_id`,`stream_icon`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`backdrop_image`,`youtube_trailer`,`episode_run_time`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
        // The bind indexes follow the column list in createQuery(): 1 is uid, 2 is connection_id, and so on
        // up to 26 for archive. A new column needs an entry at the same position in both places,
        // or every later value lands in the wrong column.
        statement.bindLong(1, entity.getUid());
        // connection_id goes in through bindLong with no null branch. num, rating, rating_5based,
        // channel_count_per_group and default_category_index are bound the same way below.
        statement.bindLong(2, entity.getConnection_id());
        // Every String column follows this shape. A null value is bound with bindNull, because the
        // framework statement's bindString rejects null with an IllegalArgumentException; any
        // other value is bound as given. For example, a model with no category_id stores SQL NULL
        // at position 3 instead of making the insert throw.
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
        // num is written with bindLong, and the read methods take it back with getLong, so the
        // full long range round-trips.
        statement.bindLong(5, entity.getNum());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getSeries_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSeries_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_icon());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReleaseDate());
        }
        if (entity.getLast_modified() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLast_modified());
        }
        // rating and rating_5based are widened to long for bindLong. The read methods narrow them
        // back with getInt.
        statement.bindLong(15, entity.getRating());
        statement.bindLong(16, entity.getRating_5based());
        if (entity.getBackdrop_path() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackdrop_path());
        }
        if (entity.getYoutube_trailer() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getYoutube_trailer());
        }
        if (entity.getEpisode_run_time() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEpisode_run_time());
        }
        // SQLite has no boolean type, so parental_control, favourite and archive are each stored
        // as 1 for true and 0 for false. For example, isFavourite() returning true binds 1 at
        // index 21. The reads turn them back with != 0, and the queries that filter on these flags
        // bind the same 1 or 0, so the encodings must stay in step.
        final int _tmp;
        _tmp = entity.isParental_control() ? 1 : 0;
        statement.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        // channel_count_per_group is stored like any other column. On their results, though, the
        // grouped category queries overwrite it with the number of rows in each category.
        statement.bindLong(22, entity.getChannel_count_per_group());
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUser_agent());
        }
        // default_category_index is the column the grouped category queries sort their groups by.
        statement.bindLong(25, entity.getDefault_category_index());
        final int _tmp_2;
        _tmp_2 = entity.isArchive() ? 1 : 0;
        statement.bindLong(26, _tmp_2);
      }
    };
    // The update adapter is used only by updateSeries. Its handle() binds one model into this
    // UPDATE and runs it.
    this.updateAdapterOfSeriesModel = new EntityDeletionOrUpdateAdapter<SeriesModel>(__db) {
      @Override
      public String createQuery() {
        // Every column, uid included, is written from the model, and the target row is found by
        // the uid bound at index 27. Unlike the insert, uid here is bound without nullif. OR ABORT
        // makes a constraint conflict throw rather than skip the row.
        return "UPDATE OR ABORT `SeriesModel` SET `uid` = ?,`connection_id` = ?,`category_id` = ?,`category_name` = ?,`num` = ?,`name` = ?,`series_id` = ?,`stream_icon` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`last_modified` = ?,`rating` = ?,`rating_5based` = ?,`backdrop_image` = ?,`youtube_trailer` = ?,`episode_run_time` = ?,`parental_control` = ?,`favourite` = ?,`channel_count_per_group` = ?,`epg_channel_id` = ?,`user_agent` = ?,`default_category_index` = ?,`archive` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
        // Indexes 1 to 26 repeat the insert adapter's order exactly, so the SET list and this
        // method must change together. A column added to one and not the other shifts every later
        // value into the wrong column.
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
        if (entity.getSeries_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSeries_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_icon());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReleaseDate());
        }
        if (entity.getLast_modified() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLast_modified());
        }
        statement.bindLong(15, entity.getRating());
        statement.bindLong(16, entity.getRating_5based());
        if (entity.getBackdrop_path() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackdrop_path());
        }
        if (entity.getYoutube_trailer() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getYoutube_trailer());
        }
        if (entity.getEpisode_run_time() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEpisode_run_time());
        }
        final int _tmp;
        _tmp = entity.isParental_control() ? 1 : 0;
        statement.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getChannel_count_per_group());
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUser_agent());
        }
        statement.bindLong(25, entity.getDefault_category_index());
        final int _tmp_2;
        _tmp_2 = entity.isArchive() ? 1 : 0;
        statement.bindLong(26, _tmp_2);
        // The 27th value fills the WHERE clause. It is the same getUid() as index 1, so the row
        // keeps its key while every other column is overwritten. A model whose uid matches no row
        // updates nothing and raises no error.
        statement.bindLong(27, entity.getUid());
      }
    };
    // Shared statement behind updateFavouriteStatus. Its three placeholders are the flag,
    // connection_id and series_id in that order, which is the order updateFavouriteStatus binds
    // them in.
    this.updateFavouriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SeriesModel SET favourite = ? WHERE connection_id = ? AND series_id = ?";
        return _query;
      }
    };
    // Shared statement behind updateParentalControlStatus. Unlike the favourite statement, it
    // matches on category_id rather than series_id, so every series of that connection in the
    // category receives the same flag.
    this.updateParentalControlStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SeriesModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    // No placeholders, so deleteAll runs the statement exactly as compiled.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SeriesModel";
        return _query;
      }
    };
    // Two placeholders, which deleteByConnectionAndCategory binds as connection_id first and
    // category_id second.
    this.deleteByConnectionAndCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From SeriesModel WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    // One placeholder. deleteByConnection binds connId to it as a number, and LIKE then compares
    // the text forms of the column and the argument.
    this.deleteByConnectionLikeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From SeriesModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Removes every row of SeriesModel, whatever its connection. The deleted-row count from
   * executeUpdateDelete is not returned, so the caller learns nothing about how many rows existed.
   */
  @Override
  public void deleteAll() {
    // The statement obtained from acquire() is passed back to release() in finally, so it is handed back
    // whether the update succeeds or throws. database.setTransactionSuccessful() comes after the work inside try, so an
    // exception skips it, while database.endTransaction() runs on both paths.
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
   * Deletes every series of one connection. SQLite evaluates LIKE on text, and a plain number
   * contains no % or _, so the match is exact: connId 12 removes rows with connection_id 12 but
   * keeps 112 and 120.
   */
  @Override
  public void deleteByConnection(long connId) {
    final SupportSQLiteStatement _stmt = deleteByConnectionLikeStatement.acquire();
    // Same bracket as deleteAll: acquire() before the work, setTransactionSuccessful() only after a normal finish, and endTransaction()
    // followed by release() in finally.
    database.beginTransaction();
    try {
      // _argIndex starts at 1 because SQLite numbers its placeholders from 1, not 0.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, connId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByConnectionLikeStatement.release(_stmt);
    }
  }

  /**
   * Deletes the series of one category within one connection. Both values are compared with =, so
   * the category must match exactly. getSeriesByCategory, by contrast, matches with LIKE.
   */
  @Override
  public void deleteByConnectionAndCategory(long connId, String categoryId) {
    // The statement comes from acquire() before the bracket opens. release() returns it only after endTransaction() has
    // run.
    final SupportSQLiteStatement _stmt = deleteByConnectionAndCategoryStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, connId);
      _argIndex = 2;
      // A null categoryId is bound as SQL NULL. category_id = NULL is never true in SQL, so such a
      // call deletes nothing, not even rows whose category_id is NULL.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      // The count of deleted rows is not used, so a call that matched no row looks the same to the
      // caller as one that removed many.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByConnectionAndCategoryStatement.release(_stmt);
    }
  }

  /**
   * Returns every series of one connection, unfiltered. The SQL has no ORDER BY, so the list comes
   * back in whatever order SQLite produces.
   */
  @Override
  public List<SeriesModel> getSeriesByConnection(long connId) {
    final String _sql = "SELECT * From SeriesModel WHERE connection_id = ?";
    // The second argument to RoomSQLiteQuery.acquire equals the number of ? placeholders in _sql, which is 1 here. The
    // query methods below keep the same pairing with 2 or 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    // The read runs without a transaction of its own. The cursor holds database resources until it
    // is closed, which the finally block does on every path.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, so each row is read by index.
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent from the result,
      // and that happens before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      // The list is sized to the cursor's row count up front. With no matching rows the loop never
      // runs, and an empty list, not null, is returned.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      // A fresh cursor sits before its first row, so the first moveToNext lands on row 0. The loop
      // ends when moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        // A new SeriesModel for each row, so each returned item is a separate object whose fields
        // are set one by one from the current row.
        _item = new SeriesModel();
        final long _tmpUid;
        // uid, connection_id and num come back through getLong, matching the bindLong used when
        // they were written.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // String columns are copied with getString and passed to the setter without any check or
        // conversion.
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        // rating and rating_5based are read with getInt, the narrower partner of the bindLong used
        // on write.
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        // The backdrop_image column is read into setBackdrop_path. This is the same pairing the
        // adapters use on write, so a value written from getBackdrop_path comes back through this
        // setter.
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        // A stored 1 reads back as true and 0 as false. Any other non-zero value also reads as
        // true, because the test is != 0.
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, so the cursor and query are
      // released only after the list is complete.
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled RoomSQLiteQuery goes back
      // to its pool only once no open cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getSeriesByConnection with one extra filter on parental_control. The flag is bound
   * as 1 or 0, so parental true returns only rows stored with parental_control 1, and false only
   * rows stored with 0.
   */
  @Override
  public List<SeriesModel> getSeriesByConnectionAndParentalControl(long connId,
      boolean parental) {
    final String _sql = "SELECT * From SeriesModel WHERE connection_id = ? AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    final int _tmp;
    _tmp = parental ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      // The row copy below is the same as getSeriesByConnection's. The boolean temporaries start
      // at _tmp_1 only because _tmp already holds the bound flag.
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Favourite series of one connection. The favourite condition is the literal '1' written into
   * the SQL text, so connId is the only bound argument.
   */
  @Override
  public List<SeriesModel> getFavouriteSeries(long connId) {
    final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Favourite series of one connection, further limited by parental_control. There are two
   * placeholders: connection_id, then the flag as 1 or 0. The favourite condition stays a literal
   * in the SQL.
   */
  @Override
  public List<SeriesModel> getFavouriteSeriesByParentalControl(long connId, boolean parental) {
    final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND favourite = '1' AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    final int _tmp;
    _tmp = parental ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Series of one connection whose category_id matches categoryId under LIKE. Without % or _ in
   * the argument this acts as an exact match, ignoring ASCII case: "5" finds category "5" but not
   * "15". The argument "%" returns every series of the connection whose category_id is not NULL.
   */
  @Override
  public List<SeriesModel> getSeriesByCategory(long connId, String categoryId) {
    // Unlike the other reads, the category pattern is placeholder 1 and connection_id is
    // placeholder 2, and the binding below follows that order.
    final String _sql = "SELECT * From SeriesModel WHERE category_id LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null categoryId binds SQL NULL. LIKE NULL is never true, so such a call returns an empty
    // list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row for each category of a connection, with channel_count_per_group set to the
   * number of series in it. SQLite allows SELECT * beside GROUP BY and fills the other columns
   * from one row of each group, so uid, name and the rest describe a single series, not the
   * category. For example, three series with category_id "7" yield one model whose
   * channel_count_per_group is 3.
   */
  @Override
  public List<SeriesModel> getCategoriesWithCount(long connectionId) {
    // category_id != 'null' compares against the four-letter text, so rows holding that text drop
    // out. Rows whose category_id is SQL NULL also drop out, because != with NULL is never true.
    // ORDER BY uses the default_category_index of the row SQLite took for each group.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      // The result has two columns named channel_count_per_group: the stored one from * and the
      // COUNT(*) alias.
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      // Looked up with the same name as _cursorIndexOfChannelCountPerGroup, so the same call gives
      // the same position. The setter fed from it at the end of the loop sets the value the item
      // keeps.
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // This first read of channel_count_per_group is replaced by the last setter call in the
        // loop body.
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
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        // Set after every other field, so this read is what channel_count_per_group holds when the
        // item is added to the list.
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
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
   * Groups and counts like getCategoriesWithCount, but only series whose archive flag equals the
   * bound 1 or 0 take part. A category with no such series yields no row at all rather than a
   * count of 0, because WHERE filters rows before grouping.
   */
  @Override
  public List<SeriesModel> getCategoriesWithCountByArchive(long connectionId, boolean archive) {
    // The archive flag is placeholder 2, after connection_id. The 'null' text filter and the
    // ordering work as in getCategoriesWithCount.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND archive =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    _tmp = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        // As in getCategoriesWithCount, this last setter call decides the item's
        // channel_count_per_group.
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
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
   * Counts series per category after filtering on both flags. A series counts toward its category
   * only when parental_control and archive both equal the bound values. Example: a category has
   * four series, two are archived, and one of those two has parental_control 1. With parental true
   * and archive true, the count is 1.
   */
  @Override
  public List<SeriesModel> getCategoriesWithCountByParentalControlAndArchive(long connectionId,
      boolean parental, boolean archive) {
    // Three placeholders: connection_id, then parental_control, then archive. The count in RoomSQLiteQuery.acquire is
    // 3 to match. Both flags are bound as 1 or 0, and a category appears only if some series in it
    // matches both.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =?  AND archive=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    _tmp = parental ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // Overwritten a few lines below by the read through _cursorIndexOfChannelCountPerGroup_1.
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
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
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
   * Grouped counts filtered on parental_control alone. The duplicate channel_count_per_group
   * column, the 'null' text filter and the ordering behave as in getCategoriesWithCount.
   */
  @Override
  public List<SeriesModel> getCategoriesWithCountByParentalControl(long connectionId,
      boolean parental) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    _tmp = parental ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // Like the other grouped reads, this value is replaced by the final setter call before the
        // item is stored.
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
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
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
   * Series of one connection whose name matches query under LIKE. The string is bound as given, so
   * the caller supplies any wildcards. "%war%" finds names containing war in any ASCII case; "war"
   * finds only names equal to it, again ignoring ASCII case.
   */
  @Override
  public List<SeriesModel> searchSeriesByName(long connectionId, String query) {
    final String _sql = "SELECT * From SeriesModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query binds SQL NULL, matches no row and gives an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connectionId);
    // The name pattern is placeholder 1 and connection_id placeholder 2, the same order as
    // getSeriesByCategory.
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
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
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Number of favourite series for one connection. connId is compared with LIKE, as in
   * deleteByConnection, so 3 counts connection 3 but not 13 or 30.
   */
  @Override
  public long countFavouriteSeries(long connId) {
    final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ? AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = database.query(_statement);
    try {
      final long _result;
      // COUNT(*) without GROUP BY yields exactly one row, so an empty match gives 0 from the query
      // itself. The 0L branch only covers a cursor with no rows at all.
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
   * Number of series for one connection, using the same exact-text LIKE comparison on
   * connection_id as deleteByConnection.
   */
  @Override
  public long countSeriesByConnection(long connId) {
    final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    // The single value is read from column 0 by position, since COUNT(*) has no alias here.
    final Cursor _cursor = database.query(_statement);
    try {
      final long _result;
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
   * Inserts one model. The adapter's insert returns nothing, so the id of the new row is not read
   * back and the model's uid field stays as the caller set it.
   */
  @Override
  public void insertSeries(SeriesModel series) {
    database.beginTransaction();
    try {
      // A constraint conflict aborts the insert and throws, which skips database.setTransactionSuccessful(). database.endTransaction()
      // still runs in finally.
      insertionAdapterOfSeriesModel.insert(series);
      // Reached only when insert returns normally. If it is skipped, endTransaction rolls the
      // insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts a list in one transaction, so either every element is written or, after a thrown
   * conflict, none of them are. An empty list writes nothing and commits an empty transaction.
   */
  @Override
  public void insertSeriesList(List<SeriesModel> data) {
    database.beginTransaction();
    try {
      // The whole list is handed over in one call inside a single beginTransaction()/endTransaction() bracket. Because the
      // insert SQL uses OR ABORT, a conflict on any element throws out of this call, and setTransactionSuccessful() is
      // not reached.
      insertionAdapterOfSeriesModel.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts series by category across every connection, since no connection_id filter is applied.
   * LIKE makes "4" count category "4" but not "14".
   */
  @Override
  public long countSeriesByCategory(String categoryId) {
    final String _sql = "SELECT COUNT(*) from SeriesModel WHERE category_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, which matches no row, so the count is 0.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final long _result;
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
   * Rewrites every column of the row whose uid equals the model's uid, inside a transaction of its
   * own.
   */
  @Override
  public void updateSeries(SeriesModel series) {
    database.beginTransaction();
    try {
      // handle() returns the number of rows changed, and that number is dropped here, so a model
      // whose uid matches no row produces no error and no signal to the caller.
      updateAdapterOfSeriesModel.handle(series);
      // Reached only when handle() returns normally. Otherwise endTransaction rolls the update
      // back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets favourite for one series of one connection, matched on connection_id and series_id with
   * =. If several rows share that pair, all of them change together.
   */
  @Override
  public void updateFavouriteStatus(long connectionId, String seriesId, boolean favourite) {
    // The same acquire()/release() pairing as the delete methods. The statement is returned in finally after
    // endTransaction(), on success and on throw.
    final SupportSQLiteStatement _stmt = updateFavouriteStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // The flag is placeholder 1 because favourite = ? comes first in the SQL, ahead of the WHERE
      // columns. true becomes 1 and false 0.
      _tmp = favourite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 3;
      // A null seriesId binds NULL. series_id = NULL never holds, so nothing changes.
      if (seriesId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, seriesId);
      }
      _stmt.executeUpdateDelete();
      // Committed only when executeUpdateDelete has returned. A thrown error leaves every
      // favourite flag as it was.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateFavouriteStatement.release(_stmt);
    }
  }

  /**
   * Sets parental_control for every series in one category of one connection. The category is
   * matched with =, not LIKE, so "4" does not touch category "14".
   */
  @Override
  public void updateParentalControlStatus(long connectionId, String categoryId,
      boolean parental) {
    // The same acquire()/release() pairing and beginTransaction()/setTransactionSuccessful()/endTransaction() order as updateFavouriteStatus.
    final SupportSQLiteStatement _stmt = updateParentalControlStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // parental true becomes 1 and false 0, the same encoding bind() writes and the grouped
      // queries filter on.
      _tmp = parental ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 3;
      // A null categoryId matches no row, so the call changes nothing and still commits.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateParentalControlStatement.release(_stmt);
    }
  }

  /**
   * Wraps the inherited replaceSeries in one transaction, so its writes commit or roll back
   * together. Any of this class's write methods it calls start transactions that nest inside this
   * one. On Android, a nested transaction ended without setTransactionSuccessful makes the outer
   * one roll back as well.
   */
  @Override
  public void replaceSeries(List<SeriesModel> newSeries, long connId) {
    database.beginTransaction();
    try {
      // The superclass body runs between database.beginTransaction() and database.endTransaction(). database.setTransactionSuccessful() is reached
      // only if that body returns normally. An exception from it skips setTransactionSuccessful(), runs endTransaction() in finally,
      // and then propagates to the caller.
      super.replaceSeries(newSeries, connId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
