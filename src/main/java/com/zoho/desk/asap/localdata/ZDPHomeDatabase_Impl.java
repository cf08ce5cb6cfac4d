/*
 * Backs a Room database that holds a single ASAPWidgets table at schema version 6.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops the table and records the
 * identity hash, then builds the platform SQLite helper from the given configuration. The
 * invalidation tracker watches only ASAPWidgets. clearAllTables empties the table and compacts the
 * file, and getHomeDao lazily creates one shared HomeWidgetDao bound to this database.
 */
package com.zoho.desk.asap.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.zoho.answerbot.chat.database.ChatDatabaseDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ZDPHomeDatabase_Impl extends ZDPHomeDatabase {
    /**
     * Volatile so that the unlocked read in getHomeDao sees a fully built DAO that another thread
     * published.
     */
    public volatile HomeWidgetDao _asapWidgetDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // On open, Room compares the first hash with the one stored in room_master_table, and a
        // mismatch means the schema changed without a migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ASAPWidgets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` TEXT, `type` TEXT, `showName` INTEGER, `content` TEXT, `name` TEXT, `order` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash passed to RoomOpenHelper below, or
                // reopening an existing file fails Room's identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2400cff6d7878f1969f5ed42ef187410')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this on destructive recreation, so only the one table needs dropping.
                db.execSQL("DROP TABLE IF EXISTS `ASAPWidgets`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened handle and starts change tracking before any DAO query runs, so
                // writes to ASAPWidgets notify observers.
                ZDPHomeDatabase_Impl.this.mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports every schema as valid, so no column check runs on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2400cff6d7878f1969f5ed42ef187410", "757174f36a433b523cf3736ba47ff048");
        Configuration.Builder builder = Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        // The configured factory builds the SQLite helper, with openHelper as the callback for its
        // create, upgrade and open events.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only ASAPWidgets is observed, because the database has no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ASAPWidgets");
    }

    @Override
    public final void clearAllTables() {
        // Rejects a call made on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `ASAPWidgets`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete ends, a full WAL checkpoint flushes the log into the main file.
            // VACUUM then reclaims the freed space, but only outside an enclosing transaction,
            // because SQLite cannot vacuum inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // HomeWidgetDao needs no type converters, so its list is empty.
        typeConverters.put(HomeWidgetDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final HomeWidgetDao getHomeDao() {
        // Fast path without locking. The synchronized block checks again, so two racing threads
        // still create only one DAO.
        if (this._asapWidgetDao != null) {
            return this._asapWidgetDao;
        }
        synchronized (this) {
            if (this._asapWidgetDao == null) {
                this._asapWidgetDao = new HomeWidgetDao(this);
            }
        }
        return this._asapWidgetDao;
    }
}
