/*
 * Room implementation of ZDGCDatabase over the sessions and KeyValue tables, with one lazily built
 * PortalResponseHandler as its DAO. createOpenHelper builds the open helper from the supplied
 * configuration, and createInvalidationTracker watches both tables with empty shadow and view
 * maps. clearAllTables empties both tables in one transaction. No auto-migrations or migration
 * specs are declared.
 */
package com.zoho.answerbot.chat.database;

import androidx.room.f_2;
import androidx.room.n_2;
import androidx.room.y_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZDGCDatabase_Impl extends ZDGCDatabase {
    /**
     * Volatile, so a DAO published under the lock in getGCDao is visible to threads that read it
     * without locking.
     */
    public volatile PortalResponseHandler _sessionDao;

    @Override
    public final b2.e_2 createOpenHelper(f_2 config) {
        final y_2 _openCallback = new y_2(config, new ChatDatabaseDelegate(this, 0), "a57a4c61b03428d9d374536d2638d31a", "bd8d7d92ccc2eb23f60a70b8743035d7");
        final A2.b_2 _sqliteConfig = b2.c_2.a(config.b);
        _sqliteConfig.b = config.c;
        _sqliteConfig.e = _openCallback;
        return config.a.b(_sqliteConfig.c());
    }

    @Override
    public final n_2 createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new n_2(this, shadowTablesMap, viewTables, "sessions", "KeyValue");
    }

    @Override
    public final void clearAllTables() {
        // The check runs before any work, so a call from the main thread touches no tables.
        super.assertNotMainThread();
        final b2.b_2 _db = super.getOpenHelper().S();
        try {
            super.beginTransaction();
            _db.o("DELETE FROM `sessions`");
            _db.o("DELETE FROM `KeyValue`");
            // This line is reached only if neither DELETE throws, so both tables are cleared
            // together or neither is.
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally releases it even after a failed DELETE. The
            // checkpoint and VACUUM statements then run outside the transaction.
            super.endTransaction();
            _db.T("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.g0()) {
                _db.o("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO is registered with an empty list of required converters.
        _typeConvertersMap.put(PortalResponseHandler.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
        return Arrays.asList(new X1.a_2[0]);
    }

    @Override
    public final PortalResponseHandler getGCDao() {
        // The unlocked read skips locking once the DAO exists. The second check under the lock
        // stops two threads from each building one.
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized(this) {
                if(_sessionDao == null) {
                    _sessionDao = new PortalResponseHandler(this);
                }
                return _sessionDao;
            }
        }
    }
}
