/*
 * Room database exposing accessors for the token and user DAOs.
 */
package com.zoho.accounts.externalportal.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TokenDao tokenDao();
    public abstract UserDao userDao();
}
