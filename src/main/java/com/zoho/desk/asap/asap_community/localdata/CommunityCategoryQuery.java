/*
 * Runs a prepared Room query and turns every row of the resulting cursor into a
 * CommunityCategoryEntity, packaged as a Callable so the work can be handed to whatever executes
 * it. The query runs through the db field of the CommunityCategoryDao_Impl passed in. The
 * statement is held until this object is finalized, so call() can run more than once on it. kind
 * picks a branch in both call() and finalize(), but every branch does the same work, so any kind
 * value gives the same result.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * This is a raw Callable: call() returns Object holding an ArrayList of CommunityCategoryEntity,
 * so callers must cast the result.
 */
public final class CommunityCategoryQuery implements Callable {
    /**
     * Selects the branch in call() and finalize(); any value other than 0 takes the default
     * branch.
     */
    public final int kind;
    public final CommunityCategoryDao_Impl dao;
    /**
     * Owned by this object and released only in finalize(), never in call().
     */
    public final RoomSQLiteQuery statement;

    public CommunityCategoryQuery(CommunityCategoryDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Both branches release the statement, so it is freed when the garbage collector finalizes
        // this object.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // Passing null as the cancellation signal means the query cannot be cancelled
                    // once it starts.
                    Cursor cursor = this.dao.db.query(this.statement, null);
                    ArrayList<CommunityCategoryEntity> list;
                    try {
                        // Column positions are looked up by name once, before the loop.
                        // getColumnIndexOrThrow throws if a column is missing from the result, and
                        // the finally block still closes the cursor.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
                        int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int postCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postCount");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        int forumCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forumCount");
                        int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
                        int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                        int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                        // The list is sized from the row count, so adding every row never grows
                        // it; with no rows the method returns an empty list, not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            CommunityCategoryEntity entity = new CommunityCategoryEntity();
                            // The integer autoincrement column id becomes the row id, while the
                            // text column categoryId becomes the entity's id. For example, a row
                            // with id 3 and categoryId "abc" gets row id 3 and id "abc".
                            entity.setRowId(cursor.getInt(idIndex));
                            // Each nullable text column is checked with isNull first, so a SQL
                            // NULL maps to a Java null.
                            entity.setPhotoUrl(cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex));
                            // SQLite stores booleans as integers: any nonzero value such as 1
                            // reads as true, and 0 reads as false.
                            entity.setLocked(cursor.getInt(lockIndex) != 0);
                            entity.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                            entity.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                            entity.setPostCount(cursor.getInt(postCountIndex));
                            // Column names differ from setter names here and below: parentId feeds
                            // setParentCategoryId, forumCount feeds setSubForumCount and
                            // followerCount feeds setFollowersCount.
                            entity.setParentCategoryId(cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex));
                            entity.setId(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                            entity.setCommentCount(cursor.getInt(commentCountIndex));
                            entity.setSubForumCount(cursor.getInt(forumCountIndex));
                            entity.setFollowing(cursor.getInt(isFollowingIndex) != 0);
                            entity.setFollowersCount(cursor.getInt(followerCountIndex));
                            // The permissions text goes through
                            // ListTypeConverter.restorePermissions, which receives null when the
                            // column is NULL.
                            entity.setPermissions(ListTypeConverter.restorePermissions(cursor.isNull(permissionsIndex) ? null
                                    : cursor.getString(permissionsIndex)));
                            list.add(entity);
                        }
                    } finally {
                        // Closing in finally frees the cursor even when a column lookup or the
                        // converter throws.
                        cursor.close();
                    }
                    return list;
                }
            // This branch matches the case-0 branch column by column.
            default:
                {
                    Cursor cursor = this.dao.db.query(this.statement, null);
                    ArrayList<CommunityCategoryEntity> list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
                        int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int postCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postCount");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        int forumCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forumCount");
                        int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
                        int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                        int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            CommunityCategoryEntity entity = new CommunityCategoryEntity();
                            entity.setRowId(cursor.getInt(idIndex));
                            entity.setPhotoUrl(cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex));
                            entity.setLocked(cursor.getInt(lockIndex) != 0);
                            entity.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                            entity.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                            entity.setPostCount(cursor.getInt(postCountIndex));
                            entity.setParentCategoryId(cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex));
                            entity.setId(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                            entity.setCommentCount(cursor.getInt(commentCountIndex));
                            entity.setSubForumCount(cursor.getInt(forumCountIndex));
                            entity.setFollowing(cursor.getInt(isFollowingIndex) != 0);
                            entity.setFollowersCount(cursor.getInt(followerCountIndex));
                            entity.setPermissions(ListTypeConverter.restorePermissions(cursor.isNull(permissionsIndex) ? null
                                    : cursor.getString(permissionsIndex)));
                            list.add(entity);
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
        }
    }
}
