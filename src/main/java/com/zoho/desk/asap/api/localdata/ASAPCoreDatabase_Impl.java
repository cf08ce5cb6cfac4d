/*
 * Room database holding a single key-value table, UserData. createOpenHelper builds the SQLite
 * open helper, whose callbacks create or drop that table and stamp the identity hash; onOpen
 * attaches the invalidation tracker to the opened database. clearAllTables empties the table, and
 * userDataDao hands out one lazily built UserDataDao.
 */
package com.zoho.desk.asap.api.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The database class Room's compiler would write for ASAPCoreDatabase: one table, UserData.
 */
public final class ASAPCoreDatabase_Impl extends ASAPCoreDatabase {

    /**
     * Written into room_master_table when the table is created and passed to RoomOpenHelper, which
     * compares it with the stored value when an existing file is opened.
     */
    private static final String IDENTITY_HASH = "6a1e0e0e6f3c4f7e9e2d4b1f0c9a8d71";

    private volatile UserDataDao userDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `key` is a NOT NULL primary key, so each key holds at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `UserData`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database before initialising the tracker on it, so the tracker
                // and later queries use this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts the schema without checking any column.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only UserData, with no shadow or view tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "UserData");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `UserData`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction has ended, so the deletion is checkpointed from the
            // write-ahead log into the main file. Its cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when none is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDataDao userDataDao() {
        // Double-checked locking on a volatile field. Each database instance builds at most one
        // UserDataDao, and the lock is taken only while the field is still null.
        if (userDataDao == null) {
            synchronized (this) {
                if (userDataDao == null) {
                    userDataDao = new UserDataDao(this);
                }
            }
        }
        return userDataDao;
    }
}
