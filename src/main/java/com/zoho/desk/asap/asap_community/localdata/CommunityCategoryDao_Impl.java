/*
 * Stores and reads community categories in the DeskCommunityCategory table of an Android Room
 * database. Every write binds through bindCategory, which fixes the position of each column for
 * both the INSERT OR REPLACE statement used on lists and the UPDATE OR REPLACE statement used on
 * one category. The list and single-row readers map each cursor row back into a
 * CommunityCategoryEntity field by field. The "viewable" readers keep only rows with a positive
 * postCount. updateFollowing walks from a category up its parentId chain, adjusting each postCount
 * inside one outer transaction. The static helpers statement and bindText are also used by the
 * topic DAO in this package.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;


import androidx.room.util.CursorUtil;

/**
 * Holds one insert adapter, one update adapter and one shared delete statement, all built once in
 * the constructor on a single database instance and reused by every later call.
 */
@SuppressWarnings("unchecked")
public final class CommunityCategoryDao_Impl extends CommunityCategoryDao {
  /**
   * Database that every query, transaction and invalidation observer in this class runs against;
   * the adapters below are bound to the same instance.
   */
  public final DeskCommunityDatabase_Impl db;

  /**
   * Writes lists of categories with INSERT OR REPLACE, so a row that collides with a stored key
   * replaces the stored row instead of failing the whole insert.
   */
  public final EntityInsertionAdapter<CommunityCategoryEntity> __insertAdapterOfCommunityCategoryEntity;

  /**
   * Rewrites a single category row chosen by its row id; insert(CommunityCategoryEntity) and,
   * through it, updateFollowing write with this adapter.
   */
  public final EntityDeletionOrUpdateAdapter<CommunityCategoryEntity> __updateAdapterOfCommunityCategoryEntity;

  /**
   * Shared DELETE statement for deleteAll; each acquire must be paired with a release so the same
   * compiled statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the adapters and statement; their SQL text is supplied through createQuery when
   * they are first used.
   */
  public CommunityCategoryDao_Impl(final DeskCommunityDatabase_Impl __db) {
    this.db = __db;
    this.__insertAdapterOfCommunityCategoryEntity = new EntityInsertionAdapter<CommunityCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Column order here must match bindCategory's indexes 1 to 13. The first value goes
        // through nullif, so a row id of 0 is written as NULL instead of 0.
        return "INSERT OR REPLACE INTO `DeskCommunityCategory` (`id`,`photoUrl`,`lock`,`name`,`description`,`postCount`,`parentId`,`categoryId`,`commentCount`,`forumCount`,`isFollowing`,`followerCount`,`permissions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity entity) {
        bindCategory(stmt, entity);
      }
    };
    this.__updateAdapterOfCommunityCategoryEntity = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // The thirteen SET values use the same positions as the insert, so bindCategory serves
        // both statements unchanged.
        return "UPDATE OR REPLACE `DeskCommunityCategory` SET `id` = ?,`photoUrl` = ?,`lock` = ?,`name` = ?,`description` = ?,`postCount` = ?,`parentId` = ?,`categoryId` = ?,`commentCount` = ?,`forumCount` = ?,`isFollowing` = ?,`followerCount` = ?,`permissions` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity entity) {
        bindCategory(stmt, entity);
        // Index 14 is the WHERE id placeholder, one past bindCategory's last index. Example: an
        // entity with row id 7 binds 7 at position 1 and at 14, so row 7 is rewritten in place
        // with all thirteen values.
        stmt.bindLong(14, entity.getRowId());
      }
    };
    // One statement instance, reused by each deleteAll call.
    this.__preparedStmtOfClear = statement(__db, "DELETE FROM DeskCommunityCategory");
  }

  /**
   * Wraps a fixed SQL string in a SharedSQLiteStatement so each caller gets acquire and release
   * reuse without declaring its own subclass; TopicDao_Impl builds all of its fixed statements
   * through this.
   */
  static SharedSQLiteStatement statement(final RoomDatabase __db, final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  /**
   * Positions follow the column lists of both write queries. Booleans become 1 or 0, nullable
   * strings go through bindText, and the permissions list is turned into one string by
   * ListTypeConverter.save before binding. The entity's getId value lands in the categoryId
   * column, while the id column holds the row id.
   */
  static void bindCategory(SupportSQLiteStatement stmt, CommunityCategoryEntity entity) {
    stmt.bindLong(1, entity.getRowId());
    bindText(stmt, 2, entity.getPhotoUrl());
    stmt.bindLong(3, entity.isLocked() ? 1 : 0);
    bindText(stmt, 4, entity.getName());
    bindText(stmt, 5, entity.getDescription());
    stmt.bindLong(6, entity.getPostCount());
    bindText(stmt, 7, entity.getParentCategoryId());
    bindText(stmt, 8, entity.getId());
    stmt.bindLong(9, entity.getCommentCount());
    stmt.bindLong(10, entity.getSubForumCount());
    stmt.bindLong(11, entity.isFollowing() ? 1 : 0);
    stmt.bindLong(12, entity.getFollowersCount());
    bindText(stmt, 13, ListTypeConverter.save(entity.getPermissions()));
  }

  /**
   * A null string binds SQL NULL instead of going to bindString. The nullable text columns in both
   * DAOs are bound through here.
   */
  static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Writes the category in a transaction of its own. If handle throws, setTransactionSuccessful is
   * skipped and endTransaction in finally still runs, so the transaction ends without being marked
   * successful. When updateFollowing calls this, its own transaction is still open.
   */
  @Override
  public final void insert(final CommunityCategoryEntity category) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the UPDATE OR REPLACE statement keyed on the entity's row id, so only a stored row
      // with that id is rewritten.
      __updateAdapterOfCommunityCategoryEntity.handle(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes every category row in one transaction. The shared statement is acquired before the
   * transaction and released in finally after it ends, so it goes back for reuse even when the
   * delete throws.
   */
  @Override
  public final void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public final ArrayList<CommunityCategoryEntity> getAllCategories() {
    // Top-level categories only (no parent) that have at least one post; getAllParentCategories
    // runs the same filter without the postCount condition.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0";
    // Zero bind arguments, since this SQL has no placeholders; the pooled query object is released
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until the cursor is ready; null is passed as the
    // cancellation signal, so the query cannot be cancelled.
    final Cursor _cursor = db.query(_statement, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a table missing any of these thirteen fails here instead
      // of reading a wrong column. The id column holds the row id and categoryId holds the entity
      // id.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfSubForumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forumCount");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      // Sized from the cursor's row count, so the list never has to grow; an empty result gives an
      // empty list, never null.
      final ArrayList<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = new CommunityCategoryEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpPhotoUrl;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        _item.setPhotoUrl(_tmpPhotoUrl);
        final boolean _tmpLocked;
        final int _tmp;
        // Booleans are stored as integers and any nonzero value reads as true: 1 gives locked, 0
        // gives unlocked.
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpPostCount;
        _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final int _tmpSubForumCount;
        _tmpSubForumCount = _cursor.getInt(_cursorIndexOfSubForumCount);
        _item.setSubForumCount(_tmpSubForumCount);
        final boolean _tmpFollowing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp_1 != 0;
        _item.setFollowing(_tmpFollowing);
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        _item.setFollowersCount(_tmpFollowersCount);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        // Turns the stored permissions string back into the entity's type with ListTypeConverter,
        // the reverse of the save call in bindCategory; a NULL column passes null to the
        // converter.
        _item.setPermissions(ListTypeConverter.restorePermissions(_tmpPermissions));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is returned on every path, including a throw
      // from the mapping loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final ArrayList<CommunityCategoryEntity> getSubCategories(final String parentCategoryId) {
    // Children of one parent that have at least one post.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parent binds NULL, and in SQL parentId = NULL is never true, so null gives an empty
    // list; top-level categories are read with getAllCategories instead.
    if (parentCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCategoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfSubForumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forumCount");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final ArrayList<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      // The row mapping below is field for field the same as in getAllCategories and
      // getCategoryById; a change to any column has to be made in all three and in bindCategory.
      while (_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = new CommunityCategoryEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        _item.setPhotoUrl(_tmpPhotoUrl);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpPostCount;
        _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final int _tmpSubForumCount;
        _tmpSubForumCount = _cursor.getInt(_cursorIndexOfSubForumCount);
        _item.setSubForumCount(_tmpSubForumCount);
        final boolean _tmpFollowing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp_1 != 0;
        _item.setFollowing(_tmpFollowing);
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        _item.setFollowersCount(_tmpFollowersCount);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _item.setPermissions(ListTypeConverter.restorePermissions(_tmpPermissions));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final CommunityCategoryEntity getCategoryById(final String categoryId) {
    // No postCount filter here, so a category without posts is still found.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getSubCategories, a null id matches no row, and the method returns null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfSubForumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forumCount");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final CommunityCategoryEntity _result;
      // Only the first row is read; if several rows share a categoryId, SQLite decides which comes
      // first, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new CommunityCategoryEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        _result.setPhotoUrl(_tmpPhotoUrl);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _result.setLocked(_tmpLocked);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final int _tmpPostCount;
        _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
        _result.setPostCount(_tmpPostCount);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _result.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.setCommentCount(_tmpCommentCount);
        final int _tmpSubForumCount;
        _tmpSubForumCount = _cursor.getInt(_cursorIndexOfSubForumCount);
        _result.setSubForumCount(_tmpSubForumCount);
        final boolean _tmpFollowing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp_1 != 0;
        _result.setFollowing(_tmpFollowing);
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        _result.setFollowersCount(_tmpFollowersCount);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _result.setPermissions(ListTypeConverter.restorePermissions(_tmpPermissions));
      } else {
        // No matching row gives null, which updateFollowing checks before changing anything.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void updateFollowing(final String categoryId, final Boolean isIncrement) {
    // The outer transaction spans the read, the write and every recursive call, so the whole chain
    // of postCount changes commits together. insert opens a nested transaction, and on Android a
    // nested transaction that ends without success keeps the outer one from committing.
    db.beginTransaction();
    try {
      final CommunityCategoryEntity category = getCategoryById(categoryId);
      if (category != null) {
        // isIncrement is unboxed here, so a null Boolean throws NullPointerException. The step is
        // always one post: postCount 3 becomes 4 when isIncrement is true and 2 when it is false,
        // and 0 becomes -1.
        category.setPostCount(category.getPostCount() + (isIncrement ? 1 : -1));
        // Written back through insert(CommunityCategoryEntity), which rewrites the row that has
        // this row id.
        insert(category);
        // Example: child C with postCount 3 under parent P with postCount 10, increment. C becomes
        // 4, the recursive call makes P 11, and the walk stops at P because its parentId is null.
        if (category.getParentCategoryId() != null) {
          // Carry the change up to every parent category
          updateFollowing(category.getParentCategoryId(), isIncrement);
        }
      }
      // Reached only when no step threw, so the outer transaction is marked successful only if the
      // whole chain succeeded.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public final void insert(final List<CommunityCategoryEntity> categories) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in within one transaction. If any row throws, setTransactionSuccessful
      // is skipped and none of the list is committed.
      __insertAdapterOfCommunityCategoryEntity.insert(categories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public final ArrayList<CommunityCategoryEntity> getAllParentCategories() {
    // Top-level categories regardless of postCount; the null argument tells queryCategories to
    // bind nothing.
    return queryCategories("SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL", null);
  }

  @Override
  public final ArrayList<CommunityCategoryEntity> getAllParentViewableCategories() {
    // Same rows as getAllCategories: categories without a parent and with postCount above 0.
    return getAllCategories();
  }

  @Override
  public final ArrayList<CommunityCategoryEntity> getViewableSubCategories(final String parentId) {
    // Same as getSubCategories, including the empty result for a null parentId.
    return getSubCategories(parentId);
  }

  @Override
  public final Flowable<List<CommunityCategoryEntity>> getAllParentViewableCategoriesFlowable() {
    // Same SQL as getAllCategories, but observed: the list is queried again after each change to
    // the table.
    return categoriesFlowable(RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0", 0));
  }

  @Override
  public final Flowable<List<CommunityCategoryEntity>> getViewableSubCategoriesFlowable(final String parentId) {
    // bindText sends a null parentId as NULL, which matches no rows in this WHERE, so such a
    // stream emits only empty lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0", 1);
    bindText(_statement, 1, parentId);
    return categoriesFlowable(_statement);
  }

  @Override
  public final int getCategoryCount(final String parentId) {
    // Counts all children of parentId whatever their postCount; a null parentId counts 0.
    return count("SELECT COUNT(*) FROM DeskCommunityCategory WHERE parentId = ?", parentId);
  }

  @Override
  public final int getViewableCategoryCount(final String parentId) {
    // Counts only children that have posts, the same rows getViewableSubCategories returns.
    return count("SELECT COUNT(*) FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0", parentId);
  }

  @SuppressWarnings("rawtypes")
  private Flowable<List<CommunityCategoryEntity>> categoriesFlowable(final RoomSQLiteQuery _statement) {
    // Observes the table as a Room Flowable does: the list once, then again after each change to it.
    final CommunityCategoryQuery query = new CommunityCategoryQuery(this, _statement, 0);
    // The body runs on each subscription. Each subscriber registers its own observer, but all of
    // them share the one query object built above.
    return Flowable.create(emitter -> {
      // Serialized so a tracker callback and the first emission, which may run on different
      // threads, never call onNext at the same time.
      final FlowableEmitter<List<CommunityCategoryEntity>> serialized = emitter.serialize();
      // The observer is tied to the table name, so any write to DeskCommunityCategory through this
      // database triggers a full re-query.
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer("DeskCommunityCategory") {
        @Override
        public void onInvalidated(Set<String> tables) {
          serialized.onNext((List<CommunityCategoryEntity>) query.call());
        }
      };
      // Registered before the first query runs, so a change that lands between the first read and
      // registration is not missed.
      db.getInvalidationTracker().addObserver(observer);
      // Disposing the subscription unregisters the observer, so no queries run after the
      // subscriber is gone.
      serialized.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
      // The first list is sent right away. Under the LATEST strategy given below, a slow
      // subscriber receives only the newest list and the older ones are dropped.
      serialized.onNext((List<CommunityCategoryEntity>) query.call());
    }, BackpressureStrategy.LATEST);
  }

  private ArrayList<CommunityCategoryEntity> queryCategories(final String _sql, final String arg) {
    // The number of bind arguments follows arg. A null arg means the SQL has no placeholder, as
    // when getAllParentCategories passes null. A non-null arg binds at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    db.assertNotSuspendingTransaction();
    // CommunityCategoryQuery reads the cursor. Its result is cast to ArrayList because that is the
    // return type the category methods declare.
    return (ArrayList<CommunityCategoryEntity>) new CommunityCategoryQuery(this, _statement, 0).call();
  }

  /**
   * Always binds exactly one argument through bindText, so the SQL must have exactly one
   * placeholder.
   */
  private int count(final String _sql, final String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindText(_statement, 1, arg);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      // COUNT(*) yields one row, and its first column is the count; the 0 fallback applies only
      // when the cursor has no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
