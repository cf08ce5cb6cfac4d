/*
 * Room database implementation for the sessions and KeyValue tables. getSessionDao creates a
 * single SessionDao lazily, using double-checked locking on a volatile field. createOpenHelper
 * wraps a ChatDatabaseDelegate in a RoomOpenHelper together with the two schema hashes Room checks
 * on open. clearAllTables empties both tables in one transaction and then compacts the file. The
 * invalidation tracker watches the same two tables.
 */
package com.zoho.bm.chat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import com.zoho.answerbot.chat.database.ChatDatabaseDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZDGCDatabase_Impl extends ZDGCDatabase {

    public volatile SessionDao dao;

    @Override
    public final SessionDao getSessionDao() {
        // Fast path without locking; volatile makes a DAO built on another thread visible here.
        if (this.dao != null) {
            return this.dao;
        }
        SessionDao instance;
        synchronized (this) {
            // Checking again inside the lock means two threads that both passed the first check
            // still share one instance.
            if (this.dao == null) {
                this.dao = new SessionDao(this);
            }
            instance = this.dao;
        }
        return instance;
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new ChatDatabaseDelegate(this, 1) {
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // As Room's generated onOpen: the database is kept, else Room never counts it open
                // and close() leaves it open.
                mDatabase = db;
                super.onOpen(db);
            }
        }, "a57a4c61b03428d9d374536d2638d31a", "bd8d7d92ccc2eb23f60a70b8743035d7");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap typeConvertersMap = new HashMap<>();
        // SessionDao is registered with an empty list because it needs no type converters.
        typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Room throws if this runs on the main thread, since the deletes and VACUUM block on disk
        // I/O.
        this.assertNotMainThread();
        final SupportSQLiteDatabase database = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            database.execSQL("DELETE FROM `sessions`");
            database.execSQL("DELETE FROM `KeyValue`");
            this.setTransactionSuccessful();
        }
        finally {
            this.endTransaction();
            // A full WAL checkpoint writes the deletions into the main database file before it is
            // compacted.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the step is skipped while an outer
            // transaction is still open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap shadowTablesMap = new HashMap<>(0);
        final HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "sessions", "KeyValue");
    }

    @Override
    public final List getAutoMigrations(final Map map) {
        // No auto-migrations are declared, so Room receives an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
