/*
 * Binds a TokenTable into an update that rewrites all eight columns of the row found by that
 * object's own primary key.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

class TokenUpdateAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // OR ABORT undoes just this statement when the new values break a constraint, such as a
        // NULL in a NOT NULL column, and reports the error.
        return "UPDATE OR ABORT `IAMOAuthTokens` SET `ZUID` = ?,`portalId` = ?,`token` = ?,`refreshToken` = ?,`scopes` = ?,`expiry` = ?,`enhancedVersion` = ?,`tokenType` = ? WHERE `ZUID` = ? AND `refreshToken` = ? AND `portalId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {

        // Parameters 1 to 8 hold the new values and 9 to 11 repeat zuid, refreshToken and portalId
        // for the WHERE clause; since both halves read the same object, key columns are set to the
        // values they already match, so only non-key columns can change.
        final TokenTable value = (TokenTable) entity;
        if (value.zuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.zuid);
        }
        if (value.portalId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.portalId);
        }
        if (value.token == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.token);
        }
        if (value.refreshToken == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.refreshToken);
        }
        if (value.scopes == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.scopes);
        }
        // Primitives bind as integers with no null case.
        statement.bindLong(6, value.expiry);
        statement.bindLong(7, value.enhancedVersion);
        if (value.tokenType == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.tokenType);
        }
        // The WHERE order is ZUID, refreshToken, portalId, unlike the SET order, matching the
        // clause in createQuery.
        if (value.zuid == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.zuid);
        }
        if (value.refreshToken == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.refreshToken);
        }
        if (value.portalId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.portalId);
        }


    }

    public TokenUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
