package com.zoho.accounts.externalportal.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import sqlite.SqliteStatement;

/**
 * Binds a User to an insert that replaces any row hitting the same unique key, so saving an
 * existing user overwrites all of its columns.
 */
class UserDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `USER` (`ZUID`,`portalId`,`EMAIL`,`DISPLAYNAME`,`FIRSTNAME`,`LASTNAME`,`CLIENT_SECRET`,`CLIENT_ID`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(SqliteStatement statement, Object o) {
        User entity = (User) o;
        if (entity.ZUID == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.ZUID);
        }
        if (entity.portalId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.portalId);
        }
        if (entity.EMAIL == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.EMAIL);
        }
        if (entity.DISPLAYNAME == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.DISPLAYNAME);
        }
        if (entity.FIRSTNAME == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.FIRSTNAME);
        }
        if (entity.LASTNAME == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.LASTNAME);
        }
        if (entity.CLIENTSECRET == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.CLIENTSECRET);
        }
        if (entity.CLIENTID == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.CLIENTID);
        }
    }

    public UserDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
