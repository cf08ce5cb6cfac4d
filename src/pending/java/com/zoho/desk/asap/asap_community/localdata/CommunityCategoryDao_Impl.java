package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.z_2;

import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.answerbot.chat.database.SharedQueryStatement;
import com.zoho.bm.chat.database.EntityUpdateAdapter;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;

import sqlite.CompiledStatement;

import app.utils.CommonUtils;

/**
 * Reads and writes the DeskCommunityCategory table through DeskCommunityDatabase_Impl. Both list
 * queries skip categories whose postCount is 0 or less, but getCategoryById does not. A category
 * can therefore be found and updated by id and still be missing from every list.
 */
@SuppressWarnings("unchecked")
public final class CommunityCategoryDao_Impl extends CommunityCategoryDao {
  public final DeskCommunityDatabase_Impl db;

  public final EntityInsertAdapter __insertAdapterOfCommunityCategoryEntity;

  public final EntityUpdateAdapter __updateAdapterOfCommunityCategoryEntity;

  public final SharedQueryStatement __preparedStmtOfClear;

  public CommunityCategoryDao_Impl(final DeskCommunityDatabase_Impl __db) {
    this.db = __db;
    // The shared adapter classes pick their table-specific variant by the number passed in
    this.__insertAdapterOfCommunityCategoryEntity = new EntityInsertAdapter(__db, 4);
    this.__updateAdapterOfCommunityCategoryEntity = new EntityUpdateAdapter(__db, 1);
    this.__preparedStmtOfClear = new SharedQueryStatement(__db, 5);
  }

  /**
   * Writes the category in a transaction of its own. If handle throws, setTransactionSuccessful is
   * skipped and endTransaction in finally still runs, so the transaction ends without being marked
   * successful. When updatePostCount calls this, its own transaction is still open.
   */
  @Override
  public final void insert(final CommunityCategoryEntity category) {
    // The check comes before beginTransaction, so it sees the caller's state and not the
    // transaction this method opens.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfCommunityCategoryEntity.handle(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public final void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Obtained before beginTransaction. If this call throws, no transaction has been opened and
    // nothing needs ending.
    final CompiledStatement _stmt = __preparedStmtOfClear.a();
    db.beginTransaction();
    try {
      _stmt.execute();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Runs after endTransaction and on every path, including when execute throws.
      __preparedStmtOfClear.c(_stmt);
    }
  }

  /**
   * Returns only top-level categories, meaning parentId is NULL and postCount is above 0. An empty
   * table gives an empty list, never null.
   */
  @Override
  public final ArrayList<CommunityCategoryEntity> getAllCategories() {
    // IS NULL is required here, because parentId = NULL matches no row in SQL.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0";
    final z_2 _statement = z_2.g(0, _sql);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      // Indexes are resolved by name once, before the row loop, so the table's column order does
      // not matter. The id column holds the row id, while the category's own id is in categoryId.
      final int _cursorIndexOfRowId = CommonUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoUrl = CommonUtils.getColumnIndexOrThrow(_cursor, "photoUrl");
      // Several column names differ from the setters they feed: lock, parentId, forumCount and
      // followerCount fill locked, parentCategoryId, subForumCount and followersCount.
      final int _cursorIndexOfLocked = CommonUtils.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfName = CommonUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CommonUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostCount = CommonUtils.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfParentCategoryId = CommonUtils.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CommonUtils.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CommonUtils.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfSubForumCount = CommonUtils.getColumnIndexOrThrow(_cursor, "forumCount");
      final int _cursorIndexOfFollowing = CommonUtils.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CommonUtils.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfPermissions = CommonUtils.getColumnIndexOrThrow(_cursor, "permissions");
      // Presized from the row count that the query filter leaves.
      final ArrayList<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = new CommunityCategoryEntity();
        final int _tmpRowId;
        // Integer columns are read without an isNull check. Only the text columns keep NULL as
        // null.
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
        // Any nonzero stored value counts as locked, not only 1.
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
        _item.setPermissions(android.support.v4.media.session.a_2.q(_tmpPermissions));
        _result.add(_item);
      }
      // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
      return _result;
    } finally {
      // Runs on the exceptional path too, so the cursor is closed even if a lookup or setter
      // throws.
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Returns only direct children of parentCategoryId with postCount above 0. Grandchildren need a
   * further call with each child's id.
   */
  @Override
  public final ArrayList<CommunityCategoryEntity> getSubCategories(final String parentCategoryId) {
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0";
    final z_2 _statement = z_2.g(1, _sql);
    int _argIndex = 1;
    // A null id still runs the query, but parentId = ? never matches NULL in SQL, so the result is
    // an empty list. Top-level categories come from getAllCategories.
    if (parentCategoryId == null) {
      _statement.d0(_argIndex);
    } else {
      _statement.p(_argIndex, parentCategoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CommonUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoUrl = CommonUtils.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfLocked = CommonUtils.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfName = CommonUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CommonUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostCount = CommonUtils.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfParentCategoryId = CommonUtils.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CommonUtils.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CommonUtils.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfSubForumCount = CommonUtils.getColumnIndexOrThrow(_cursor, "forumCount");
      final int _cursorIndexOfFollowing = CommonUtils.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CommonUtils.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfPermissions = CommonUtils.getColumnIndexOrThrow(_cursor, "permissions");
      final ArrayList<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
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
        _item.setPermissions(android.support.v4.media.session.a_2.q(_tmpPermissions));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Returns the first row with this categoryId, or null when there is none. Unlike the list
   * queries, it applies no postCount filter.
   */
  @Override
  public final CommunityCategoryEntity getCategoryById(final String categoryId) {
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE categoryId = ?";
    final z_2 _statement = z_2.g(1, _sql);
    int _argIndex = 1;
    // A null categoryId matches no row in SQL, so the method then returns null.
    if (categoryId == null) {
      _statement.d0(_argIndex);
    } else {
      _statement.p(_argIndex, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CommonUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoUrl = CommonUtils.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfLocked = CommonUtils.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfName = CommonUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CommonUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostCount = CommonUtils.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfParentCategoryId = CommonUtils.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CommonUtils.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CommonUtils.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfSubForumCount = CommonUtils.getColumnIndexOrThrow(_cursor, "forumCount");
      final int _cursorIndexOfFollowing = CommonUtils.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CommonUtils.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfPermissions = CommonUtils.getColumnIndexOrThrow(_cursor, "permissions");
      final CommunityCategoryEntity _result;
      // Only the first row is read. If categoryId were duplicated, later rows would be ignored.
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
        _result.setPermissions(android.support.v4.media.session.a_2.q(_tmpPermissions));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Adds 1 to, or takes 1 from, the postCount of the category and then of each ancestor in turn.
   * Example: category C with parent P and grandparent G, with counts 3, 10 and 25. An increment on
   * C stores 4, 11 and 26. An unknown categoryId changes nothing and still commits.
   */
  @Override
  public final void updatePostCount(final String categoryId, final Boolean isIncrement) {
    // One outer transaction spans the read, the write and the whole recursion. If any level
    // throws, this level's setTransactionSuccessful is skipped as well.
    db.beginTransaction();
    try {
      final CommunityCategoryEntity category = getCategoryById(categoryId);
      // Recursion stops at a category with a null parentId or at an id with no row, so the parent
      // chain must not loop.
      if (category != null) {
        // isIncrement is unboxed here, so a null throws NullPointerException, though only once a
        // category has been found. The count is not clamped: a decrement on 0 stores -1, and any
        // result of 0 or below hides the category from both list queries.
        category.setPostCount(category.getPostCount() + (isIncrement ? 1 : -1));
        // The changed entity is written back through insert, which opens its own transaction
        // inside this one.
        insert(category);
        if (category.getParentCategoryId() != null) {
          // Carry the change up to every parent category
          updatePostCount(category.getParentCategoryId(), isIncrement);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
