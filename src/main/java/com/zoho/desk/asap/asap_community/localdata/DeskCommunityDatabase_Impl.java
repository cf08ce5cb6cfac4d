/*
 * Room database implementation for the community module. It builds the SQLite open helper that
 * creates four data tables, tracks changes to them, wipes them on request and hands out one lazily
 * created instance of each of its three DAOs. On open, the delegate stores the database handle
 * before it sets up the invalidation tracker. The schema, type-converter and auto-migration hooks
 * return fixed values: schema version 7, no required converters and no auto-migrations.
 */
package com.zoho.desk.asap.asap_community.localdata;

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

public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {
    /**
     * Volatile, so that a DAO published by one thread inside the synchronized block is seen fully
     * built by another thread's unlocked null check.
     */
    public volatile CommunityCategoryDao_Impl _communityCategoryDao;
    public volatile TopicDao_Impl _deskCommunityTopicDAO;
    public volatile WidgetTopicDAOImpl _zDPWidgetTopicDAO;

    // Static accessors to the protected database state; the open delegate below sets the database through setDatabase.
    public static List createCallbacksToCheck(DeskCommunityDatabase_Impl impl) {
        // All nine of these accessors return the same mCallbacks list whatever their names, so a
        // change made through one is visible through every other.
        return impl.mCallbacks;
    }

    public static void setDatabase(DeskCommunityDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List createCallbacksToCount(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List createCallbacksToCall(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksToCheck(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksToCount(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksToCall(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List migrationCallbacksToCheck(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List migrationCallbacksToCount(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List migrationCallbacksToCall(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 7 is the schema version the helper opens the database at. The two strings after
        // the delegate are identity hashes, and the first equals the one createAllTables writes
        // into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Among the text columns, only parentId and permissions may hold NULL. The unique
                // index on categoryId below means SQLite rejects a second row with the same
                // category id as a constraint violation.
                db.execSQL("CREATE TABLE IF NOT EXISTS DeskCommunityCategory(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, photoUrl TEXT NOT NULL, lock INTEGER NOT NULL, name TEXT NOT NULL, description TEXT NOT NULL, postCount INTEGER NOT NULL, parentId TEXT, categoryId TEXT NOT NULL, commentCount INTEGER NOT NULL, forumCount INTEGER NOT NULL, isFollowing INTEGER NOT NULL, followerCount INTEGER NOT NULL, permissions TEXT )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityCategory_categoryId ON DeskCommunityCategory (categoryId)");
                db.execSQL("CREATE TABLE IF NOT EXISTS DeskCommunityTopic(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, topicId TEXT NOT NULL, subject TEXT,content TEXT,status TEXT,createdTime TEXT,isFollowing INTEGER NOT NULL,followersCount TEXT,isVoted INTEGER NOT NULL,categoryId TEXT,commentCount TEXT,likeCount TEXT,viewCount TEXT,type TEXT,isDraft INTEGER NOT NULL,isLocked INTEGER NOT NULL,webUrl TEXT,label TEXT,latestCommentTime TEXT,lastCommenter TEXT,bestCommentId TEXT,tag TEXT,attachments TEXT,notifyMe INTEGER NOT NULL,creator TEXT,isDetailsFetched INTEGER NOT NULL,isSticky INTEGER NOT NULL,ticketMeta TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityTopic_topicId ON DeskCommunityTopic (topicId)");
                // commentId is nullable in this table, and a SQLite unique index allows any number
                // of NULLs, so uniqueness applies only to comments that have a commentId.
                db.execSQL("CREATE TABLE IF NOT EXISTS DeskCommunityTopicComment(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, commentId TEXT,status TEXT, content TEXT,createdTime TEXT,modifiedTime TEXT,attachments TEXT,creator TEXT,topicId TEXT )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityTopicComment_commentId ON DeskCommunityTopicComment (commentId)");
                db.execSQL("CREATE TABLE IF NOT EXISTS DeskCommunityWidgetTopics(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, topicId TEXT NOT NULL, subject TEXT, content TEXT, status TEXT, createdTime TEXT, isFollowing INTEGER NOT NULL, followersCount TEXT, isVoted INTEGER NOT NULL, categoryId TEXT, commentCount TEXT, likeCount TEXT, viewCount TEXT, type TEXT, isDraft INTEGER NOT NULL, isLocked INTEGER NOT NULL, webUrl TEXT, label TEXT, latestCommentTime TEXT, lastCommenter TEXT, bestCommentId TEXT, tag TEXT, attachments TEXT, notifyMe INTEGER NOT NULL, creator TEXT, isDetailsFetched INTEGER NOT NULL, isSticky INTEGER NOT NULL, ticketMeta TEXT, widgetType TEXT)");
                // The index spans topicId and widgetType, so a topic is stored at most once per
                // widget type. For example, topic t1 may appear under two different widget types
                // but not twice under the same one.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityWidgetTopics_topicId_widgetType ON DeskCommunityWidgetTopics (topicId, widgetType)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caf3c9cdeaa0039a395cd6dbe9bac7ed')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the four data tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `DeskCommunityCategory`");
                db.execSQL("DROP TABLE IF EXISTS `DeskCommunityTopic`");
                db.execSQL("DROP TABLE IF EXISTS `DeskCommunityTopicComment`");
                db.execSQL("DROP TABLE IF EXISTS `DeskCommunityWidgetTopics`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first, so this instance already holds the open database
                // when the invalidation tracker is set up on it.
                setDatabase(DeskCommunityDatabase_Impl.this, db);
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports every schema as valid with no message and reads nothing from db, so
                // opening goes ahead whatever the existing tables contain.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "caf3c9cdeaa0039a395cd6dbe9bac7ed", "751cad355468aea403742a050bfc2ad4");
        // The RoomOpenHelper built above becomes the callback of this configuration, so the
        // factory-made helper runs its create, open and validate steps.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the three DAO types maps to an empty list, meaning none of them needs a type
        // converter supplied from outside.
        HashMap converters = new HashMap<>();
        converters.put(CommunityCategoryDao.class, Collections.emptyList());
        converters.put(DeskCommunityTopicDAO.class, Collections.emptyList());
        converters.put(ZDPWidgetTopicDAO.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when this is called on the main thread, because the deletes, checkpoint
        // and VACUUM below do disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            // The four deletes commit together inside one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `DeskCommunityCategory`");
            db.execSQL("DELETE FROM `DeskCommunityTopic`");
            db.execSQL("DELETE FROM `DeskCommunityTopicComment`");
            db.execSQL("DELETE FROM `DeskCommunityWidgetTopics`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so they run even when a delete failed. The checkpoint
            // cursor is closed at once, and VACUUM runs only outside a transaction, because SQLite
            // refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so observers are notified of changes to these four
        // tables only.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"DeskCommunityCategory", "DeskCommunityTopic", "DeskCommunityTopicComment", "DeskCommunityWidgetTopics"});
    }

    @Override
    public final CommunityCategoryDao deskCommunityCategoryDAO() {
        // Double-checked creation: the unlocked read returns the cached DAO quickly, and the
        // re-check under the lock stops two first callers from building two instances. The topic
        // and widget DAO accessors below use the same pattern.
        if (this._communityCategoryDao != null) {
            return this._communityCategoryDao;
        }
        CommunityCategoryDao_Impl dao;
        synchronized (this) {
            if (this._communityCategoryDao == null) {
                this._communityCategoryDao = new CommunityCategoryDao_Impl(this);
            }
            dao = this._communityCategoryDao;
        }
        return dao;
    }

    @Override
    public final DeskCommunityTopicDAO deskTopicDAO() {
        if (this._deskCommunityTopicDAO != null) {
            return this._deskCommunityTopicDAO;
        }
        TopicDao_Impl dao;
        synchronized (this) {
            if (this._deskCommunityTopicDAO == null) {
                this._deskCommunityTopicDAO = new TopicDao_Impl(this);
            }
            dao = this._deskCommunityTopicDAO;
        }
        return dao;
    }

    @Override
    public final ZDPWidgetTopicDAO deskWidgetTopicDAO() {
        if (this._zDPWidgetTopicDAO != null) {
            return this._zDPWidgetTopicDAO;
        }
        WidgetTopicDAOImpl dao;
        synchronized (this) {
            if (this._zDPWidgetTopicDAO == null) {
                this._zDPWidgetTopicDAO = new WidgetTopicDAOImpl(this);
            }
            dao = this._zDPWidgetTopicDAO;
        }
        return dao;
    }
}
