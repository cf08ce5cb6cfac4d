/*
 * Caches articles per widget type in the WidgetArticles table through Room. Inserts pass the whole
 * list to an ArticleInsertionAdapter inside one transaction. Deletes remove either the rows of one
 * widget type or use an argument-free statement, each in its own transaction. The read selects by
 * widgetType and copies every column into a KBWidgetsArticleEntity. It turns the stored author and
 * tags text back into entity values with the shared DataConverter.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.desk.asap.kb.entities.DataConverter;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.ArrayList;
import java.util.List;

public final class WidgetArticleDaoImpl extends ZDPWidgetArticleDAO {
    /**
     * One converter per DAO. getWidgetArticles uses it for the author and tags columns.
     */
    public final DataConverter __dataConverter = new DataConverter();

    public final DeskKBDatabase_Impl __db;

    /**
     * Constructed with this DAO as well as the database, so the adapter can reach state held here.
     */
    public final ArticleInsertionAdapter __insertionAdapterOfKBWidgetsArticleEntity;

    public final DeleteStatement __preparedStmtOfDeleteWidgets;
    public final DeleteStatement __preparedStmtOfDeleteAllWidgets;

    public WidgetArticleDaoImpl(DeskKBDatabase_Impl __db) {
        this.__db = __db;
        // The integers given to the adapter and delete helpers are passed through unchanged; which
        // statement each selects is decided inside those classes.
        this.__insertionAdapterOfKBWidgetsArticleEntity = new ArticleInsertionAdapter(this, __db, 1);
        this.__preparedStmtOfDeleteWidgets = new DeleteStatement(__db, 26);
        this.__preparedStmtOfDeleteAllWidgets = new DeleteStatement(__db, 27);
    }

    @Override
    public final void insertWidgetArticles(final ArrayList list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfKBWidgetsArticleEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteWidgetArticles(final String str) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteWidgets.acquire();
        int i = 1;
        if (str == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteWidgets.release(acquire);
        }
    }

    @Override
    public final void deleteWidgetArticles() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllWidgets.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllWidgets.release(acquire);
        }
    }

    @Override
    public final List getWidgetArticles(final String str) {
        final DataConverter dataConverter = this.__dataConverter;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from WidgetArticles WHERE widgetType =?", 1);
        int i = 1;
        if (str == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, str);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor query = this.__db.query(statement, null);
        try {
            // All nineteen indices are resolved before the first row is read, so a missing column
            // throws before any entity is built.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "widgetType");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "_id");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "modifiedTime");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "solution");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "summary");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "disLikeVotes");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createdTime");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "likeVotes");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "solutionId");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "solutionTitle");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "likeOrDislike");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "localeId");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "permaLink");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "author");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "webUrl");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "rootCategoryId");
            final ArrayList<KBWidgetsArticleEntity> arrayList = new ArrayList<KBWidgetsArticleEntity>(query.getCount());
            while (query.moveToNext()) {
                final KBWidgetsArticleEntity kBWidgetsArticleEntity = new KBWidgetsArticleEntity();
                final String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                kBWidgetsArticleEntity.setWidgetType(string);
                // _id, disLikeVotes, likeVotes and likeOrDislike are read with getInt and no NULL
                // check. The remaining columns map NULL to null.
                kBWidgetsArticleEntity.setRowId(query.getInt(columnIndexOrThrow2));
                final String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                kBWidgetsArticleEntity.setModifiedTime(string3);
                final String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                // Column and setter names differ here. solution feeds setAnswer, solutionId feeds
                // setId, solutionTitle feeds setTitle, and localeId feeds setLocale.
                kBWidgetsArticleEntity.setAnswer(string4);
                final String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                kBWidgetsArticleEntity.setSummary(string5);
                kBWidgetsArticleEntity.setDislikeCount(query.getInt(columnIndexOrThrow6));
                final String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                kBWidgetsArticleEntity.setCreatedTime(string6);
                kBWidgetsArticleEntity.setLikeCount(query.getInt(columnIndexOrThrow8));
                final String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                kBWidgetsArticleEntity.setId(string7);
                final String string8 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                kBWidgetsArticleEntity.setTitle(string8);
                final String string9 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                kBWidgetsArticleEntity.setCategoryId(string9);
                kBWidgetsArticleEntity.setLikeOrDislike(query.getInt(columnIndexOrThrow12));
                final String string10 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                kBWidgetsArticleEntity.setLocale(string10);
                final String string11 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                kBWidgetsArticleEntity.setPermalink(string11);
                final String string2 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                // author and tags are stored as text and rebuilt through the converter. Any change
                // to how they are written must stay readable by toAuthor and toTags.
                kBWidgetsArticleEntity.setAuthor(dataConverter.toAuthor(string2));
                kBWidgetsArticleEntity.setTags(dataConverter.toTags(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                kBWidgetsArticleEntity.setWebUrl(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                kBWidgetsArticleEntity.setCategoryName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                kBWidgetsArticleEntity.setRootCategoryId(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                arrayList.add(kBWidgetsArticleEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            query.close();
            statement.release();
        }
    }
}
