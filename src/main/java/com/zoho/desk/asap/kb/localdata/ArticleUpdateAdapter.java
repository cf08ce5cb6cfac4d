/*
 * Binds a KBArticleEntity into an UPDATE OR REPLACE of its SolutionDetails row, located by _id.
 * Room's update adapter takes the SQL from createQuery and calls bind per entity. The eighteen SET
 * parameters and the trailing WHERE parameter must therefore line up with the order used in bind.
 * Author and tags are serialized through the owning ArticleDaoImpl's data converter.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

public final class ArticleUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Source of __dataConverter for the author and tags columns; set once in the constructor.
     */
    public final ArticleDaoImpl dao;

    @Override
    public final String createQuery() {
        // _id is both rewritten and used as the key, with the same row id at parameters 1 and 19,
        // so the row keeps its _id. OR REPLACE means that if the new solutionId and localeId
        // collide with another row's unique index entry, that other row is deleted and this update
        // goes ahead.
        return "UPDATE OR REPLACE `SolutionDetails` SET `_id` = ?,`modifiedTime` = ?,`solution` = ?,`summary` = ?,`disLikeVotes` = ?,`createdTime` = ?,`likeVotes` = ?,`solutionId` = ?,`solutionTitle` = ?,`categoryId` = ?,`likeOrDislike` = ?,`localeId` = ?,`permaLink` = ?,`author` = ?,`tags` = ?,`webUrl` = ?,`categoryName` = ?,`rootCategoryId` = ? WHERE `_id` = ?";
    }

    public ArticleUpdateAdapter(ArticleDaoImpl articleDaoImpl, DeskKBDatabase_Impl kBDatabase_Impl) {
        super(kBDatabase_Impl);
        this.dao = articleDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        // Throws ClassCastException for anything but a KBArticleEntity. Parameters 1 to 18 follow
        // the SET list in order.
        KBArticleEntity solutionDetailsEntity = (KBArticleEntity) o;
        // Unlike the insert, there is no nullif here. A row id of 0 is bound as 0, so WHERE _id =
        // 0 matches only a row whose _id is 0, a value AUTOINCREMENT does not assign.
        supportSQLiteStatement.bindLong(1, solutionDetailsEntity.getRowId());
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
        // Author and tags are converted to text by the DAO's converter, with a null result bound
        // as NULL.
        String fromAuthor = this.dao.__dataConverter.fromAuthor(solutionDetailsEntity.getAuthor());
        if (fromAuthor != null) {
            supportSQLiteStatement.bindString(14, fromAuthor);
        } else {
            supportSQLiteStatement.bindNull(14);
        }
        String fromTags = this.dao.__dataConverter.fromTags(solutionDetailsEntity.getTags());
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
        // The 19th parameter fills WHERE _id = ?, repeating the row id bound at 1, so the update
        // targets the entity's own row.
        supportSQLiteStatement.bindLong(19, solutionDetailsEntity.getRowId());
    }
}
