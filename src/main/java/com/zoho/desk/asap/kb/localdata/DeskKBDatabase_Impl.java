/*
 * Builds and opens the SQLite database behind the knowledge-base cache and hands out one lazily
 * created DAO per accessor. createOpenHelper wires a RoomOpenHelper whose delegate creates four
 * tables with their unique indexes and can drop them. On open, it stores the connection, enables
 * foreign keys and starts the invalidation tracker, which watches the same four tables. DAOs
 * receive this instance and run their statements through it, and clearAllTables empties every
 * table in one transaction before checkpointing and vacuuming.
 */
package com.zoho.desk.asap.kb.localdata;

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

public final class DeskKBDatabase_Impl extends DeskKBDatabase {

    /**
     * Each DAO field is volatile so the unlocked null check in its accessor sees a fully
     * constructed instance published by another thread.
     */
    public volatile KbCategoryDaoImpl kbDAOImpl;

    public volatile ArticleDaoImpl kbArticleDAOImpl;

    public volatile ArticleAttachmentsDAOImpl articleAttachmentsDAOImpl;

    public volatile WidgetArticleDaoImpl widgetArticleDAOImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 4 goes to the delegate; the two strings after it are the identity hashes
        // RoomOpenHelper compares with the value stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // parentCategoryId refers to another row's categoryId, so deleting a parent
                // cascades to its children recursively. SQLite needs the referenced column to be
                // unique, which the next index provides.
                db.execSQL("CREATE TABLE IF NOT EXISTS KBCategoryDetails(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, categoryId TEXT, parentCategoryId TEXT, title TEXT, departmentId TEXT, articlesCount TEXT, logoUrl TEXT, description TEXT, translatedName TEXT, sectionsCount TEXT, position INTEGER NOT NULL, locale TEXT, rootCategId TEXT, FOREIGN KEY (parentCategoryId) REFERENCES KBCategoryDetails(categoryId) ON DELETE CASCADE)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_KBCategoryDetails_categoryId ON KBCategoryDetails (categoryId)");
                db.execSQL("CREATE TABLE IF NOT EXISTS SolutionDetails(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, modifiedTime TEXT, solution TEXT, summary TEXT, disLikeVotes INTEGER NOT NULL, createdTime TEXT, likeVotes INTEGER NOT NULL, solutionId TEXT, solutionTitle TEXT, categoryId TEXT, likeOrDislike INTEGER NOT NULL, localeId TEXT, permaLink TEXT, author TEXT, tags TEXT, webUrl TEXT, categoryName TEXT, rootCategoryId TEXT )");
                // The unique (solutionId, localeId) pair is what the article insertion adapter's
                // INSERT OR REPLACE collides on, so one article is kept per locale.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_SolutionDetails_solutionId_localeId ON SolutionDetails (solutionId,localeId)");
                db.execSQL("CREATE TABLE IF NOT EXISTS ArticleAttachments(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, size INTEGER NOT NULL, name TEXT, attachmentId TEXT, articleId TEXT, localeId TEXT )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ArticleAttachments_attachmentId ON ArticleAttachments (attachmentId)");
                db.execSQL("CREATE TABLE IF NOT EXISTS WidgetArticles(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, modifiedTime TEXT, solution TEXT, summary TEXT, disLikeVotes INTEGER NOT NULL, createdTime TEXT, likeVotes INTEGER NOT NULL, solutionId TEXT, solutionTitle TEXT, categoryId TEXT, likeOrDislike INTEGER NOT NULL, localeId TEXT, permaLink TEXT, author TEXT, tags TEXT, webUrl TEXT, categoryName TEXT, rootCategoryId TEXT, widgetType TEXT)");
                // The index spans solutionId, localeId and widgetType, so the same article can
                // appear once per widget type and locale.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_WidgetArticles_solutionId ON WidgetArticles (solutionId, localeId, widgetType)");
                // room_master_table holds a single row, id 42, recording the identity hash that
                // later opens check.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6de968f0fd5c5d14927bc1804881cc3a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the four data tables; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `KBCategoryDetails`");
                db.execSQL("DROP TABLE IF EXISTS `SolutionDetails`");
                db.execSQL("DROP TABLE IF EXISTS `ArticleAttachments`");
                db.execSQL("DROP TABLE IF EXISTS `WidgetArticles`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the live connection on the enclosing database before any setup statement
                // runs on it.
                DeskKBDatabase_Impl.this.mDatabase = db;
                // The category table's parent link cascades deletes only with foreign keys on.
                db.execSQL("PRAGMA foreign_keys = ON");
                // The tracker is set up last, on a connection that already has foreign keys
                // enabled.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6de968f0fd5c5d14927bc1804881cc3a", "1a39aa56e609ab27b6e05b9b15e8e3e0");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; the four names listed are the tables
        // whose changes notify observers.
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KBCategoryDetails","SolutionDetails","ArticleAttachments","WidgetArticles");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // are blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign-key checks until commit lets the tables be emptied in this order
            // without an intermediate constraint error.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `KBCategoryDetails`");
            _db.execSQL("DELETE FROM `SolutionDetails`");
            _db.execSQL("DELETE FROM `ArticleAttachments`");
            _db.execSQL("DELETE FROM `WidgetArticles`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether or not it committed. The full WAL
            // checkpoint writes logged changes back to the main file, and the cursor is closed at
            // once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ArticleDao.class, Collections.emptyList());
        _typeConvertersMap.put(KBArticleDAO.class, Collections.emptyList());
        _typeConvertersMap.put(ArticleAttachmentsDAO.class, Collections.emptyList());
        _typeConvertersMap.put(ZDPWidgetArticleDAO.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final ArticleDao deskKBDAO() {
        // Double-checked creation: the fast path returns an existing DAO without locking;
        // otherwise the lock on this database ensures only one instance is built and every caller
        // shares it.
        if (kbDAOImpl != null) {
            return kbDAOImpl;
        } else {
            synchronized(this) {
                if(kbDAOImpl == null) {
                    kbDAOImpl = new KbCategoryDaoImpl(this);
                }
                return kbDAOImpl;
            }
        }
    }

    @Override
    public final KBArticleDAO deskKBArticleDAO() {
        if (kbArticleDAOImpl != null) {
            return kbArticleDAOImpl;
        } else {
            synchronized(this) {
                if(kbArticleDAOImpl == null) {
                    // KBArticleDAO is served by ArticleDaoImpl, the type the article adapters cast
                    // their dao to for kind 0.
                    kbArticleDAOImpl = new ArticleDaoImpl(this);
                }
                return kbArticleDAOImpl;
            }
        }
    }

    @Override
    public final ArticleAttachmentsDAO deskArticleAttachmentsDAO() {
        if (articleAttachmentsDAOImpl != null) {
            return articleAttachmentsDAOImpl;
        } else {
            synchronized(this) {
                if(articleAttachmentsDAOImpl == null) {
                    articleAttachmentsDAOImpl = new ArticleAttachmentsDAOImpl(this);
                }
                return articleAttachmentsDAOImpl;
            }
        }
    }

    @Override
    public final ZDPWidgetArticleDAO deskWidgetArticleDAO() {
        if (widgetArticleDAOImpl != null) {
            return widgetArticleDAOImpl;
        } else {
            synchronized(this) {
                if(widgetArticleDAOImpl == null) {
                    // Widget articles get their own DAO, which is the type ArticleInsertionAdapter
                    // expects for non-zero kinds.
                    widgetArticleDAOImpl = new WidgetArticleDaoImpl(this);
                }
                return widgetArticleDAOImpl;
            }
        }
    }
}
