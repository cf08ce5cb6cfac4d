/*
 * Reusable update setting token, scopes and expiry on every token row of one portal, for all
 * users; portalId binds fourth.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateTokenByPortalIdStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE portalId = ?";
    }

    public UpdateTokenByPortalIdStatement(RoomDatabase database) {
        super(database);
    }
}
