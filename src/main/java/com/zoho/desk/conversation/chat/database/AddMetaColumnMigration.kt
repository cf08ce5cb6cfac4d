/*
 * Adds a nullable meta TEXT column to the chats table, so existing rows hold NULL in it.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMetaColumnMigration(
    i: Int,
    v: Int,
) : Migration(i, v) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `chats` ADD COLUMN meta TEXT")
    }
}
