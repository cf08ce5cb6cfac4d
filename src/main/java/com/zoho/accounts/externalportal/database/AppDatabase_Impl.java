/*
 * Concrete Room database that opens SQLite at schema version 4, creating and validating two
 * tables, IAMOAuthTokens and USER, where each token row points at a USER row through (ZUID,
 * portalId). The open callback creates the tables on first use, turns on foreign keys on every
 * open, and compares the live table layout against the expected one before the database is used.
 * The token and user DAOs are built lazily on first request and cached in volatile fields, so
 * callers share one instance per database. clearAllTables empties both tables in one transaction,
 * then checkpoints the log and vacuums.
 */
package com.zoho.accounts.externalportal.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;



import androidx.room.util.DBUtil;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;



import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached on the first tokenDao() call; volatile so the unlocked null check in tokenDao() sees a
   * fully constructed instance published by another thread.
   */
  public volatile TokenDao_Impl tokenDao;

  public volatile UserDao_Impl userDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The Delegate argument is the schema version; the two hash strings passed after the delegate
    // let Room compare the compiled schema with the identity stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // SQLite accepts a foreign key naming a table not yet created, so IAMOAuthTokens can be
        // created before USER; all statements use IF NOT EXISTS, so rerunning them on an existing
        // file changes nothing.
        for (String _sql : new String[] {
                "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT NOT NULL, `portalId` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`ZUID`, `refreshToken`, `portalId`), FOREIGN KEY(`ZUID`, `portalId`) REFERENCES `USER`(`ZUID`, `portalId`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                "CREATE TABLE IF NOT EXISTS `USER` (`ZUID` TEXT NOT NULL, `portalId` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `FIRSTNAME` TEXT, `LASTNAME` TEXT, `CLIENT_SECRET` TEXT, `CLIENT_ID` TEXT, PRIMARY KEY(`ZUID`, `portalId`))",
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_USER_portalId_ZUID` ON `USER` (`portalId`, `ZUID`)",
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"}) db.execSQL(_sql);
        // INSERT OR REPLACE keeps a single master row, overwriting any earlier identity hash
        // rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1634f6594d7c4716f9cddd664e78e86b')");
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Saves the open connection in the Room base field before the tracker and callbacks below
        // use it.
        mDatabase = db;
        // SQLite keeps foreign keys off per connection, so this must run on every open; with it
        // on, inserting a token whose (ZUID, portalId) has no USER row fails instead of leaving an
        // orphan.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking for the tables listed in createInvalidationTracker, so observers
        // learn of writes made through this connection.
        internalInitInvalidationTracker(db);
        // User-registered callbacks run after the internal setup, so they already see foreign keys
        // enabled.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The child table is dropped before USER; room_master_table is left in place here.
        db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`");
        db.execSQL("DROP TABLE IF EXISTS `USER`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step, removing Room's full-text-search sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag and position in the primary key, 0 meaning
        // not part of it; so the key order here is ZUID 1, refreshToken 2, portalId 3, matching
        // PRIMARY KEY(ZUID, refreshToken, portalId).
        final HashMap<String, Column> _columnsIAMOAuthTokens = new HashMap<String, Column>(8);
        _columnsIAMOAuthTokens.put("ZUID", new Column("ZUID", "TEXT", true, 1, null, 1));
        _columnsIAMOAuthTokens.put("portalId", new Column("portalId", "TEXT", true, 3, null, 1));
        _columnsIAMOAuthTokens.put("token", new Column("token", "TEXT", true, 0, null, 1));
        _columnsIAMOAuthTokens.put("refreshToken", new Column("refreshToken", "TEXT", true, 2, null, 1));
        _columnsIAMOAuthTokens.put("scopes", new Column("scopes", "TEXT", false, 0, null, 1));
        _columnsIAMOAuthTokens.put("expiry", new Column("expiry", "INTEGER", true, 0, null, 1));
        _columnsIAMOAuthTokens.put("enhancedVersion", new Column("enhancedVersion", "INTEGER", true, 0, null, 1));
        _columnsIAMOAuthTokens.put("tokenType", new Column("tokenType", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysIAMOAuthTokens = new HashSet<ForeignKey>(1);
        // Mirrors the FOREIGN KEY clause: (ZUID, portalId) references the same-named USER columns,
        // with NO ACTION on update and delete.
        _foreignKeysIAMOAuthTokens.add(new ForeignKey("USER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID", "portalId"), Arrays.asList("ZUID", "portalId")));
        final HashSet<Index> _indicesIAMOAuthTokens = new HashSet<Index>(0);
        final TableInfo _infoIAMOAuthTokens = new TableInfo("IAMOAuthTokens", _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens);
        // Reads the table as it exists on disk; equals compares columns, foreign keys and indices,
        // so any differing detail fails validation.
        final TableInfo _existingIAMOAuthTokens = TableInfo.read(db, "IAMOAuthTokens");
        if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
          // Returning here stops validation before USER is checked; the message carries both
          // layouts so the mismatch shows in the resulting error.
          return new RoomOpenHelper.ValidationResult(false, "IAMOAuthTokens(com.zoho.accounts.externalportal.database.TokenTable).\n Expected:\n"
                  + _infoIAMOAuthTokens + "\n Found:\n" + _existingIAMOAuthTokens);
        }
        // USER key positions are ZUID 1 and portalId 2, matching PRIMARY KEY(ZUID, portalId); the
        // other six columns are nullable text.
        final HashMap<String, Column> _columnsUSER = new HashMap<String, Column>(8);
        _columnsUSER.put("ZUID", new Column("ZUID", "TEXT", true, 1, null, 1));
        _columnsUSER.put("portalId", new Column("portalId", "TEXT", true, 2, null, 1));
        _columnsUSER.put("EMAIL", new Column("EMAIL", "TEXT", false, 0, null, 1));
        _columnsUSER.put("DISPLAYNAME", new Column("DISPLAYNAME", "TEXT", false, 0, null, 1));
        _columnsUSER.put("FIRSTNAME", new Column("FIRSTNAME", "TEXT", false, 0, null, 1));
        _columnsUSER.put("LASTNAME", new Column("LASTNAME", "TEXT", false, 0, null, 1));
        _columnsUSER.put("CLIENT_SECRET", new Column("CLIENT_SECRET", "TEXT", false, 0, null, 1));
        _columnsUSER.put("CLIENT_ID", new Column("CLIENT_ID", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysUSER = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesUSER = new HashSet<Index>(1);
        // Unique ascending index over (portalId, ZUID) as created in createAllTables; since
        // indices take part in the comparison, dropping it from either place makes an existing
        // database fail validation.
        _indicesUSER.add(new Index("index_USER_portalId_ZUID", true, Arrays.asList("portalId", "ZUID"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUSER = new TableInfo("USER", _columnsUSER, _foreignKeysUSER, _indicesUSER);
        final TableInfo _existingUSER = TableInfo.read(db, "USER");
        if (!_infoUSER.equals(_existingUSER)) {
          return new RoomOpenHelper.ValidationResult(false, "USER(com.zoho.accounts.externalportal.database.User).\n Expected:\n"
                  + _infoUSER + "\n Found:\n" + _existingUSER);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1634f6594d7c4716f9cddd664e78e86b", "ef78c70ae80c6928c47ddbf9f414d388");
    // Wraps the Room callback in a SQLite open helper under the configured database name; the
    // factory from the configuration picks the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_configuration);
    return _sqliteOpenHelper;
  }

  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views exist, so both maps are empty and only the two
    // entity tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IAMOAuthTokens","USER");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so deleting tokens and users in one transaction
      // cannot fail midway; by commit both tables are empty and no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `IAMOAuthTokens`");
      _db.execSQL("DELETE FROM `USER`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the deletes throw; a full checkpoint writes the write-ahead log back into
      // the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, for example when clearAllTables is called from inside
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so Room falls back to whatever migrations the builder supplies.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the fast path returns the cached DAO without locking, and the
   * second null check inside the lock stops two racing threads from each building a TokenDao_Impl.
   */
  @Override
  public TokenDao tokenDao() {
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new TokenDao_Impl(this);
        }
        return tokenDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as tokenDao(), locking on this same database instance, so
   * the two DAOs never build concurrently.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }
}
