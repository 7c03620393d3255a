/*
 * Implements FavoritesDatabase on top of SQLite. createOpenHelper wraps a schema delegate at
 * version 1 in a RoomOpenHelper: the delegate creates the Favorites table plus a one-row master
 * table holding the identity hash, drops Favorites on destructive migration, removes stale sync
 * triggers before migrating, and checks the on-disk table against the expected columns, foreign
 * keys and indices. The open helper itself is made by the factory carried in the configuration.
 * The invalidation tracker watches only Favorites. The DAO is created once, on first request.
 */
package tv.lansator.tvapp;

import android.content.Context;
import android.database.Cursor;

import app.favorites.FavoriteDao;
import app.favorites.FavoriteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavoritesDatabase_Impl extends FavoritesDatabase {
  /**
   * volatile, so the unlocked read in favoriteDao sees only a fully constructed DAO.
   */
  public volatile FavoriteDao _favoriteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings passed after the delegate are the identity hash, also written into the
    // master table, and a legacy hash; RoomOpenHelper checks them against the stored value when it
    // opens the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an autoincrementing non-null key, and the other three columns are nullable TEXT;
        // INSERT OR REPLACE on the fixed id 42 keeps the master table to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` TEXT, `favoriteName` TEXT, `favoriteLogo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6487e461ef575beb79dac8df25caf6d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback is told about the destructive migration; a null
        // list means none are registered.
        _db.execSQL("DROP TABLE IF EXISTS `Favorites`");
        final List<RoomDatabase.Callback> _callbacks = FavoritesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FavoritesDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration();
          }
        }
      }

      // No extra work is needed when the file is first created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Removes leftover FTS content sync triggers
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // All names are read and the cursor is closed before any DROP runs; only triggers whose
        // names begin with the prefix are dropped, and the rest are kept.
        final List<String> _triggers = new ArrayList<String>();
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: id is INTEGER, not null and at primary-key position 1; the other
        // columns are nullable TEXT outside the key. The final 1 marks these as expected columns,
        // against 2 for columns read from disk below.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(4);
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavorites.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("favoriteName", new TableInfo.Column("favoriteName", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("favoriteLogo", new TableInfo.Column("favoriteLogo", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices, so any key or created index found
        // on disk fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("Favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);

        // Reads the existing table's columns
        final Cursor _columnCursor = _db.query("PRAGMA table_info(`" + "Favorites" + "`)");
        final Map<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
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
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Reads the existing table's foreign keys
        final Set<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`" + "Favorites" + "`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _sequenceIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // Each row is one column pair of a key. Only the seq 0 row creates a ForeignKey, and its
          // column lists come from every mapping with the same id. Example: a two-column key with
          // id 0 has rows seq 0 and seq 1 and yields one ForeignKey with two from/to pairs.
          final List<TableInfo.ForeignKeyWithSequence> _mappings = TableInfo.readForeignKeyFieldMappings(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            if (_foreignKeyCursor.getInt(_sequenceIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final List<String> _columnNames = new ArrayList<String>();
              final List<String> _referenceColumnNames = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                if (_mapping.mId == _id) {
                  _columnNames.add(_mapping.mFrom);
                  _referenceColumnNames.add(_mapping.mTo);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                      _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                      _columnNames, _referenceColumnNames));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Reads the existing table's indices; stays null when they cannot be read
        final Cursor _indexCursor = _db.query("PRAGMA index_list(`" + "Favorites" + "`)");
        Set<TableInfo.Index> _existingIndices = null;
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<TableInfo.Index> _readIndices = new HashSet<TableInfo.Index>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // SQLite marks indices made by CREATE INDEX with origin "c"; indices made
              // automatically for PRIMARY KEY ("pk") or UNIQUE ("u") constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.readIndex(_db, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // A single unreadable index drops the whole set, so the indices stay null rather
              // than partial.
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

        final TableInfo _existingFavorites = new TableInfo("Favorites", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch, the result carries both schemas as text so the open helper can report
        // what differs.
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "Favorites(tv.lansator.tvapp.Favorites).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6487e461ef575beb79dac8df25caf6d", "6a092f9db373c821a62a940653624384");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context and name come from the configuration FavoritesDatabase built, which uses the
    // "fav_db" file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so the tracker watches only the Favorites table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorites");
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads from each creating one.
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
