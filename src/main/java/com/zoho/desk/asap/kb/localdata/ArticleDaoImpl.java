/*
 * Stores and reads article rows of the SolutionDetails table through the database handle __db.
 * Inserts go through an insertion adapter inside one transaction, and a delete runs a pooled
 * prepared statement. The four query methods each bind their arguments, run SQL against
 * SolutionDetails and turn every row into a KBArticleEntity. Every read maps the same eighteen
 * columns the same way: text columns are checked for NULL, integer columns are read directly, and
 * the author and tags columns pass through the shared DataConverter. Each pooled statement or
 * query is released and each cursor closed in a finally block. Each method first asserts it is not
 * running inside a suspending transaction.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.desk.asap.kb.entities.DataConverter;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

/**
 * Holds no per-call state, only the final fields set in the constructor, so every method works
 * from its arguments and the shared database handle alone.
 */
public final class ArticleDaoImpl extends KBArticleDAO {
    /**
     * One converter instance serves all four read methods; it turns the stored author and tags
     * text back into the entity's author and tags values.
     */
    public final DataConverter __dataConverter = new DataConverter();
    /**
     * The database every method uses to open transactions, run queries and build the prepared
     * delete statement.
     */
    public final DeskKBDatabase_Impl __db;
    /**
     * Used only by insertArticles, which runs each bulk insert inside its own transaction.
     */
    public final ArticleInsertionAdapter __insertionAdapter;
    public final ArticleUpdateAdapter __updateAdapter;
    /**
     * A pooled statement with a single bound argument; deleteArticles acquires it on each call and
     * releases it when done.
     */
    public final DeleteStatement __preparedStmtOfDeleteArticles;
    public final DeleteStatement __preparedStmtOfClearArticles;

    /**
     * Builds the adapters and delete statements once, against the same database handle, so later
     * calls reuse them and do not rebuild them per call.
     */
    public ArticleDaoImpl(DeskKBDatabase_Impl __db) {
        this.__db = __db;
        __insertionAdapter = new ArticleInsertionAdapter(this, __db, 0);
        __updateAdapter = new ArticleUpdateAdapter(this, __db);
        // The shared statement class picks its SQL by this index.
        __preparedStmtOfDeleteArticles = new DeleteStatement(__db, 22);
        __preparedStmtOfClearArticles = new DeleteStatement(__db, 23);
    }

    /**
     * Writes the whole list in one transaction. If the adapter throws part-way,
     * setTransactionSuccessful is skipped and endTransaction rolls the transaction back, so either
     * every row of the list is written or none is.
     */
    @Override
    public final void insertArticles(final ArrayList articles) {
        // Rejects a call made from inside a suspending transaction before the blocking transaction
        // below is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list is passed on as a raw ArrayList; its element type is not checked at this
            // point.
            __insertionAdapter.insert(articles);
            // This mark must come after the insert and inside the try; if it is skipped, the
            // endTransaction call rolls back instead of committing.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether insert returned or threw, so the transaction never stays open after the
            // method exits.
            __db.endTransaction();
        }
    }

    /**
     * Deletes through the pooled statement in four steps: acquire it, bind the id as its only
     * argument, execute it inside a transaction, then release it. A null id is bound as SQL NULL
     * rather than rejected.
     */
    @Override
    public final void deleteArticles(final String id) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens; the matching release is in the finally block
        // below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticles.acquire();
        int _argIndex = 1;
        // The null check is needed because bindString does not take null, so a null id has to go
        // through bindNull instead.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting an id that matches no row finishes
            // without any error or signal.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, on both the success path and the failure path,
            // so the statement goes back to its owner once it is no longer in use.
            __preparedStmtOfDeleteArticles.release(_stmt);
        }
    }

    /**
     * Returns the first SolutionDetails row whose solutionId equals id and whose localeId equals
     * locale, or null when no row matches. Any further matching rows are ignored, because only
     * moveToFirst is used. A null id or locale is bound as NULL, and a "= NULL" test is never true
     * in SQL, so the result is then null.
     */
    @Override
    public final KBArticleEntity getArticle(String id, String locale) {
        final String _sql = "SELECT * FROM SolutionDetails WHERE solutionId = ? AND localeId = ?";
        // Takes a pooled query object sized for exactly two arguments; that count must match the
        // question marks in _sql. The object goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Placeholder numbers start at 1 and follow their order in _sql: solutionId comes first
        // and localeId second.
        _argIndex = 2;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        // The assertion comes after binding, which touches only the pooled query object, and
        // before the query that actually reads the database.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so once the query starts it cannot be cancelled from
        // outside.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are found by name once per call. getColumnIndexOrThrow throws if
            // the cursor lacks any of these names, so renaming a column in SolutionDetails means
            // updating the same lookups in all four read methods.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
            final KBArticleEntity _result;
            // moveToFirst returns false on an empty cursor, and that is the only path that yields
            // a null result.
            if (_cursor.moveToFirst()) {
                _result = new KBArticleEntity();
                final int _tmpRowId;
                // Integer columns such as _id have no NULL branch; they go straight into int
                // setters, unlike the text columns.
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.setRowId(_tmpRowId);
                final String _tmpModifiedTime;
                // Text columns are checked with isNull first, so a NULL in the table stays null on
                // the entity instead of depending on how getString handles NULL.
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                _result.setModifiedTime(_tmpModifiedTime);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _result.setAnswer(_tmpAnswer);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final int _tmpDislikeCount;
                // disLikeVotes, likeVotes and likeOrDislike are all read as plain int, with the
                // same direct read used for _id.
                _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                _result.setDislikeCount(_tmpDislikeCount);
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                _result.setCreatedTime(_tmpCreatedTime);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final String _tmpId;
                // solutionId is the column matched against the id argument, so when a row is found
                // this value equals the id that was passed in.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLikeOrDislike;
                _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
                _result.setLikeOrDislike(_tmpLikeOrDislike);
                final String _tmpLocale;
                // localeId was matched against the locale argument, so the returned entity carries
                // the same locale that was asked for.
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _result.setLocale(_tmpLocale);
                final String _tmpPermalink;
                if (_cursor.isNull(_cursorIndexOfPermalink)) {
                    _tmpPermalink = null;
                } else {
                    _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                }
                _result.setPermalink(_tmpPermalink);
                final String _tmp;
                // author is stored as text and decoded by the converter. A NULL column reaches
                // toAuthor as null, so the converter decides what a missing author becomes.
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAuthor);
                }
                _result.setAuthor(__dataConverter.toAuthor(_tmp));
                final String _tmp_1;
                // tags take the same path as author, going through toTags, which also receives
                // null for a NULL column.
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _result.setTags(__dataConverter.toTags(_tmp_1));
                final String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }
                _result.setWebUrl(_tmpWebUrl);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _result.setCategoryName(_tmpCategoryName);
                final String _tmpRootCategoryId;
                if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
                    _tmpRootCategoryId = null;
                } else {
                    _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
                }
                _result.setRootCategoryId(_tmpRootCategoryId);
            } else {
                _result = null;
            }
            // The return is inside the try, so the finally block below still closes the cursor and
            // releases the query before the caller receives the entity.
            return _result;
        } finally {
            // Both cleanup steps run even if a column lookup or setter throws, so neither the
            // cursor nor the pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches text within one locale. A row matches when summary, solution or solutionTitle is
     * LIKE searchKey, its solutionId differs from the categoryId argument, and its localeId equals
     * locale. The key is bound unchanged, so any wildcards must already be in it: "%reset%"
     * matches a title such as "How to reset login", while "reset" matches only a column equal to
     * that word, ignoring ASCII case. There is no ORDER BY, so rows come in whatever order SQLite
     * returns them.
     */
    @Override
    public final ArrayList getArticles(String categoryId, String searchKey, String locale) {
        final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)";
        // Five placeholders: three for the search key, one for the excluded solutionId, and one
        // for the locale.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // The same key fills the first three placeholders, one for each searched column. If
        // searchKey is null, all three LIKE tests give NULL, their OR gives NULL, and the method
        // returns an empty list.
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 2;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 3;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 4;
        // categoryId fills the "solutionId != ?" slot, so the article whose solutionId equals this
        // value is left out of the results. If it is null, "solutionId != NULL" is never true and
        // no row is returned.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = 5;
        // A null locale likewise makes "localeId = NULL" false for every row, which gives an empty
        // list.
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor holds only rows that pass every condition, so the loop below does no further
        // filtering.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // These lookups are the same as in getArticle; keep all four read methods in step when
            // the table or entity changes.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
            // Sized to the cursor's row count, so adding every row needs no regrowth. An empty
            // result returns an empty list, never null.
            final ArrayList<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each matching row
            // exactly once, in cursor order.
            while (_cursor.moveToNext()) {
                final KBArticleEntity _item;
                // A fresh entity is built for each row, so no two list positions share one object.
                _item = new KBArticleEntity();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpRowId);
                final String _tmpModifiedTime;
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                _item.setModifiedTime(_tmpModifiedTime);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final int _tmpDislikeCount;
                _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                _item.setDislikeCount(_tmpDislikeCount);
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                _item.setCreatedTime(_tmpCreatedTime);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpLikeOrDislike;
                _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
                _item.setLikeOrDislike(_tmpLikeOrDislike);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                final String _tmpPermalink;
                if (_cursor.isNull(_cursorIndexOfPermalink)) {
                    _tmpPermalink = null;
                } else {
                    _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                }
                _item.setPermalink(_tmpPermalink);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAuthor);
                }
                // Each row's author text is decoded separately through the shared converter.
                _item.setAuthor(__dataConverter.toAuthor(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _item.setTags(__dataConverter.toTags(_tmp_1));
                final String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }
                _item.setWebUrl(_tmpWebUrl);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategoryName(_tmpCategoryName);
                final String _tmpRootCategoryId;
                if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
                    _tmpRootCategoryId = null;
                } else {
                    _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
                }
                _item.setRootCategoryId(_tmpRootCategoryId);
                // The entity is added only after all eighteen fields are set. If a setter or
                // converter throws, the exception propagates and the partly built list is
                // discarded.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are freed whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Works like getArticles but takes a second key. A row matches when any of the three text
     * columns is LIKE searchKey or any is LIKE filterVal, with the same solutionId exclusion and
     * locale match. For example, searchKey "%wifi%" with filterVal "%router%" also returns an
     * article whose summary mentions only the router. If filterVal is null, its three LIKE terms
     * give NULL, but the OR still passes on a searchKey match, so the call acts like getArticles.
     * If both keys are null, no row matches.
     */
    @Override
    public final ArrayList getArticlesFiltered(String categoryId, String searchKey, String filterVal, String locale) {
        final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ? OR summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ?) AND (solutionId!= ?) AND (localeId = ?)";
        // Eight placeholders, filled in the order they appear in _sql: three for searchKey, three
        // for filterVal, then the excluded solutionId and the locale.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        // Placeholders 1 to 3 test summary, solution and solutionTitle against searchKey, in that
        // order.
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 2;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 3;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 4;
        // Placeholders 4 to 6 repeat the summary, solution and solutionTitle order for filterVal.
        if (filterVal == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterVal);
        }
        _argIndex = 5;
        if (filterVal == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterVal);
        }
        _argIndex = 6;
        if (filterVal == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterVal);
        }
        _argIndex = 7;
        // As in getArticles, the categoryId argument is compared with solutionId. A null value
        // makes that test NULL, and the query then returns nothing.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = 8;
        // The locale is the last placeholder; a null here also makes every row fail the match.
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        __db.assertNotSuspendingTransaction();
        // A row that matches both keys appears only once, because the conditions are ORed inside a
        // single WHERE clause rather than run as two queries.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // The column lookups and the per-row mapping below match the other read methods field
            // for field.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
            // Sized to the row count in the same way as getArticles, and empty when no row passes
            // the filters.
            final ArrayList<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KBArticleEntity _item;
                _item = new KBArticleEntity();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpRowId);
                final String _tmpModifiedTime;
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                _item.setModifiedTime(_tmpModifiedTime);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final int _tmpDislikeCount;
                // The vote counts are read as int without a NULL check, the same as in the other
                // read methods.
                _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                _item.setDislikeCount(_tmpDislikeCount);
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                _item.setCreatedTime(_tmpCreatedTime);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpLikeOrDislike;
                _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
                _item.setLikeOrDislike(_tmpLikeOrDislike);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                final String _tmpPermalink;
                if (_cursor.isNull(_cursorIndexOfPermalink)) {
                    _tmpPermalink = null;
                } else {
                    _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                }
                _item.setPermalink(_tmpPermalink);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAuthor);
                }
                // The author and tags conversions run once for each row, through the converter
                // shared by all four read methods.
                _item.setAuthor(__dataConverter.toAuthor(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _item.setTags(__dataConverter.toTags(_tmp_1));
                final String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }
                _item.setWebUrl(_tmpWebUrl);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategoryName(_tmpCategoryName);
                final String _tmpRootCategoryId;
                if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
                    _tmpRootCategoryId = null;
                } else {
                    _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
                }
                _item.setRootCategoryId(_tmpRootCategoryId);
                // Rows are appended in cursor order; the method does no sorting or removal of
                // duplicates.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order and guarantees are the same as in the other read methods.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every article of one category in one locale, matching categoryId and localeId exactly.
     * Unlike the search methods, it does no text matching and excludes no article. A null
     * categoryId or locale matches no row, so the result is then an empty list.
     */
    @Override
    public final ArrayList getWidgetArticles(String categoryId, String locale) {
        final String _sql = "SELECT * FROM SolutionDetails WHERE categoryId = ? AND localeId = ?";
        // Two placeholders: the category first, then the locale, matching their order in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Here categoryId is bound to the categoryId column itself, unlike the search methods,
        // where the same argument name fills the solutionId exclusion.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = 2;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        __db.assertNotSuspendingTransaction();
        // The query runs and is mapped on the calling thread; the method returns only after every
        // row has been turned into an entity.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
            // Only rows whose categoryId equals the argument reach the loop, so this column
            // repeats the requested category on every entity.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
            // Sized to the number of articles in the category; an empty category gives an empty
            // list, not null.
            final ArrayList<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KBArticleEntity _item;
                _item = new KBArticleEntity();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpRowId);
                final String _tmpModifiedTime;
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                _item.setModifiedTime(_tmpModifiedTime);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final int _tmpDislikeCount;
                _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                _item.setDislikeCount(_tmpDislikeCount);
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                _item.setCreatedTime(_tmpCreatedTime);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpLikeOrDislike;
                _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
                // likeOrDislike is copied as an int with no NULL check, as in the other read
                // methods.
                _item.setLikeOrDislike(_tmpLikeOrDislike);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                final String _tmpPermalink;
                if (_cursor.isNull(_cursorIndexOfPermalink)) {
                    _tmpPermalink = null;
                } else {
                    _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                }
                _item.setPermalink(_tmpPermalink);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAuthor);
                }
                // Author text is decoded per row, the same way as in every other read method.
                _item.setAuthor(__dataConverter.toAuthor(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                // Tags text goes through toTags, which receives null when the column is NULL.
                _item.setTags(__dataConverter.toTags(_tmp_1));
                final String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }
                _item.setWebUrl(_tmpWebUrl);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategoryName(_tmpCategoryName);
                final String _tmpRootCategoryId;
                if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
                    _tmpRootCategoryId = null;
                } else {
                    _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
                }
                _item.setRootCategoryId(_tmpRootCategoryId);
                // Each fully mapped entity is appended in the order the cursor returns rows.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the two-argument query to its pool, even if mapping
            // threw.
            _cursor.close();
            _statement.release();
        }
    }
}
