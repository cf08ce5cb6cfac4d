/*
 * Binds all eight TokenTable fields, in column order, into an insert on IAMOAuthTokens that
 * replaces any row with the same key.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

class TokenInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // OR REPLACE means a row with the same ZUID, refreshToken and portalId is deleted and
        // rewritten with these values instead of the insert failing on the duplicate key.
        return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`portalId`,`token`,`refreshToken`,`scopes`,`expiry`,`enhancedVersion`,`tokenType`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {

        // Positions 1 to 8 follow the column list in createQuery; reordering one side without the
        // other stores fields in the wrong columns.
        final TokenTable value = (TokenTable) entity;
        // A null here binds NULL into a NOT NULL column with no default, so SQLite rejects the
        // insert; the same holds for portalId, token and refreshToken.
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
        // Both primitives bind as integers, so expiry and enhancedVersion never receive NULL.
        statement.bindLong(6, value.expiry);
        statement.bindLong(7, value.enhancedVersion);
        if (value.tokenType == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.tokenType);
        }


    }

    public TokenInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
