/*
 * Reusable statement deleting every token row of one portal, across all users and refresh tokens.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByPortalIdStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM IAMOAuthTokens WHERE portalId = ?";
    }

    public DeleteByPortalIdStatement(RoomDatabase database) {
        super(database);
    }
}
