/*
 * Holds a reusable DELETE statement that removes the User rows matching both a ZUID, bound first,
 * and a portalId, bound second.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UserDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM User WHERE ZUID = ? AND portalId = ?";
    }

    public UserDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
