/*
 * Adds a selectedLanguage table with one language name and code per sessionId; IF NOT EXISTS
 * leaves an existing table as it is.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateSelectedLanguageMigration(
    i: Int,
    v: Int
) : Migration(i, v) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `selectedLanguage` (`sessionId` TEXT NOT NULL, `language` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`sessionId`))")

    }
}
