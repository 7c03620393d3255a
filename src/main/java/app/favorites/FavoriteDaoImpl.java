package app.favorites;

import a.a.b.b.a_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import b.t.b_2;
import b.t.c_2;
import b.t.h;
import b.t.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style access to the Favorites table.
 */
@SuppressWarnings("unchecked")
public final class FavoriteDaoImpl implements FavoriteDao {
  public final h __db;

  public final c_2<Favorite> __insertionAdapterOfFavorite;

  public final b_2<Favorite> __deletionAdapterOfFavorite;

  public FavoriteDaoImpl(h __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new c_2<Favorite>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so an unsaved Favorite gets a generated id.
        // ABORT makes a duplicate key fail the insert.
        return "INSERT OR ABORT INTO `Favorites` (`id`,`favoriteId`,`favoriteName`,`favoriteLogo`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(SQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.rowId);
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
    this.__deletionAdapterOfFavorite = new b_2<Favorite>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `Favorites` WHERE `id` = ?";
      }

      @Override
      public void a(SQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.rowId);
      }
    };
  }

  @Override
  public void insert(final Favorite favorite) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfFavorite.b(favorite);
      __db.f();
    } finally {
      __db.e();
    }
  }

  @Override
  public void delete(final Favorite favorite) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfFavorite.b(favorite);
      __db.f();
    } finally {
      __db.e();
    }
  }

  /**
   * Returns every favorite sorted by name, or an empty list when the table is empty; it never
   * returns null.
   */
  public List<Favorite> getAll() {
    final String _sql = "SELECT * FROM `Favorites` ORDER BY `favoriteName` ASC";
    final j _statement = j.a(_sql, 0);
    __db.b();
    final Cursor _cursor = b.t.o.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = a_2.a(_cursor, "id");
      final int _cursorIndexOfFavoriteId = a_2.a(_cursor, "favoriteId");
      final int _cursorIndexOfFavoriteName = a_2.a(_cursor, "favoriteName");
      final int _cursorIndexOfFavoriteLogo = a_2.a(_cursor, "favoriteLogo");
      // The cursor count is used only to size the list ahead of time.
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
      _statement.b();
    }
  }

  /**
   * Returns the first row whose favoriteId matches, or null when there is none.
   */
  @Override
  public Favorite findByFavoriteId(String favoriteId) {
    final String _sql = "SELECT * FROM `Favorites` WHERE `favoriteId` =?";
    final j _statement = j.a(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "= NULL" matches no row, so the result is null.
    if (favoriteId == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, favoriteId);
    }
    __db.b();
    final Cursor _cursor = b.t.o.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = a_2.a(_cursor, "id");
      final int _cursorIndexOfFavoriteId = a_2.a(_cursor, "favoriteId");
      final int _cursorIndexOfFavoriteName = a_2.a(_cursor, "favoriteName");
      final int _cursorIndexOfFavoriteLogo = a_2.a(_cursor, "favoriteLogo");
      final Favorite _result;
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
      _statement.b();
    }
  }
}
