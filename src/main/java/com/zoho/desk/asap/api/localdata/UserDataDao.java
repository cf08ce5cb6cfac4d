/*
 * Room data access for UserData: insertAll writes a batch of key-value rows in one transaction,
 * and getValue reads one value by key.
 */
package com.zoho.desk.asap.api.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Key-value rows of the signed-in user in the UserData table.
 */
public class UserDataDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserDataItem> insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public UserDataDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<UserDataItem>(database) {
            @Override
            protected String createQuery() {
                // A row whose key already exists replaces the old row, and within one batch the
                // last item for a key wins.
                return "INSERT OR REPLACE INTO `UserData` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserDataItem entity) {
                // A null key is bound as NULL, which the table's NOT NULL key column rejects.
                if (entity.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.key);
                }
                if (entity.value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.value);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Empties the table. Room compiles this statement once and shares it among
                // callers.
                return "DELETE FROM `UserData`";
            }
        };
    }

    public void insertAll(List<UserDataItem> items) {
        database.assertNotSuspendingTransaction();
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole batch. An empty list commits nothing.
        database.beginTransaction();
        try {
            insertAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public String getValue(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `value` FROM `UserData` WHERE `key` = ?", 1);
        // With a null key the query compares against NULL, which matches no row, so the result is
        // null.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Returns null both for a missing key and for a stored NULL value, so callers cannot
            // tell the two apart.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // Closes the cursor and returns the query to Room's pool on every path.
            cursor.close();
            query.release();
        }
    }
}
