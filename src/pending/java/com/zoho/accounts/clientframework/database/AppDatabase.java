/*
 * Room database that gives access to the token and user DAOs; AppDatabase_Impl supplies both.
 */
package com.zoho.accounts.clientframework.database;

import androidx.room.RoomDatabase;

import dao.TokenDao;
import dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TokenDao getTokenDao();
    public abstract UserDao getUserDao();
}
