/*
 * Concrete Room database for the APPUSER and IAMOAuthTokens tables. createOpenHelper builds the
 * SQLite helper from Room's configuration, and createInvalidationTracker registers both tables for
 * change tracking. clearAllTables empties both tables in one transaction and then compacts the
 * file. The DAO getters create each DAO lazily, once per database instance, using double-checked
 * locking on this.
 */
package com.zoho.accounts.clientframework.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dbsupport.RoomCallbackFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.TokenDao;
import dao.UserDao;

import sqlite.OpenHelperConfiguration;
import sqlite.SupportDatabase;
import sqlite.SupportDatabaseOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that take the unlocked fast path.
   */
  public volatile TokenDao _tokenDao;

  public volatile UserDao _userDao;

  @Override
  public final SupportDatabaseOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomCallbackFactory(this,1,1), "2ea2602e91136f731812488d9ef105f2", "04ea423a2c64229a255ec3f3ccbf681b");
    final Context context = config.context;
    // A null context stops creation with an IllegalArgumentException before any helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final OpenHelperConfiguration configuration = new OpenHelperConfiguration(context, config.name, _openCallback, false);
    final SupportDatabaseOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(configuration);
    return sqliteOpenHelper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked; the shadow-table and view maps are both empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER","IAMOAuthTokens");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block on disk work.
    super.assertNotMainThread();
    final SupportDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks lets the two deletes run in this order without breaking a
      // constraint before commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `IAMOAuthTokens`");
      _db.execSQL("DELETE FROM `APPUSER`");
      super.setTransactionSuccessful();
    } finally {
      // If a delete throws before setTransactionSuccessful, ending the transaction rolls both
      // deletes back.
      super.endTransaction();
      // The checkpoint and VACUUM shrink the file; VACUUM runs only when no outer transaction is
      // still open, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, and the next two overrides declare no auto-migrations or
    // specs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public final TokenDao getTokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      // The null check is repeated under the lock, so two racing threads still create only one
      // TokenDao; getUserDao below follows the same pattern.
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao(this, 0);
        }
        return _tokenDao;
      }
    }
  }

  @Override
  public final UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao(this);
        }
        return _userDao;
      }
    }
  }
}
