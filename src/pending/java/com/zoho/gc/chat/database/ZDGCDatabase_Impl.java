/*
 * Room database implementation over the sessions and KeyValue tables. It wipes both tables on
 * request and lazily creates one shared MultiCallbackHandler data-access object per database
 * instance.
 */
package com.zoho.gc.chat.database;

import androidx.room.f_2;
import androidx.room.n_2;
import androidx.room.y_2;

import b2.b_2;
import b2.c_2;
import b2.e_2;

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
    public final n_2 createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new n_2(this, hashMap, hashMap2, "sessions", "KeyValue");
    }

    @Override
    public final void clearAllTables() {
        // Clearing runs blocking SQL, so calling it on the main thread is rejected.
        assertNotMainThread();
        b_2 database = getOpenHelper().S();
        try {
            beginTransaction();
            database.o("DELETE FROM `sessions`");
            database.o("DELETE FROM `KeyValue`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // These steps sit in finally, so they run even if a DELETE throws. A full WAL
            // checkpoint copies the log into the main file before the conditional VACUUM.
            database.T("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.g0()) {
                database.o("VACUUM");
            }
        }
    }

    @Override
    public final e_2 createOpenHelper(f_2 configuration) {
        y_2 openHelper = new y_2(configuration, new ChatDatabaseDelegate(this, 8), "a57a4c61b03428d9d374536d2638d31a", "bd8d7d92ccc2eb23f60a70b8743035d7");
        A2.b_2 builder = c_2.a(configuration.b);
        builder.b = configuration.c;
        builder.e = openHelper;
        return configuration.a.b(builder.c());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations are declared, so the list is empty.
        return Arrays.asList(new X1.a_2[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // MultiCallbackHandler is registered with an empty list of required type converters.
        hashMap.put(MultiCallbackHandler.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MultiCallbackHandler getDao() {
        MultiCallbackHandler zDGCDao;
        // Double-checked locking: the volatile read lets callers skip the lock once the object
        // exists, and the recheck under synchronized keeps concurrent first calls from creating
        // two instances.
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
