/*
 * Runs the Favorites table queries on a Room database: inserting and deleting rows through
 * prepared-statement adapters, listing all rows by name, and finding one row by favoriteId. Writes
 * run inside a transaction that is marked successful only after the statement returns, so a
 * statement that throws is rolled back by endTransaction. Every method asserts it is off the main
 * thread first, which is why callers such as the status and loading tasks call it from background
 * work. Reads copy each cursor column into a new Favorite, then close the cursor and release the
 * pooled statement in finally.
 */
package app.favorites;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  public final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so a new Favorite whose rowId was never set
        // leaves the id to the database, while a nonzero rowId is inserted as given; OR ABORT
        // makes a constraint clash throw instead of replacing a row.
        return "INSERT OR ABORT INTO `Favorites` (`id`,`favoriteId`,`favoriteName`,`favoriteLogo`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.rowId);
        // Null strings have to go through bindNull, so each text column is checked for null before
        // binding.
        if (value.favoriteId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.favoriteId);
        }
        if (value.favoriteName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.favoriteName);
        }
        if (value.favoriteLogo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.favoriteLogo);
        }
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so delete needs a Favorite whose rowId came from the table,
        // for example one returned by findByFavoriteId; its other fields are ignored.
        return "DELETE FROM `Favorites` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.rowId);
      }
    };
  }

  @Override
  public void insert(final Favorite favorite) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Favorite favorite) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<Favorite> getAll() {
    // Returns an empty list when the table has no rows; no limit is applied.
    final String _sql = "SELECT * FROM `Favorites` ORDER BY `favoriteName` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfFavoriteName = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteName");
      final int _cursorIndexOfFavoriteLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteLogo");
      // The cursor's row count sizes the list up front, one element per row.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        _item = new Favorite();
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.favoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
        _item.favoriteName = _cursor.getString(_cursorIndexOfFavoriteName);
        _item.favoriteLogo = _cursor.getString(_cursorIndexOfFavoriteLogo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Favorite findByFavoriteId(String favoriteId) {
    final String _sql = "SELECT * FROM `Favorites` WHERE `favoriteId` =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null favoriteId is bound as NULL, and since = NULL matches no row in SQL, the method then
    // returns null.
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfFavoriteName = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteName");
      final int _cursorIndexOfFavoriteLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteLogo");
      final Favorite _result;
      // Only the first matching row is read; if a favoriteId is stored more than once the others
      // are ignored, and with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Favorite();
        _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.favoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
        _result.favoriteName = _cursor.getString(_cursorIndexOfFavoriteName);
        _result.favoriteLogo = _cursor.getString(_cursorIndexOfFavoriteLogo);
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
