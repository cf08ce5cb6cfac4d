/*
 * Stores and reads community topics in the DeskCommunityTopic table. Every write binds through
 * bindTopic, whose 28 positions follow TOPIC_COLUMNS for both the INSERT OR REPLACE used on lists
 * and the UPDATE OR REPLACE used on one topic; the update adds its row-id key at position 29.
 * Reads take two paths: runTopicQuery maps any caller-built query with topicFromCursor, which
 * skips absent columns, while getTopicById requires every column. The superclass's category
 * methods run inside a transaction here, and string binding and statement building come from
 * CommunityCategoryDao_Impl.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

/**
 * Holds one insert adapter, one update adapter and six fixed statements, all built in the
 * constructor on a single database instance.
 */
@SuppressWarnings("unchecked")
public final class TopicDao_Impl extends DeskCommunityTopicDAO {
  /**
   * Database that all statements, cursors and transactions in this class run against.
   */
  public final DeskCommunityDatabase_Impl db;

  /**
   * Writes topic lists with INSERT OR REPLACE, so a topic colliding with a stored key replaces the
   * stored row.
   */
  public final EntityInsertionAdapter<TopicEntity> __insertAdapterOfTopicEntity;

  /**
   * Rewrites one topic row, chosen by its row id; updateTopic writes with this adapter.
   */
  public final EntityDeletionOrUpdateAdapter<TopicEntity> __updateAdapterOfTopicEntity;

  /**
   * Sets the follow flag of the topic with a given topicId: the flag binds at index 1 and the id
   * at index 2.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFollowing;

  /**
   * Same shape as the follow statement, for the vote flag.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateVoted;

  /**
   * Same shape again, for the draft flag.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDraft;

  /**
   * Clears the whole topic table.
   */
  public final SharedSQLiteStatement deleteAllTopics;

  /**
   * Deletes every topic in one categoryId, which binds at index 1.
   */
  public final SharedSQLiteStatement deleteByCategoryStatement;

  /**
   * Deletes by topicId for deleteTopic; reused across calls through acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTopic;

  /**
   * Fixed statements are built through CommunityCategoryDao_Impl.statement; their SQL never
   * changes, and only the bound arguments vary per call.
   */
  public TopicDao_Impl(final DeskCommunityDatabase_Impl __db) {
    this.db = __db;
    this.__insertAdapterOfTopicEntity = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      protected String createQuery() {
        // Column names come from TOPIC_COLUMNS, so insert and bind positions share one list. The
        // first placeholder is nullif(?, 0), so a row id of 0 is written as NULL; the 27 plain
        // placeholders that follow make 28 in all.
        return "INSERT OR REPLACE INTO `DeskCommunityTopic` (" + TOPIC_COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TopicEntity entity) {
        bindTopic(stmt, entity);
      }
    };
    this.__updateAdapterOfTopicEntity = new EntityDeletionOrUpdateAdapter<TopicEntity>(__db) {
      @Override
      protected String createQuery() {
        // SET positions 1 to 28 match bindTopic and TOPIC_COLUMNS, and the WHERE id placeholder is
        // 29.
        return "UPDATE OR REPLACE `DeskCommunityTopic` SET `id` = ?,`topicId` = ?,`subject` = ?,`content` = ?,`status` = ?,`createdTime` = ?,`isFollowing` = ?,`followersCount` = ?,`isVoted` = ?,`categoryId` = ?,`commentCount` = ?,`likeCount` = ?,`viewCount` = ?,`type` = ?,`isDraft` = ?,`isLocked` = ?,`webUrl` = ?,`label` = ?,`latestCommentTime` = ?,`lastCommenter` = ?,`bestCommentId` = ?,`tag` = ?,`attachments` = ?,`notifyMe` = ?,`creator` = ?,`isDetailsFetched` = ?,`isSticky` = ?,`ticketMeta` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TopicEntity entity) {
        bindTopic(stmt, entity);
        // Example: a topic with row id 12 binds 12 at position 1 and at 29, so row 12 is rewritten
        // with all 28 values.
        stmt.bindLong(29, entity.getRowId());
      }
    };
    // Each of these statements matches on topicId or categoryId, never on the row id.
    this.__preparedStmtOfUpdateFollowing = CommunityCategoryDao_Impl.statement(__db, "UPDATE DeskCommunityTopic SET isFollowing = ? WHERE topicId = ?");
    this.__preparedStmtOfUpdateVoted = CommunityCategoryDao_Impl.statement(__db, "UPDATE DeskCommunityTopic SET isVoted = ? WHERE topicId = ?");
    this.__preparedStmtOfUpdateDraft = CommunityCategoryDao_Impl.statement(__db, "UPDATE DeskCommunityTopic SET isDraft = ? WHERE topicId = ?");
    this.deleteAllTopics = CommunityCategoryDao_Impl.statement(__db, "DELETE FROM DeskCommunityTopic");
    this.deleteByCategoryStatement = CommunityCategoryDao_Impl.statement(__db, "DELETE FROM DeskCommunityTopic WHERE categoryId = ?");
    this.__preparedStmtOfDeleteTopic = CommunityCategoryDao_Impl.statement(__db, "DELETE FROM DeskCommunityTopic WHERE topicId = ?");
  }

  /**
   * Order here is the binding order: the n-th name receives bindTopic index n. Adding a column
   * means updating this list, the insert's placeholder count, the UPDATE SET list and bindTopic
   * together.
   */
  static final String TOPIC_COLUMNS = "`id`,`topicId`,`subject`,`content`,`status`,`createdTime`,`isFollowing`,`followersCount`,`isVoted`,`categoryId`,`commentCount`,`likeCount`,`viewCount`,`type`,`isDraft`,`isLocked`,`webUrl`,`label`,`latestCommentTime`,`lastCommenter`,`bestCommentId`,`tag`,`attachments`,`notifyMe`,`creator`,`isDetailsFetched`,`isSticky`,`ticketMeta`";

  /**
   * Takes TopicBaseEntity, so any subclass can be written. The entity's getId goes into topicId
   * while the id column gets the row id. The follower, comment, like and view counts bind as text,
   * and flags bind as 1 or 0. The commenter, creator, tags, attachments and ticket are each turned
   * into one string by ListTypeConverter.save.
   */
  static void bindTopic(SupportSQLiteStatement stmt, TopicBaseEntity entity) {
    stmt.bindLong(1, entity.getRowId());
    CommunityCategoryDao_Impl.bindText(stmt, 2, entity.getId());
    CommunityCategoryDao_Impl.bindText(stmt, 3, entity.getSubject());
    CommunityCategoryDao_Impl.bindText(stmt, 4, entity.getContent());
    CommunityCategoryDao_Impl.bindText(stmt, 5, entity.getStatus());
    CommunityCategoryDao_Impl.bindText(stmt, 6, entity.getCreatedTime());
    stmt.bindLong(7, entity.isFollowing() ? 1 : 0);
    CommunityCategoryDao_Impl.bindText(stmt, 8, entity.getFollowersCount());
    stmt.bindLong(9, entity.isVoted() ? 1 : 0);
    CommunityCategoryDao_Impl.bindText(stmt, 10, entity.getCategoryId());
    CommunityCategoryDao_Impl.bindText(stmt, 11, entity.getCommentCount());
    CommunityCategoryDao_Impl.bindText(stmt, 12, entity.getLikeCount());
    CommunityCategoryDao_Impl.bindText(stmt, 13, entity.getViewCount());
    CommunityCategoryDao_Impl.bindText(stmt, 14, entity.getType());
    stmt.bindLong(15, entity.isDraft() ? 1 : 0);
    stmt.bindLong(16, entity.isLocked() ? 1 : 0);
    CommunityCategoryDao_Impl.bindText(stmt, 17, entity.getWebUrl());
    CommunityCategoryDao_Impl.bindText(stmt, 18, entity.getLabel());
    CommunityCategoryDao_Impl.bindText(stmt, 19, entity.getLatestCommentTime());
    CommunityCategoryDao_Impl.bindText(stmt, 20, ListTypeConverter.save(entity.getLastCommenter()));
    CommunityCategoryDao_Impl.bindText(stmt, 21, entity.getBestCommentId());
    CommunityCategoryDao_Impl.bindText(stmt, 22, ListTypeConverter.save(entity.getTag()));
    CommunityCategoryDao_Impl.bindText(stmt, 23, ListTypeConverter.save(entity.getAttachments()));
    stmt.bindLong(24, entity.getNotifyMe() ? 1 : 0);
    CommunityCategoryDao_Impl.bindText(stmt, 25, ListTypeConverter.save(entity.getCreator()));
    stmt.bindLong(26, entity.isDetailsFetched() ? 1 : 0);
    stmt.bindLong(27, entity.isSticky() ? 1 : 0);
    CommunityCategoryDao_Impl.bindText(stmt, 28, ListTypeConverter.save(entity.getTicket()));
  }

  /**
   * Runs any caller-built query and maps each row with topicFromCursor, so a query that selects
   * only some columns still works. The cursor is closed here, but the query object stays with the
   * caller. No rows give an empty list.
   */
  @Override
  public List<TopicEntity> runTopicQuery(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(query, null);
    try {
      final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(topicFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the current cursor row into a topic, skipping every column the cursor does not have.
   */
  public static TopicEntity topicFromCursor(final Cursor cursor) {
    // Cursor.getColumnIndex returns -1 for an absent column, and every check below tests for that.
    // A field whose column is absent keeps the value TopicEntity has after construction. This lets
    // the method read cursors with partial projections, unlike getTopicById, which has no -1
    // checks.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("id");
    final int _cursorIndexOfId = cursor.getColumnIndex("topicId");
    final int _cursorIndexOfSubject = cursor.getColumnIndex("subject");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfFollowing = cursor.getColumnIndex("isFollowing");
    final int _cursorIndexOfFollowersCount = cursor.getColumnIndex("followersCount");
    final int _cursorIndexOfVoted = cursor.getColumnIndex("isVoted");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("categoryId");
    final int _cursorIndexOfCommentCount = cursor.getColumnIndex("commentCount");
    final int _cursorIndexOfLikeCount = cursor.getColumnIndex("likeCount");
    final int _cursorIndexOfViewCount = cursor.getColumnIndex("viewCount");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfDraft = cursor.getColumnIndex("isDraft");
    final int _cursorIndexOfLocked = cursor.getColumnIndex("isLocked");
    final int _cursorIndexOfWebUrl = cursor.getColumnIndex("webUrl");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("label");
    final int _cursorIndexOfLatestCommentTime = cursor.getColumnIndex("latestCommentTime");
    final int _cursorIndexOfLastCommenter = cursor.getColumnIndex("lastCommenter");
    final int _cursorIndexOfBestCommentId = cursor.getColumnIndex("bestCommentId");
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfAttachments = cursor.getColumnIndex("attachments");
    final int _cursorIndexOfNotifyMe = cursor.getColumnIndex("notifyMe");
    final int _cursorIndexOfCreator = cursor.getColumnIndex("creator");
    final int _cursorIndexOfIsDetailsFetched = cursor.getColumnIndex("isDetailsFetched");
    final int _cursorIndexOfIsSticky = cursor.getColumnIndex("isSticky");
    final int _cursorIndexOfTicket = cursor.getColumnIndex("ticketMeta");
    final TopicEntity _entity = new TopicEntity();
    if (_cursorIndexOfRowId != -1) {
      _entity.setRowId(cursor.getInt(_cursorIndexOfRowId));
    }
    if (_cursorIndexOfId != -1) {
      // For text columns, a present but NULL value sets the field to null, which differs from an
      // absent column, which leaves the field untouched.
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfSubject != -1) {
      _entity.setSubject(cursor.isNull(_cursorIndexOfSubject) ? null : cursor.getString(_cursorIndexOfSubject));
    }
    if (_cursorIndexOfContent != -1) {
      _entity.setContent(cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent));
    }
    if (_cursorIndexOfStatus != -1) {
      _entity.setStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus));
    }
    if (_cursorIndexOfCreatedTime != -1) {
      _entity.setCreatedTime(cursor.isNull(_cursorIndexOfCreatedTime) ? null
          : cursor.getString(_cursorIndexOfCreatedTime));
    }
    // Flags are integers and any nonzero value reads as true: 1 gives following, 0 does not.
    if (_cursorIndexOfFollowing != -1) {
      _entity.setFollowing(cursor.getInt(_cursorIndexOfFollowing) != 0);
    }
    if (_cursorIndexOfFollowersCount != -1) {
      _entity.setFollowersCount(cursor.isNull(_cursorIndexOfFollowersCount) ? null
          : cursor.getString(_cursorIndexOfFollowersCount));
    }
    if (_cursorIndexOfVoted != -1) {
      _entity.setVoted(cursor.getInt(_cursorIndexOfVoted) != 0);
    }
    if (_cursorIndexOfCategoryId != -1) {
      _entity.setCategoryId(cursor.isNull(_cursorIndexOfCategoryId) ? null
          : cursor.getString(_cursorIndexOfCategoryId));
    }
    if (_cursorIndexOfCommentCount != -1) {
      _entity.setCommentCount(cursor.isNull(_cursorIndexOfCommentCount) ? null
          : cursor.getString(_cursorIndexOfCommentCount));
    }
    if (_cursorIndexOfLikeCount != -1) {
      _entity.setLikeCount(cursor.isNull(_cursorIndexOfLikeCount) ? null : cursor.getString(_cursorIndexOfLikeCount));
    }
    if (_cursorIndexOfViewCount != -1) {
      _entity.setViewCount(cursor.isNull(_cursorIndexOfViewCount) ? null : cursor.getString(_cursorIndexOfViewCount));
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
    }
    if (_cursorIndexOfDraft != -1) {
      _entity.setDraft(cursor.getInt(_cursorIndexOfDraft) != 0);
    }
    if (_cursorIndexOfLocked != -1) {
      _entity.setLocked(cursor.getInt(_cursorIndexOfLocked) != 0);
    }
    if (_cursorIndexOfWebUrl != -1) {
      _entity.setWebUrl(cursor.isNull(_cursorIndexOfWebUrl) ? null : cursor.getString(_cursorIndexOfWebUrl));
    }
    if (_cursorIndexOfLabel != -1) {
      _entity.setLabel(cursor.isNull(_cursorIndexOfLabel) ? null : cursor.getString(_cursorIndexOfLabel));
    }
    if (_cursorIndexOfLatestCommentTime != -1) {
      _entity.setLatestCommentTime(cursor.isNull(_cursorIndexOfLatestCommentTime) ? null
          : cursor.getString(_cursorIndexOfLatestCommentTime));
    }
    if (_cursorIndexOfLastCommenter != -1) {
      // lastCommenter and creator are both read with restoreUser, the reverse of the save call in
      // bindTopic; a NULL column hands null to the converter.
      _entity.setLastCommenter(ListTypeConverter.restoreUser(cursor.isNull(_cursorIndexOfLastCommenter)
          ? null : cursor.getString(_cursorIndexOfLastCommenter)));
    }
    if (_cursorIndexOfBestCommentId != -1) {
      _entity.setBestCommentId(cursor.isNull(_cursorIndexOfBestCommentId) ? null
          : cursor.getString(_cursorIndexOfBestCommentId));
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmpTag = cursor.isNull(_cursorIndexOfTag) ? null : cursor.getString(_cursorIndexOfTag);
      // Tags and attachments each have their own restore method in ListTypeConverter, matching
      // what bindTopic saved at positions 22 and 23.
      _entity.setTag(ListTypeConverter.restoreTags(_tmpTag));
    }
    if (_cursorIndexOfAttachments != -1) {
      final String _tmpAttachments = cursor.isNull(_cursorIndexOfAttachments) ? null
          : cursor.getString(_cursorIndexOfAttachments);
      _entity.setAttachments(ListTypeConverter.restoreAttachments(_tmpAttachments));
    }
    if (_cursorIndexOfNotifyMe != -1) {
      _entity.setNotifyMe(cursor.getInt(_cursorIndexOfNotifyMe) != 0);
    }
    if (_cursorIndexOfCreator != -1) {
      _entity.setCreator(ListTypeConverter.restoreUser(cursor.isNull(_cursorIndexOfCreator) ? null
          : cursor.getString(_cursorIndexOfCreator)));
    }
    if (_cursorIndexOfIsDetailsFetched != -1) {
      _entity.setDetailsFetched(cursor.getInt(_cursorIndexOfIsDetailsFetched) != 0);
    }
    if (_cursorIndexOfIsSticky != -1) {
      _entity.setSticky(cursor.getInt(_cursorIndexOfIsSticky) != 0);
    }
    if (_cursorIndexOfTicket != -1) {
      final String _tmpTicket = cursor.isNull(_cursorIndexOfTicket) ? null : cursor.getString(_cursorIndexOfTicket);
      // The ticket column holds text, and restoreTicket turns it back into a
      // CommunityTopicTicketMeta.
      final CommunityTopicTicketMeta _ticket = ListTypeConverter.restoreTicket(_tmpTicket);
      _entity.setTicket(_ticket);
    }
    // Maps only the current row; moving the cursor is the caller's job, as runTopicQuery does with
    // moveToNext.
    return _entity;
  }

  /**
   * Runs the superclass method inside one transaction, so whatever it writes commits together or
   * is rolled back if it throws. The three arguments pass through unchanged.
   */
  @Override
  public final void deleteTopicsByCategory(final String first, final String second, final String third) {
    db.beginTransaction();
    try {
      super.deleteTopicsByCategory(first, second, third);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Wraps the superclass read in a transaction, so all of its database reads see one state.
   * _result is set inside try and returned only after endTransaction, so a throw skips the return.
   */
  @Override
  public final List<TopicEntity> getTopicsByCategory(final String first, final String second, final String third) {
    db.beginTransaction();
    final List<TopicEntity> _result;
    try {
      _result = super.getTopicsByCategory(first, second, third);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  /**
   * Rewrites the row whose id equals the topic's row id with all 28 values; a row id that matches
   * no stored row changes nothing.
   */
  @Override
  public final void updateTopic(final TopicEntity topicEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfTopicEntity.handle(topicEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All topics go in within one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and none of the list is kept.
   */
  @Override
  public final void insertTopics(final List<TopicEntity> topics) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertAdapterOfTopicEntity.insert(topics);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The id is bound before the transaction starts. A null topicId binds NULL, and topicId = NULL
   * matches no row, so nothing is deleted. release in finally returns the statement for reuse.
   */
  @Override
  public final void deleteTopic(final String topicId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopic.acquire();
    CommunityCategoryDao_Impl.bindText(_stmt, 1, topicId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteTopic.release(_stmt);
    }
  }

  @Override
  public final TopicEntity getTopicById(final String topicId) {
    // Reads every column. CursorUtil.getColumnIndexOrThrow below throws if any is missing, unlike
    // topicFromCursor, which tolerates missing columns.
    final String _sql = "SELECT * from DeskCommunityTopic WHERE topicId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null topicId binds NULL, matches nothing, and so yields a null result.
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoted");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfLatestCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestCommentTime");
      final int _cursorIndexOfLastCommenter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommenter");
      final int _cursorIndexOfBestCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bestCommentId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNotifyMe = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMe");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfIsDetailsFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetailsFetched");
      final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMeta");
      final TopicEntity _result;
      // Only the first row is read; with no ORDER BY, SQLite decides which row comes first if a
      // topicId is stored more than once.
      if (_cursor.moveToFirst()) {
        _result = new TopicEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _result.setSubject(_tmpSubject);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final boolean _tmpFollowing;
        final int _tmp;
        // Flags are stored as integers and read back as true for any nonzero value; the same holds
        // for vote, draft, locked, notifyMe, detailsFetched and sticky below.
        _tmp = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp != 0;
        _result.setFollowing(_tmpFollowing);
        final String _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getString(_cursorIndexOfFollowersCount);
        }
        _result.setFollowersCount(_tmpFollowersCount);
        final boolean _tmpVoted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVoted);
        _tmpVoted = _tmp_1 != 0;
        _result.setVoted(_tmpVoted);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        }
        _result.setCommentCount(_tmpCommentCount);
        final String _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        }
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        }
        _result.setViewCount(_tmpViewCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final boolean _tmpDraft;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDraft);
        _tmpDraft = _tmp_2 != 0;
        _result.setDraft(_tmpDraft);
        final boolean _tmpLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_3 != 0;
        _result.setLocked(_tmpLocked);
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpLatestCommentTime;
        if (_cursor.isNull(_cursorIndexOfLatestCommentTime)) {
          _tmpLatestCommentTime = null;
        } else {
          _tmpLatestCommentTime = _cursor.getString(_cursorIndexOfLatestCommentTime);
        }
        _result.setLatestCommentTime(_tmpLatestCommentTime);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastCommenter)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLastCommenter);
        }
        // Stored user text is turned back into an object by restoreUser; creator is restored the
        // same way below.
        _result.setLastCommenter(ListTypeConverter.restoreUser(_tmp_4));
        final String _tmpBestCommentId;
        if (_cursor.isNull(_cursorIndexOfBestCommentId)) {
          _tmpBestCommentId = null;
        } else {
          _tmpBestCommentId = _cursor.getString(_cursorIndexOfBestCommentId);
        }
        _result.setBestCommentId(_tmpBestCommentId);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTag);
        }
        // Tags are restored from their stored string with restoreTags, and attachments below with
        // restoreAttachments.
        _result.setTag(ListTypeConverter.restoreTags(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
        }
        _result.setAttachments(ListTypeConverter.restoreAttachments(_tmp_6));
        final boolean _tmpNotifyMe;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyMe);
        _tmpNotifyMe = _tmp_7 != 0;
        _result.setNotifyMe(_tmpNotifyMe);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreator);
        }
        _result.setCreator(ListTypeConverter.restoreUser(_tmp_8));
        final boolean _tmpIsDetailsFetched;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDetailsFetched);
        _tmpIsDetailsFetched = _tmp_9 != 0;
        _result.setDetailsFetched(_tmpIsDetailsFetched);
        final boolean _tmpIsSticky;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsSticky);
        _tmpIsSticky = _tmp_10 != 0;
        _result.setSticky(_tmpIsSticky);
        final CommunityTopicTicketMeta _tmpTicket;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTicket);
        }
        // The ticket meta is restored from its stored string; a NULL column passes null to the
        // converter.
        _tmpTicket = ListTypeConverter.restoreTicket(_tmp_11);
        _result.setTicket(_tmpTicket);
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released on every exit, including a throw
      // while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
