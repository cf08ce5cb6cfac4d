/*
 * Stores and reads community topics tagged with a widget type in the DeskCommunityWidgetTopics
 * table through Room's generated-style helpers on the shared DeskCommunityDatabase_Impl. Writes
 * reuse the topic DAO's column list and binder and add widgetType as the last column. The two
 * deletes use pooled shared statements, acquired before a transaction and released after it ends.
 * Reads map each cursor row back to a WidgetTopicEntity, rebuilding the user, tag, attachment and
 * ticket fields from stored text through ListTypeConverter.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every query and transaction goes through __db, so the asserts and transactions here share one
 * connection pool with the other DAOs on that database.
 */
public final class WidgetTopicDAOImpl extends ZDPWidgetTopicDAO {
    public final DeskCommunityDatabase_Impl __db;
    /**
     * Builds and binds the INSERT OR REPLACE statement for each entity passed to
     * insertWidgetTopics.
     */
    public final EntityInsertionAdapter<WidgetTopicEntity> __insertAdapterOfWidgetTopicEntity;
    /**
     * Shared statements are compiled once and handed out by acquire; each must be released after
     * use so it can be reused.
     */
    public final SharedSQLiteStatement deleteByWidgetType;
    public final SharedSQLiteStatement deleteAll;

    public WidgetTopicDAOImpl(DeskCommunityDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfWidgetTopicEntity = new EntityInsertionAdapter<WidgetTopicEntity>(database) {
            @Override
            protected String createQuery() {
                // The first placeholder is wrapped in nullif(?, 0), so a row id of 0 is written as
                // NULL instead of 0. widgetType is the last column, bound at position 29 below, so
                // TOPIC_COLUMNS and bindTopic must stay in step with this placeholder count.
                return "INSERT OR REPLACE INTO `DeskCommunityWidgetTopics` (" + TopicDao_Impl.TOPIC_COLUMNS + ",`widgetType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, WidgetTopicEntity entity) {
                // Fills the topic columns in the same order as TOPIC_COLUMNS; the widget type then
                // goes into the final slot.
                TopicDao_Impl.bindTopic(stmt, entity);
                CommunityCategoryDao_Impl.bindText(stmt, 29, entity.getWidgetType());
            }
        };
        this.deleteByWidgetType = CommunityCategoryDao_Impl.statement(database, "DELETE FROM DeskCommunityWidgetTopics WHERE widgetType=?");
        this.deleteAll = CommunityCategoryDao_Impl.statement(database, "DELETE FROM DeskCommunityWidgetTopics");
    }

    @Override // com.zoho.desk.asap.asap_community.localdata.ZDPWidgetTopicDAO
    public void deleteWidgetTopics() {
        // Room throws here if the caller is inside a suspending transaction, before any statement
        // is taken from the pool.
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens, which is why its release sits in
        // the same finally block as endTransaction.
        SupportSQLiteStatement statement = this.deleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction and runs even when the delete throws, so the
            // shared statement always goes back to the pool.
            this.deleteAll.release(statement);
        }
    }

    @Override // com.zoho.desk.asap.asap_community.localdata.ZDPWidgetTopicDAO
    public void deleteWidgetTopics(String widgetType) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByWidgetType.acquire();
        // A null widgetType is bound as SQL NULL; since widgetType=NULL is never true in SQL, that
        // call deletes no rows.
        if (widgetType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, widgetType);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteByWidgetType.release(statement);
        }
    }

    @Override // com.zoho.desk.asap.asap_community.localdata.ZDPWidgetTopicDAO
    public void insertWidgetTopics(ArrayList<WidgetTopicEntity> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities are written in one transaction, so a failure partway through rolls back
            // the whole batch. A row that clashes with an existing key replaces it rather than
            // failing, and an empty list commits with no change.
            this.__insertAdapterOfWidgetTopicEntity.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zoho.desk.asap.asap_community.localdata.ZDPWidgetTopicDAO
    public List<WidgetTopicEntity> getWidgetTopics(String widgetType) {
        // The 1 is the number of bind arguments; the query object comes from Room's pool and is
        // released in the finally block below.
        RoomSQLiteQuery sourceQuery = RoomSQLiteQuery.acquire("SELECT * from DeskCommunityWidgetTopics WHERE widgetType =?", 1);
        // As with the delete, a null widgetType matches no rows, so the result is an empty list.
        if (widgetType == null) {
            sourceQuery.bindNull(1);
        } else {
            sourceQuery.bindString(1, widgetType);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor rawQuery = this.__db.query(sourceQuery, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on column order; a
            // missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(rawQuery, "widgetType");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(rawQuery, "topicId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(rawQuery, "subject");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(rawQuery, "content");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(rawQuery, "status");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(rawQuery, "createdTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(rawQuery, "isFollowing");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(rawQuery, "followersCount");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(rawQuery, "isVoted");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(rawQuery, "categoryId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(rawQuery, "commentCount");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(rawQuery, "likeCount");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(rawQuery, "viewCount");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(rawQuery, "type");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(rawQuery, "isDraft");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(rawQuery, "isLocked");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(rawQuery, "webUrl");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(rawQuery, "label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(rawQuery, "latestCommentTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(rawQuery, "lastCommenter");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(rawQuery, "bestCommentId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(rawQuery, "tag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(rawQuery, "attachments");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(rawQuery, "notifyMe");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(rawQuery, "creator");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(rawQuery, "isDetailsFetched");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(rawQuery, "isSticky");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(rawQuery, "ticketMeta");
            // The list is sized from the row count up front, so it never grows while rows are
            // read.
            ArrayList arrayList = new ArrayList(rawQuery.getCount());
            while (rawQuery.moveToNext()) {
                WidgetTopicEntity e = new WidgetTopicEntity();
                String result = rawQuery.isNull(columnIndexOrThrow) ? (String) null : rawQuery.getString(columnIndexOrThrow);
                e.setWidgetType(result);
                // The id column is the table's row id, while topicId is stored through setId.
                e.setRowId(rawQuery.getInt(columnIndexOrThrow2));
                String result2 = rawQuery.isNull(columnIndexOrThrow3) ? (String) null : rawQuery.getString(columnIndexOrThrow3);
                e.setId(result2);
                String result3 = rawQuery.isNull(columnIndexOrThrow4) ? (String) null : rawQuery.getString(columnIndexOrThrow4);
                e.setSubject(result3);
                String result4 = rawQuery.isNull(columnIndexOrThrow5) ? (String) null : rawQuery.getString(columnIndexOrThrow5);
                e.setContent(result4);
                String result5 = rawQuery.isNull(columnIndexOrThrow6) ? (String) null : rawQuery.getString(columnIndexOrThrow6);
                e.setStatus(result5);
                String result6 = rawQuery.isNull(columnIndexOrThrow7) ? (String) null : rawQuery.getString(columnIndexOrThrow7);
                e.setCreatedTime(result6);
                // Flags are stored as integers and read as true for any nonzero value, e.g. 1
                // gives true and 0 gives false.
                e.setFollowing(rawQuery.getInt(columnIndexOrThrow8) != 0);
                String result7 = rawQuery.isNull(columnIndexOrThrow9) ? (String) null : rawQuery.getString(columnIndexOrThrow9);
                e.setFollowersCount(result7);
                e.setVoted(rawQuery.getInt(columnIndexOrThrow10) != 0);
                String result8 = rawQuery.isNull(columnIndexOrThrow11) ? (String) null : rawQuery.getString(columnIndexOrThrow11);
                e.setCategoryId(result8);
                String result9 = rawQuery.isNull(columnIndexOrThrow12) ? (String) null : rawQuery.getString(columnIndexOrThrow12);
                e.setCommentCount(result9);
                String result10 = rawQuery.isNull(columnIndexOrThrow13) ? (String) null : rawQuery.getString(columnIndexOrThrow13);
                e.setLikeCount(result10);
                String result11 = rawQuery.isNull(columnIndexOrThrow14) ? (String) null : rawQuery.getString(columnIndexOrThrow14);
                e.setViewCount(result11);
                String result12 = rawQuery.isNull(columnIndexOrThrow15) ? (String) null : rawQuery.getString(columnIndexOrThrow15);
                e.setType(result12);
                e.setDraft(rawQuery.getInt(columnIndexOrThrow16) != 0);
                e.setLocked(rawQuery.getInt(columnIndexOrThrow17) != 0);
                String result13 = rawQuery.isNull(columnIndexOrThrow18) ? (String) null : rawQuery.getString(columnIndexOrThrow18);
                e.setWebUrl(result13);
                String result14 = rawQuery.isNull(columnIndexOrThrow19) ? (String) null : rawQuery.getString(columnIndexOrThrow19);
                e.setLabel(result14);
                String result15 = rawQuery.isNull(columnIndexOrThrow20) ? (String) null : rawQuery.getString(columnIndexOrThrow20);
                e.setLatestCommentTime(result15);
                String result16 = rawQuery.isNull(columnIndexOrThrow21) ? (String) null : rawQuery.getString(columnIndexOrThrow21);
                // The last commenter, tags, attachments, creator and ticket meta are kept as text
                // columns and rebuilt into objects here.
                e.setLastCommenter(ListTypeConverter.restoreUser(result16));
                String result17 = rawQuery.isNull(columnIndexOrThrow22) ? (String) null : rawQuery.getString(columnIndexOrThrow22);
                e.setBestCommentId(result17);
                String result18 = rawQuery.isNull(columnIndexOrThrow23) ? (String) null : rawQuery.getString(columnIndexOrThrow23);
                e.setTag(ListTypeConverter.restoreTags(result18));
                String result19 = rawQuery.isNull(columnIndexOrThrow24) ? (String) null : rawQuery.getString(columnIndexOrThrow24);
                e.setAttachments(ListTypeConverter.restoreAttachments(result19));
                e.setNotifyMe(rawQuery.getInt(columnIndexOrThrow25) != 0);
                String result20 = rawQuery.isNull(columnIndexOrThrow26) ? (String) null : rawQuery.getString(columnIndexOrThrow26);
                e.setCreator(ListTypeConverter.restoreUser(result20));
                e.setDetailsFetched(rawQuery.getInt(columnIndexOrThrow27) != 0);
                e.setSticky(rawQuery.getInt(columnIndexOrThrow28) != 0);
                String result21 = rawQuery.isNull(columnIndexOrThrow29) ? (String) null : rawQuery.getString(columnIndexOrThrow29);
                e.setTicket(ListTypeConverter.restoreTicket(result21));
                arrayList.add(e);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to the pool even if a column lookup or
            // row mapping throws.
            rawQuery.close();
            sourceQuery.release();
        }
    }
}
