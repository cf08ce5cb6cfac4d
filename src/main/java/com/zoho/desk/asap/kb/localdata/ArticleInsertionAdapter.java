/*
 * Maps article entities onto the positional parameters of an INSERT OR REPLACE statement for one
 * of two article tables, chosen by kind at construction. The base Room adapter asks createQuery
 * for the SQL and then calls bind once per entity, so the two methods must agree on table, column
 * order and parameter count. Author and tags go through the owning DAO's data converter. That
 * means dao must be an ArticleDaoImpl when kind is 0 and a WidgetArticleDaoImpl otherwise, or the
 * cast in bind fails.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

public final class ArticleInsertionAdapter extends EntityInsertionAdapter {
    // 0 inserts SolutionDetails rows for an ArticleDaoImpl, any other value WidgetArticles rows for a WidgetArticleDaoImpl
    public final int kind;

    /**
     * Owner whose __dataConverter serializes author and tags; its runtime type must match kind
     * because bind casts it.
     */
    public final Object dao;

    /**
     * Passes the database to the base adapter, which prepares the statement built from
     * createQuery.
     */
    public ArticleInsertionAdapter(Object dao, DeskKBDatabase_Impl kBDatabase_Impl, int kind) {
        super(kBDatabase_Impl);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Only 0 is matched explicitly; every other kind, negatives included, gets the
        // WidgetArticles statement.
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a row id of 0 into NULL, letting SQLite assign the next
                // AUTOINCREMENT _id, while a nonzero id keeps that _id and replaces any row
                // holding it. OR REPLACE also removes an existing row that collides on the unique
                // (solutionId, localeId) index.
                return "INSERT OR REPLACE INTO `SolutionDetails` (`_id`,`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,`solutionId`,`solutionTitle`,`categoryId`,`likeOrDislike`,`localeId`,`permaLink`,`author`,`tags`,`webUrl`,`categoryName`,`rootCategoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Same columns as SolutionDetails but with widgetType first, so nullif moves to
                // the second parameter and every later parameter shifts by one. This table's
                // unique index covers solutionId, localeId and widgetType, so one article can be
                // stored once per widget type.
                return "INSERT OR REPLACE INTO `WidgetArticles` (`widgetType`,`_id`,`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,`solutionId`,`solutionTitle`,`categoryId`,`likeOrDislike`,`localeId`,`permaLink`,`author`,`tags`,`webUrl`,`categoryName`,`rootCategoryId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        // Parameter indexes are 1-based and follow the column list of the matching createQuery
        // string, so adding or moving a column means changing both places.
        switch (kind) {
            case 0: {
                // Throws ClassCastException if a kind-0 adapter is handed anything other than a
                // KBArticleEntity.
                KBArticleEntity solutionDetailsEntity = (KBArticleEntity) o;
                // The row id is always bound as a long; a value of 0 becomes NULL through the
                // nullif in the query.
                supportSQLiteStatement.bindLong(1, solutionDetailsEntity.getRowId());
                // Each nullable text field is checked explicitly and bound as SQL NULL when the
                // getter returns null; the same pattern repeats for every string column below.
                if (solutionDetailsEntity.getModifiedTime() != null) {
                    supportSQLiteStatement.bindString(2, solutionDetailsEntity.getModifiedTime());
                } else {
                    supportSQLiteStatement.bindNull(2);
                }
                if (solutionDetailsEntity.getAnswer() != null) {
                    supportSQLiteStatement.bindString(3, solutionDetailsEntity.getAnswer());
                } else {
                    supportSQLiteStatement.bindNull(3);
                }
                if (solutionDetailsEntity.getSummary() != null) {
                    supportSQLiteStatement.bindString(4, solutionDetailsEntity.getSummary());
                } else {
                    supportSQLiteStatement.bindNull(4);
                }
                // Counts are cast to long for bindLong and fill NOT NULL INTEGER columns, so they
                // get no null check.
                supportSQLiteStatement.bindLong(5, (long) solutionDetailsEntity.getDislikeCount());
                if (solutionDetailsEntity.getCreatedTime() != null) {
                    supportSQLiteStatement.bindString(6, solutionDetailsEntity.getCreatedTime());
                } else {
                    supportSQLiteStatement.bindNull(6);
                }
                supportSQLiteStatement.bindLong(7, (long) solutionDetailsEntity.getLikeCount());
                if (solutionDetailsEntity.getId() != null) {
                    supportSQLiteStatement.bindString(8, solutionDetailsEntity.getId());
                } else {
                    supportSQLiteStatement.bindNull(8);
                }
                if (solutionDetailsEntity.getTitle() != null) {
                    supportSQLiteStatement.bindString(9, solutionDetailsEntity.getTitle());
                } else {
                    supportSQLiteStatement.bindNull(9);
                }
                if (solutionDetailsEntity.getCategoryId() != null) {
                    supportSQLiteStatement.bindString(10, solutionDetailsEntity.getCategoryId());
                } else {
                    supportSQLiteStatement.bindNull(10);
                }
                // likeOrDislike is bound as a number like the counts, into another NOT NULL
                // column.
                supportSQLiteStatement.bindLong(11, (long) solutionDetailsEntity.getLikeOrDislike());
                if (solutionDetailsEntity.getLocale() != null) {
                    supportSQLiteStatement.bindString(12, solutionDetailsEntity.getLocale());
                } else {
                    supportSQLiteStatement.bindNull(12);
                }
                if (solutionDetailsEntity.getPermalink() != null) {
                    supportSQLiteStatement.bindString(13, solutionDetailsEntity.getPermalink());
                } else {
                    supportSQLiteStatement.bindNull(13);
                }
                // The owning DAO supplies the converter, so this cast requires the adapter to have
                // been built with an ArticleDaoImpl.
                ArticleDaoImpl articleDao = (ArticleDaoImpl) this.dao;
                // The converter turns the author object into a string for the author text column;
                // a null result binds NULL.
                String fromAuthor = articleDao.__dataConverter.fromAuthor(solutionDetailsEntity.getAuthor());
                if (fromAuthor != null) {
                    supportSQLiteStatement.bindString(14, fromAuthor);
                } else {
                    supportSQLiteStatement.bindNull(14);
                }
                // Tags are serialized the same way into the tags column.
                String fromTags = articleDao.__dataConverter.fromTags(solutionDetailsEntity.getTags());
                if (fromTags != null) {
                    supportSQLiteStatement.bindString(15, fromTags);
                } else {
                    supportSQLiteStatement.bindNull(15);
                }
                if (solutionDetailsEntity.getWebUrl() != null) {
                    supportSQLiteStatement.bindString(16, solutionDetailsEntity.getWebUrl());
                } else {
                    supportSQLiteStatement.bindNull(16);
                }
                if (solutionDetailsEntity.getCategoryName() != null) {
                    supportSQLiteStatement.bindString(17, solutionDetailsEntity.getCategoryName());
                } else {
                    supportSQLiteStatement.bindNull(17);
                }
                if (solutionDetailsEntity.getRootCategoryId() != null) {
                    supportSQLiteStatement.bindString(18, solutionDetailsEntity.getRootCategoryId());
                } else {
                    supportSQLiteStatement.bindNull(18);
                }
                // Returning here keeps the switch from falling through into the widget branch.
                return;
            }
            default: {
                // Any non-zero kind expects a KBWidgetsArticleEntity and throws ClassCastException
                // otherwise.
                KBWidgetsArticleEntity widgetArticleEntity = (KBWidgetsArticleEntity) o;
                if (widgetArticleEntity.getWidgetType() != null) {
                    // widgetType takes parameter 1, which is why each later field sits one index
                    // higher than in the kind-0 branch (for example, getId at 9 instead of 8).
                    supportSQLiteStatement.bindString(1, widgetArticleEntity.getWidgetType());
                } else {
                    supportSQLiteStatement.bindNull(1);
                }
                // Row id at 2 matches the nullif position in the WidgetArticles insert.
                supportSQLiteStatement.bindLong(2, widgetArticleEntity.getRowId());
                if (widgetArticleEntity.getModifiedTime() != null) {
                    supportSQLiteStatement.bindString(3, widgetArticleEntity.getModifiedTime());
                } else {
                    supportSQLiteStatement.bindNull(3);
                }
                if (widgetArticleEntity.getAnswer() != null) {
                    supportSQLiteStatement.bindString(4, widgetArticleEntity.getAnswer());
                } else {
                    supportSQLiteStatement.bindNull(4);
                }
                if (widgetArticleEntity.getSummary() != null) {
                    supportSQLiteStatement.bindString(5, widgetArticleEntity.getSummary());
                } else {
                    supportSQLiteStatement.bindNull(5);
                }
                supportSQLiteStatement.bindLong(6, (long) widgetArticleEntity.getDislikeCount());
                if (widgetArticleEntity.getCreatedTime() != null) {
                    supportSQLiteStatement.bindString(7, widgetArticleEntity.getCreatedTime());
                } else {
                    supportSQLiteStatement.bindNull(7);
                }
                supportSQLiteStatement.bindLong(8, (long) widgetArticleEntity.getLikeCount());
                if (widgetArticleEntity.getId() != null) {
                    supportSQLiteStatement.bindString(9, widgetArticleEntity.getId());
                } else {
                    supportSQLiteStatement.bindNull(9);
                }
                if (widgetArticleEntity.getTitle() != null) {
                    supportSQLiteStatement.bindString(10, widgetArticleEntity.getTitle());
                } else {
                    supportSQLiteStatement.bindNull(10);
                }
                if (widgetArticleEntity.getCategoryId() != null) {
                    supportSQLiteStatement.bindString(11, widgetArticleEntity.getCategoryId());
                } else {
                    supportSQLiteStatement.bindNull(11);
                }
                supportSQLiteStatement.bindLong(12, (long) widgetArticleEntity.getLikeOrDislike());
                if (widgetArticleEntity.getLocale() != null) {
                    supportSQLiteStatement.bindString(13, widgetArticleEntity.getLocale());
                } else {
                    supportSQLiteStatement.bindNull(13);
                }
                if (widgetArticleEntity.getPermalink() != null) {
                    supportSQLiteStatement.bindString(14, widgetArticleEntity.getPermalink());
                } else {
                    supportSQLiteStatement.bindNull(14);
                }
                // The converter comes from the widget DAO, so a non-zero kind must be paired with
                // a WidgetArticleDaoImpl.
                WidgetArticleDaoImpl widgetArticleDao = (WidgetArticleDaoImpl) this.dao;
                String fromAuthor = widgetArticleDao.__dataConverter.fromAuthor(widgetArticleEntity.getAuthor());
                if (fromAuthor != null) {
                    supportSQLiteStatement.bindString(15, fromAuthor);
                } else {
                    supportSQLiteStatement.bindNull(15);
                }
                String fromTags = widgetArticleDao.__dataConverter.fromTags(widgetArticleEntity.getTags());
                if (fromTags != null) {
                    supportSQLiteStatement.bindString(16, fromTags);
                } else {
                    supportSQLiteStatement.bindNull(16);
                }
                if (widgetArticleEntity.getWebUrl() != null) {
                    supportSQLiteStatement.bindString(17, widgetArticleEntity.getWebUrl());
                } else {
                    supportSQLiteStatement.bindNull(17);
                }
                if (widgetArticleEntity.getCategoryName() != null) {
                    supportSQLiteStatement.bindString(18, widgetArticleEntity.getCategoryName());
                } else {
                    supportSQLiteStatement.bindNull(18);
                }
                // rootCategoryId at 19 fills the last of the widget insert's nineteen
                // placeholders.
                if (widgetArticleEntity.getRootCategoryId() != null) {
                    supportSQLiteStatement.bindString(19, widgetArticleEntity.getRootCategoryId());
                } else {
                    supportSQLiteStatement.bindNull(19);
                }
                return;
            }
        }
    }
}
