package tv.lansator.tvapp;

import android.content.Context;
import android.database.Cursor;

import app.favorites.FavoriteDao;
import app.favorites.FavoriteDaoImpl;

import b.t.f_2;
import b.t.h;
import b.t.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavoritesDatabase_Impl extends FavoritesDatabase {
  public volatile FavoriteDao _favoriteDao;

  @Override
  public b.v.a.c_2 a(b.t.a_2 configuration) {
    // Schema version 1; the two hashes passed after this callback identify the expected schema and
    // must match the value written to room_master_table.
    final i _openCallback = new i(configuration, new i.a_2(1) {
      @Override
      public void a(b.v.a.b_2 _db) {
        ((b.v.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` TEXT, `favoriteName` TEXT, `favoriteLogo` TEXT)");
        final b.v.a.g.a_2 _sqlFrameworkDb = (b.v.a.g.a_2) _db;
        _sqlFrameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; it must equal the first hash passed below or the
        // open is rejected as a schema mismatch.
        _sqlFrameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6487e461ef575beb79dac8df25caf6d')");
      }

      @Override
      public void b(b.v.a.b_2 _db) {
        ((b.v.a.g.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `Favorites`");
        final List<h.a_2> _callbacks = FavoritesDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FavoritesDatabase_Impl.this.g.get(_i).b();
          }
        }
      }

      @Override
      public void c(b.v.a.b_2 _db) {
      }

      // Removes leftover FTS content sync triggers
      @Override
      public void d(b.v.a.b_2 _db) {
        final List<String> _triggers = new ArrayList<String>();
        final b.v.a.g.a_2 _sqlFrameworkDb = (b.v.a.g.a_2) _db;
        final Cursor _cursor = _sqlFrameworkDb.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; user-defined triggers stay.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _sqlFrameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public i.b_2 e(b.v.a.b_2 _db) {
        // Expected schema: only id is not-null and primary key at position 1; no foreign keys or
        // indices.
        final HashMap<String, b.t.o.c_2.a_2> _columnsFavorites = new HashMap<String, b.t.o.c_2.a_2>(4);
        _columnsFavorites.put("id", new b.t.o.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFavorites.put("favoriteId", new b.t.o.c_2.a_2("favoriteId", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("favoriteName", new b.t.o.c_2.a_2("favoriteName", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("favoriteLogo", new b.t.o.c_2.a_2("favoriteLogo", "TEXT", false, 0, null, 1));
        final HashSet<b.t.o.c_2.b_2> _foreignKeysFavorites = new HashSet<b.t.o.c_2.b_2>(0);
        final HashSet<b.t.o.c_2.d_2> _indicesFavorites = new HashSet<b.t.o.c_2.d_2>(0);
        final b.t.o.c_2 _infoFavorites = new b.t.o.c_2("Favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);

        // Reads the existing table's columns
        final b.v.a.g.a_2 _sqlFrameworkDb = (b.v.a.g.a_2) _db;
        final Cursor _columnCursor = _sqlFrameworkDb.a("PRAGMA table_info(`" + "Favorites" + "`)");
        final Map<String, b.t.o.c_2.a_2> _existingColumns = new HashMap<String, b.t.o.c_2.a_2>();
        try {
          // A missing table yields no columns, so the comparison below then fails rather than
          // throwing.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _primaryKeyIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_primaryKeyIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new b.t.o.c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Reads the existing table's foreign keys
        final Set<b.t.o.c_2.b_2> _existingForeignKeys = new HashSet<b.t.o.c_2.b_2>();
        final Cursor _foreignKeyCursor = _sqlFrameworkDb.a("PRAGMA foreign_key_list(`" + "Favorites" + "`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _sequenceIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<b.t.o.c_2.c_3> _mappings = b.t.o.c_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // Multi-column keys span rows; only seq 0 starts a key, and its columns are gathered
            // from all mappings with the same id.
            if (_foreignKeyCursor.getInt(_sequenceIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final List<String> _columnNames = new ArrayList<String>();
              final List<String> _referenceColumnNames = new ArrayList<String>();
              for (b.t.o.c_2.c_3 _mapping : _mappings) {
                if (_mapping.b == _id) {
                  _columnNames.add(_mapping.d);
                  _referenceColumnNames.add(_mapping.e);
                }
              }
              _existingForeignKeys.add(new b.t.o.c_2.b_2(_foreignKeyCursor.getString(_tableIndex),
                      _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                      _columnNames, _referenceColumnNames));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Reads the existing table's indices; stays null when they cannot be read
        final Cursor _indexCursor = _sqlFrameworkDb.a("PRAGMA index_list(`" + "Favorites" + "`)");
        Set<b.t.o.c_2.d_2> _existingIndices = null;
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<b.t.o.c_2.d_2> _readIndices = new HashSet<b.t.o.c_2.d_2>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Only explicitly created indices (origin "c") are compared; those from constraints
              // or primary keys are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final b.t.o.c_2.d_2 _index = b.t.o.c_2.a(_sqlFrameworkDb, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index makes the whole set unknown (null) instead of partially
              // filled.
              if (_index == null) {
                _complete = false;
                break;
              }
              _readIndices.add(_index);
            }
            if (_complete) {
              _existingIndices = _readIndices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        final b.t.o.c_2 _existingFavorites = new b.t.o.c_2("Favorites", _existingColumns, _existingForeignKeys, _existingIndices);
        // A mismatch returns a failure carrying both schemas for the error text instead of
        // throwing here.
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new i.b_2(false, "Favorites(tv.lansator.tvapp.Favorites).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        return new i.b_2(true, null);
      }
    }, "e6487e461ef575beb79dac8df25caf6d", "6a092f9db373c821a62a940653624384");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.v.a.c_2.b_2 _sqliteConfig = new b.v.a.c_2.b_2(_context, _name, _openCallback);
    final b.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "Favorites");
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked lazy init; the volatile field lets the unlocked read see a fully built DAO.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
