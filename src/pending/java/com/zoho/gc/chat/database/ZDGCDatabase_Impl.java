package com.zoho.gc.chat.database;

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
    public volatile MultiCallbackHandler sessionDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Changes to the "sessions" and "KeyValue" tables are tracked for invalidation.
        return new InvalidationTracker(this, hashMap, hashMap2, "sessions", "KeyValue");
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        final SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `sessions`");
            database.execSQL("DELETE FROM `KeyValue`");
            setTransactionSuccessful();
        } finally {
            // Ends the transaction even if a delete throws; without setTransactionSuccessful the
            // deletes roll back.
            endTransaction();
            // These run only after the transaction ends, because SQLite cannot VACUUM inside a
            // transaction.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new ChatDatabaseDelegate(this, 8), "a57a4c61b03428d9d374536d2638d31a", "bd8d7d92ccc2eb23f60a70b8743035d7");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MultiCallbackHandler.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MultiCallbackHandler getDao() {
        MultiCallbackHandler zDGCDao;
        // The volatile field allows a lock-free fast path; the synchronized re-check makes sure
        // only one MultiCallbackHandler is ever created.
        if (this.sessionDao != null) {
            return this.sessionDao;
        }
        synchronized (this) {
            if (this.sessionDao == null) {
                this.sessionDao = new MultiCallbackHandler(this);
            }
            zDGCDao = this.sessionDao;
        }
        return zDGCDao;
    }
}
