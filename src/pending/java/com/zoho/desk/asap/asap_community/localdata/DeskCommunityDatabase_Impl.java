package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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

/**
 * Room database over four tables. Each DAO is created at most once per database instance.
 */
public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {
    /**
     * Volatile so that the unlocked first check in each accessor sees a DAO fully built by another
     * thread.
     */
    public volatile CommunityCategoryDao_Impl _communityCategoryDao;
    public volatile TopicDao_Impl _deskCommunityTopicDAO;
    public volatile WidgetTopicDAOImpl _zDPWidgetTopicDAO;

    // Static accessors to the protected database state, used by the open delegate in another package.
    public static List createCallbacksToCheck(DeskCommunityDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(DeskCommunityDatabase_Impl impl, b2.b_2 database) {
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
    public final e_2 createOpenHelper(DatabaseConfiguration configuration) {
        // When Room opens an existing database file, it compares these two strings with the ones
        // recorded in that file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new ChatDatabaseDelegate(this, 3),
                "caf3c9cdeaa0039a395cd6dbe9bac7ed", "751cad355468aea403742a050bfc2ad4");
        A2.b_2 builder = c_2.a(configuration.b);
        builder.b = configuration.c;
        builder.e = openHelper;
        c_2 helperConfiguration = builder.c();
        return configuration.a.b(helperConfiguration);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap<>();
        // Each DAO is listed with no required type converters.
        converters.put(CommunityCategoryDao.class, Collections.emptyList());
        converters.put(DeskCommunityTopicDAO.class, Collections.emptyList());
        converters.put(ZDPWidgetTopicDAO.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared here.
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new X1.a_2[0]);
    }

    @Override
    public final void clearAllTables() {
        // Emptying every table blocks, so this refuses to run on the main thread.
        super.assertNotMainThread();
        b2.b_2 db = super.getOpenHelper().S();

        try {
            // All four deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            db.o("DELETE FROM `DeskCommunityCategory`");
            db.o("DELETE FROM `DeskCommunityTopic`");
            db.o("DELETE FROM `DeskCommunityTopicComment`");
            db.o("DELETE FROM `DeskCommunityWidgetTopics`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.T("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.g0()) {
                db.o("VACUUM");
            }

        }

    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views. The tracked names must stay in step with the
        // tables cleared in clearAllTables.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"DeskCommunityCategory", "DeskCommunityTopic", "DeskCommunityTopicComment", "DeskCommunityWidgetTopics"});
    }

    @Override
    public final CommunityCategoryDao deskCommunityCategoryDAO() {
        // Fast path without the lock. Inside the lock the null check repeats, so two racing
        // threads still end up sharing one DAO.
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
        // Same double-checked, created-once pattern as deskCommunityCategoryDAO.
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
        // Same double-checked, created-once pattern as deskCommunityCategoryDAO.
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
