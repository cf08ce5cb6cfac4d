/*
 * Binds a TokenTable's full primary key, ZUID, refreshToken and portalId, into a delete that
 * removes exactly that one row.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

class TokenDeletionAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `ZUID` = ? AND `refreshToken` = ? AND `portalId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {

        // The entity is cast without a check, so any other type throws ClassCastException; null
        // key fields bind NULL, which matches no row.
        final TokenTable value = (TokenTable) entity;
        if (value.zuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.zuid);
        }
        if (value.refreshToken == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.refreshToken);
        }
        if (value.portalId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.portalId);
        }


    }

    public TokenDeletionAdapter(RoomDatabase database) {
        super(database);
    }
}
