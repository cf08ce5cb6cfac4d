/*
 * Writes one User object into the USER table with SQLite's INSERT OR REPLACE, so a row that
 * clashes with an existing row on a unique key replaces that row instead of failing. The statement
 * text and the binding must agree: the eight column names and the eight placeholders appear in the
 * same order in which bind fills them.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class UserDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `USER` (`ZUID`,`portalId`,`EMAIL`,`DISPLAYNAME`,`FIRSTNAME`,`LASTNAME`,`CLIENT_SECRET`,`CLIENT_ID`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        User entity = (User) o;
        if (entity.zuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.zuid);
        }
        if (entity.portalId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.portalId);
        }
        if (entity.email == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.email);
        }
        if (entity.displayName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.displayName);
        }
        if (entity.firstName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.firstName);
        }
        if (entity.lastName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.lastName);
        }
        if (entity.clientSecret == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.clientSecret);
        }
        if (entity.clientId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.clientId);
        }
    }

    public UserDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
