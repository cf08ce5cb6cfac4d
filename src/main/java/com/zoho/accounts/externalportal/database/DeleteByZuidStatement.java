/*
 * Reusable statement deleting every token row of one zuid across all portals; SQLite matches zuid
 * to ZUID case-insensitively.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByZuidStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM IAMOAuthTokens WHERE zuid = ?";
    }

    public DeleteByZuidStatement(RoomDatabase database) {
        super(database);
    }
}
