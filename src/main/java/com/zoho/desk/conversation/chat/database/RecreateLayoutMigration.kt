/*
 * Rebuilds newlayout with a primary key of id and appId, and selectedLanguage with a key of appId.
 * Each one goes through a new table, because SQLite cannot change a primary key in place.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

class RecreateLayoutMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL("CREATE TABLE newlayout_temp (id TEXT NOT NULL, type TEXT NOT NULL, rowIndex INTEGER NOT NULL, arrangement TEXT, content TEXT NOT NULL, appId TEXT NOT NULL, PRIMARY KEY(id, appId))")

        // Old ids were unique on their own, so no (id, appId) pair repeats and the copy cannot hit
        // a key conflict.
        db.execSQL("INSERT INTO newlayout_temp (id, type, rowIndex, arrangement, content, appId) SELECT id, type, rowIndex, arrangement, content, appId FROM newlayout")

        db.execSQL("DROP TABLE newlayout")

        val newLayout  = "ALTER TABLE newlayout_temp RENAME TO newlayout"

        val createNewSelectedLanguageTableSql = " CREATE TABLE IF NOT EXISTS `selectedLanguage_new` (`appId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `language` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`appId`))"

        // sessionId is copied into appId. Since sessionId was the old key, the copied appId values
        // stay unique.
        val newSelectedLanguageTableSql = "INSERT INTO `selectedLanguage_new` (appId, sessionId, language, code) SELECT sessionId AS appId, sessionId, language, code FROM `selectedLanguage`"

        val selectedLanguage = "DROP TABLE `selectedLanguage`"

        ChatAdapterUtils.addFourStrings(db,newLayout,createNewSelectedLanguageTableSql,newSelectedLanguageTableSql,selectedLanguage)

        // The rename needs the old selectedLanguage table gone by now, or SQLite rejects the name.
        db.execSQL("ALTER TABLE `selectedLanguage_new` RENAME TO `selectedLanguage`")


    }
}
