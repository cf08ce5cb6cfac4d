/*
 * Reusable update setting token, scopes and expiry on rows matching both portalId, bound fourth,
 * and ZUID, bound fifth.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateTokenStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE portalId = ? AND ZUID = ?";
    }

    public UpdateTokenStatement(RoomDatabase database) {
        super(database);
    }
}
