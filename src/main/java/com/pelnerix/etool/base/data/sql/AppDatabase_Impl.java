/*
 * Implements the database for Room. The open helper it builds creates, drops and validates the
 * favourite, tool_history and scheme_history tables at schema version 4. The invalidation tracker
 * watches those same tables, and each DAO is created on first request and then reused. During
 * setup Room calls createOpenHelper, whose RoomOpenHelper runs createAllTables on a fresh file or
 * migrations and onValidateSchema on an older one. Finally onOpen stores the handle and starts
 * invalidation tracking, which clearAllTables and the DAOs rely on.
 */
package com.pelnerix.etool.base.data.sql;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import app.history.FavouriteDao;
import app.history.FavouriteDaoImpl;
import app.history.SchemeHistoryDao;
import app.history.SchemeHistoryDaoImpl;
import app.history.ToolHistoryDao;
import app.history.ToolHistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up by name (AppDatabase + "_Impl"), in the shape
 * Room 2.4 generates: schema version 4, the tables the DAOs and Migration1To2..3To4 use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO; volatile so the unsynchronized null check in favouriteDao sees an instance fully
   * published by another thread.
   */
  private volatile FavouriteDao _favouriteDao;

  private volatile ToolHistoryDao _toolHistoryDao;

  private volatile SchemeHistoryDao _schemeHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) fixes the schema version: an existing file with a lower version goes through the
    // configured migrations. An existing file whose stored identity hash differs from the first
    // string makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the three tables on a fresh database. Each has a single-column primary key, so a
        // second row with the same id, tool_id or scheme conflicts. The DEFAULT 0 on use_count is
        // also what onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tool_history` (`tool_id` INTEGER NOT NULL, `use_count` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL, PRIMARY KEY(`tool_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheme_history` (`scheme` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`scheme`))");
        // Records the identity hash in the room_master_table row with id 42; this string must
        // equal the one passed to RoomOpenHelper below, or later opens are rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98b0aa6df1fd6c1a124d422846dca387')");
      }

      // Runs only for a destructive migration. It drops the three data tables but leaves
      // room_master_table, then lets every registered callback react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favourite`");
        _db.execSQL("DROP TABLE IF EXISTS `tool_history`");
        _db.execSQL("DROP TABLE IF EXISTS `scheme_history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once after createAllTables on a brand-new file; it only forwards to registered
      // callbacks, since the tables already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works against this open connection; callbacks run last so they see a ready
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes Room's FTS sync triggers from the file being
        // upgraded.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations. It compares each table's expected columns, foreign keys and
      // indices with what TableInfo.read finds on disk and fails on the first mismatch with an
      // Expected/Found message. Column arguments are name, type, not-null, primary-key position (1
      // for the key, 0 otherwise) and default value.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<String, TableInfo.Column>(2);
        _columnsFavourite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavourite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavourite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavourite = new TableInfo("favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
        final TableInfo _existingFavourite = TableInfo.read(_db, "favourite");
        if (! _infoFavourite.equals(_existingFavourite)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite(app.history.Favourite).\n"
                  + " Expected:\n" + _infoFavourite + "\n"
                  + " Found:\n" + _existingFavourite);
        }
        final HashMap<String, TableInfo.Column> _columnsToolHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsToolHistory.put("tool_id", new TableInfo.Column("tool_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match the DEFAULT 0 in createAllTables; a migration that adds
        // use_count without that default reads back a null default and fails here.
        _columnsToolHistory.put("use_count", new TableInfo.Column("use_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsToolHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolHistory = new TableInfo("tool_history", _columnsToolHistory, _foreignKeysToolHistory, _indicesToolHistory);
        final TableInfo _existingToolHistory = TableInfo.read(_db, "tool_history");
        if (! _infoToolHistory.equals(_existingToolHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tool_history(app.history.ToolHistory).\n"
                  + " Expected:\n" + _infoToolHistory + "\n"
                  + " Found:\n" + _existingToolHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSchemeHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSchemeHistory.put("scheme", new TableInfo.Column("scheme", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchemeHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchemeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchemeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchemeHistory = new TableInfo("scheme_history", _columnsSchemeHistory, _foreignKeysSchemeHistory, _indicesSchemeHistory);
        final TableInfo _existingSchemeHistory = TableInfo.read(_db, "scheme_history");
        if (! _infoSchemeHistory.equals(_existingSchemeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "scheme_history(app.history.SchemeHistory).\n"
                  + " Expected:\n" + _infoSchemeHistory + "\n"
                  + " Found:\n" + _existingSchemeHistory);
        }
        // Reached only when all three tables match, letting the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98b0aa6df1fd6c1a124d422846dca387", "c6d158cdb4172bafa9c54a041fa7aeed");
    // Builds the SQLite helper for the configured file name with the callback above, so every
    // create, upgrade and open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables or views, both maps are empty. Only the three named tables are
    // observed, and writes to them notify queries that watch those tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourite","tool_history","scheme_history");
  }

  @Override
  public void clearAllTables() {
    // Deleting from every table is blocking work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction: either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favourite`");
      _db.execSQL("DELETE FROM `tool_history`");
      _db.execSQL("DELETE FROM `scheme_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter supplied to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavouriteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ToolHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SchemeHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migrations are declared; schema upgrades must come from migrations
    // added to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list for the same reason, so the spec map passed in is never read.
    return Arrays.asList();
  }

  @Override
  public FavouriteDao favouriteDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside synchronized(this) stops two threads that both saw null from creating two instances.
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDaoImpl(this);
        }
        return _favouriteDao;
      }
    }
  }

  @Override
  public ToolHistoryDao toolHistoryDao() {
    // Same once-only lazy creation as favouriteDao, locking on the database object.
    if (_toolHistoryDao != null) {
      return _toolHistoryDao;
    } else {
      synchronized(this) {
        if(_toolHistoryDao == null) {
          _toolHistoryDao = new ToolHistoryDaoImpl(this);
        }
        return _toolHistoryDao;
      }
    }
  }

  @Override
  public SchemeHistoryDao schemeHistoryDao() {
    // Same pattern again; all three getters share one lock, so first calls to different DAOs
    // briefly wait on each other.
    if (_schemeHistoryDao != null) {
      return _schemeHistoryDao;
    } else {
      synchronized(this) {
        if(_schemeHistoryDao == null) {
          _schemeHistoryDao = new SchemeHistoryDaoImpl(this);
        }
        return _schemeHistoryDao;
      }
    }
  }
}
