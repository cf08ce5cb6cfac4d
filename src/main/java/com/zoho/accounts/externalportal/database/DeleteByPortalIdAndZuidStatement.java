/*
 * Reusable statement deleting every token row for one portal and user, binding portalId then zuid.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByPortalIdAndZuidStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        // SQLite column names are case-insensitive, so zuid matches the ZUID column.
        return "DELETE FROM IAMOAuthTokens WHERE portalId = ? AND zuid = ?";
    }

    public DeleteByPortalIdAndZuidStatement(RoomDatabase database) {
        super(database);
    }
}
