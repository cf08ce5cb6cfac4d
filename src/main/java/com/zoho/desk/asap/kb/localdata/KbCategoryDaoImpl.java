/*
 * Reads and writes category rows of the KBCategoryDetails table through Room. The constructor
 * builds each insert, update and delete helper once against the shared database object. The write
 * methods acquire a statement, bind it, run it and release it inside a transaction that commits
 * only if no exception escapes. Reads acquire a RoomSQLiteQuery and bind nullable arguments as SQL
 * NULL. They copy each cursor row into a KBCategoryEntitiy and close the cursor and the query in
 * finally. findArticlesByCategory runs the static getCategoriesByParentAndLocale inside a
 * transaction.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.bm.chat.database.MultiTableUpdateAdapter;

import java.util.ArrayList;

/**
 * The class extends ArticleDao, but the queries shown here only touch KBCategoryDetails. The
 * inherited method names are kept as declared, so each method's real table and columns must be
 * read from its SQL or from the helper it uses.
 */
public final class KbCategoryDaoImpl extends ArticleDao {
    /**
     * Every method in this class asserts, opens transactions and queries through this one database
     * object. The helpers below are built against the same instance.
     */
    public final DeskKBDatabase_Impl __db;
    /**
     * Only insertArticles uses this adapter; it receives the whole list in one call.
     */
    public final EntityInsertAdapter __insertionAdapterOfArticleEntitiy;
    public final MultiTableUpdateAdapter __updateAdapterOfArticleEntitiy;
    public final MultiTableUpdateAdapter __updateAdapterOfArticleEntitiy_1;
    /**
     * Used by clearArticles, which binds no argument before executing.
     */
    public final DeleteStatement __preparedStmtOfDeleteAllArticles;
    /**
     * Used by deleteArticle, which binds exactly one argument at index 1 before executing.
     */
    public final DeleteStatement __deleteStatement;


    /**
     * Each helper receives the same database and an integer that is passed through to its
     * constructor. The helpers are created once per DAO, and the delete methods borrow statements
     * from them with acquire and hand them back with release.
     */
    public KbCategoryDaoImpl(DeskKBDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfArticleEntitiy = new EntityInsertAdapter(database, 14);
        this.__updateAdapterOfArticleEntitiy = new MultiTableUpdateAdapter(database, 6);
        this.__updateAdapterOfArticleEntitiy_1 = new MultiTableUpdateAdapter(database, 7);
        this.__preparedStmtOfDeleteAllArticles = new DeleteStatement(database, 24);
        this.__deleteStatement = new DeleteStatement(database, 25);
    }

    @Override
    public final void insertArticles(final ArrayList articles) {
        // Room throws here if a coroutine-based transaction is open on this thread, because this
        // method blocks.
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase _db = this.__db;
        _db.beginTransaction();
        // The insert and the commit flag sit in one try block. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally rolls the whole batch
        // back, so no partial list is kept.
        try {
            this.__insertionAdapterOfArticleEntitiy.insert(articles);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public final ArrayList findArticlesByCategory(final String catId, final String locale) {
        final RoomDatabase _db = this.__db;
        _db.beginTransaction();
        try {
            // An empty or null catId makes the helper read the root-level categories of the
            // locale. Any other value reads the direct children of that category.
            final ArrayList _result = getCategoriesByParentAndLocale(this, catId, locale);
            _db.setTransactionSuccessful();
            return _result;
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public final String findModifiedTime(final String articleid) {
        final String _sql = "SELECT rootCategId FROM KBCategoryDetails WHERE categoryId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (articleid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, articleid);
        }
        this.__db.assertNotSuspendingTransaction();
        String _result = null;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Only the first row is read. If several rows share the categoryId, the one returned
            // depends on SQLite's row order.
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = _cursor.getString(0);
                }
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when reading
            // throws. After release the RoomSQLiteQuery goes back to Room's pool and must not be
            // touched.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void clearArticles() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllArticles.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release happens after endTransaction and inside finally, so the borrowed statement
            // goes back to its helper even on failure.
            this.__preparedStmtOfDeleteAllArticles.release(_stmt);
        }
    }

    @Override
    public final void deleteArticle(final String catId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteStatement.acquire();
        int _argIndex = 1;
        if (catId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, catId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteStatement.release(_stmt);
        }
    }

    /**
     * Static and given the DAO explicitly. It lists categories that share a root, ordered by
     * position, mapping every column of KBCategoryDetails into a KBCategoryEntitiy.
     */
    public static ArrayList getCategoriesByRoot(final KbCategoryDaoImpl dao, final String rootId) {
        final RoomDatabase _db = dao.__db;
        final RoomSQLiteQuery _statement;
        // TextUtils.isEmpty is true for both null and "". So both cases take the IS NULL branch,
        // and rootId is never null inside this branch.
        if (!TextUtils.isEmpty(rootId)) {
            final String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId = ?  ORDER BY position";
            _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            if (rootId == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, rootId);
            }
        } else {
            // Without a root id, the categories that have no root are read
            final String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId IS NULL  ORDER BY position";
            // The IS NULL form has no placeholder, so the query is acquired with zero arguments.
            _statement = RoomSQLiteQuery.acquire(_sql, 0);
        }
        // The assertion comes after the query is built but before it runs, which is the only step
        // that blocks.
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = _db.query(_statement, null);
        try {
            // Column indices are resolved once per query rather than once per row.
            // getColumnIndexOrThrow fails before any row is read if the table lacks one of these
            // columns.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
            final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
            final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            // The list is sized to the cursor's row count, so it does not grow while rows are
            // added.
            final ArrayList<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KBCategoryEntitiy _item;
                _item = new KBCategoryEntitiy();
                final int _tmpId;
                // _id and position are read with getInt and no NULL check. Every other column is
                // read as a string, with NULL mapped to null.
                _tmpId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpId);
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId_1);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
                }
                _item.setDepartmentId(_tmpDepartmentId);
                // articlesCount and sectionsCount are stored and returned as strings, not numbers.
                final String _tmpArticlesCount;
                if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
                    _tmpArticlesCount = null;
                } else {
                    _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
                }
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                }
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpTranslatedName;
                if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
                    _tmpTranslatedName = null;
                } else {
                    _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
                }
                _item.setTranslatedName(_tmpTranslatedName);
                final String _tmpSectionsCount;
                if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
                    _tmpSectionsCount = null;
                } else {
                    _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
                }
                _item.setSectionsCount(_tmpSectionsCount);
                final String _tmpRootCategId;
                if (_cursor.isNull(_cursorIndexOfRootCategId)) {
                    _tmpRootCategId = null;
                } else {
                    _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
                }
                _item.setRootCategId(_tmpRootCategId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                // Rows are added in cursor order, which the ORDER BY position clause fixes as
                // ascending position.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks one of two queries, both filtered by locale and ordered by position. With catId "" and
     * locale "en" it returns the en categories whose rootCategId is NULL. With catId "c3" and
     * locale "en" it returns the en rows whose parentCategoryId is "c3". A null locale binds NULL,
     * which matches no row, so the result is empty.
     */
    public static ArrayList getCategoriesByParentAndLocale(final KbCategoryDaoImpl dao, final String catId, final String locale) {
        final RoomDatabase _db = dao.__db;
        final RoomSQLiteQuery _statement;
        if (TextUtils.isEmpty(catId)) {
            // Without a parent category, the root categories of the locale are read
            final String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId IS NULL  AND locale = ? ORDER BY position";
            _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            if (locale == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, locale);
            }
        } else {
            // The placeholders are filled in order, with parentCategoryId at index 1 and locale at
            // index 2. The bind indices below must keep that order.
            final String _sql = "SELECT * FROM KBCategoryDetails WHERE parentCategoryId = ? AND locale = ? ORDER BY position";
            _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            // catId is non-empty in this branch, so only bindString runs.
            if (catId == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, catId);
            }
            _argIndex = 2;
            if (locale == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, locale);
            }
        }
        // When reached through findArticlesByCategory, this query runs inside the transaction
        // opened there. No assertion is made before that transaction begins.
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = _db.query(_statement, null);
        try {
            // These are the same column lookups and row mapping as in getCategoriesByRoot. A
            // schema change must be mirrored in both methods.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
            final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
            final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final ArrayList<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KBCategoryEntitiy _item;
                _item = new KBCategoryEntitiy();
                final int _tmpId;
                // The _id value becomes the entity's row id through setRowId. The categoryId
                // column is stored separately through setId.
                _tmpId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpId);
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId_1);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
                }
                _item.setDepartmentId(_tmpDepartmentId);
                final String _tmpArticlesCount;
                if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
                    _tmpArticlesCount = null;
                } else {
                    _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
                }
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                }
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpTranslatedName;
                if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
                    _tmpTranslatedName = null;
                } else {
                    _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
                }
                _item.setTranslatedName(_tmpTranslatedName);
                final String _tmpSectionsCount;
                if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
                    _tmpSectionsCount = null;
                } else {
                    _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
                }
                _item.setSectionsCount(_tmpSectionsCount);
                final String _tmpRootCategId;
                if (_cursor.isNull(_cursorIndexOfRootCategId)) {
                    _tmpRootCategId = null;
                } else {
                    _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
                }
                _item.setRootCategId(_tmpRootCategId);
                final int _tmpPosition;
                // A NULL position is read with getInt and no null check.
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                _result.add(_item);
            }
            // An empty cursor yields an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
