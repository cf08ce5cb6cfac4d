package com.zoho.answerbot.chat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZDGCDatabase_Impl extends ZDGCDatabase {
    /**
     * Volatile so that the lock-free read in getGCDao sees a fully constructed DAO.
     */
    public volatile PortalResponseHandler _sessionDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new ChatDatabaseDelegate(this, 0), "a57a4c61b03428d9d374536d2638d31a", "bd8d7d92ccc2eb23f60a70b8743035d7");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build());
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the sessions and KeyValue tables are tracked for invalidation.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "sessions", "KeyValue");
    }

    @Override
    public final void clearAllTables() {
        // Calling this on the main thread is refused before any delete runs.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction, so either both deletes apply or neither
            // does.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sessions`");
            _db.execSQL("DELETE FROM `KeyValue`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends even if a delete throws. The checkpoint and the possible VACUUM
            // run after it ends.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(PortalResponseHandler.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final PortalResponseHandler getGCDao() {
        // The fast path takes no lock once the DAO exists. The second check inside the lock stops
        // two threads from each creating one.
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
