/*
 * Builds a version 1 database by hand with SupportSQLiteOpenHelper and applies ZDChatDb's
 * migration objects to it directly, without Room opening the database. The first test chains all
 * six steps, checking that each starts where the previous one ended, and then compares table
 * names. The second test stops after the third step, inserts chats, actors and an orphan layout in
 * the version 4 shape, runs the remaining steps, and checks the appId each actor ends up with.
 */
package com.zoho.desk.conversation.chat.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDbMigrationTest {

    private fun openVersion1(): SupportSQLiteDatabase {
        // Declares version 1 with three tables: chats, layout and ZDLabelEntity.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE chats (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sessionId TEXT NOT NULL)")
                db.execSQL("CREATE TABLE layout (id TEXT NOT NULL, messageId TEXT NOT NULL, PRIMARY KEY(id, messageId))")
                db.execSQL("CREATE TABLE ZDLabelEntity (`key` TEXT NOT NULL PRIMARY KEY, value TEXT)")
            }

            // The helper is only ever opened at version 1, so upgrades never run.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null).callback(callback).build()
        // Asking for the writable database runs onCreate.
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    private fun tables(db: SupportSQLiteDatabase): Set<String> {
        val names = HashSet<String>()
        // sqlite_master also lists internal tables, such as sqlite_sequence, which AUTOINCREMENT
        // creates.
        db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            while (c.moveToNext()) names.add(c.getString(0))
        }
        return names
    }

    @Test
    fun migrationsLeadFromVersion1ToTheVersion7Tables() {
        val db = openVersion1()
        val steps = listOf(
            ZDChatDb.MIGRATION_1_2, ZDChatDb.MIGRATION_2_3, ZDChatDb.MIGRATION_3_4,
            ZDChatDb.MIGRATION_4_5, ZDChatDb.MIGRATION_5_6, ZDChatDb.MIGRATION_6_7
        )
        var version = 1
        for (step in steps) {
            // Each step must start at the version the previous one ended at, so the chain has no
            // gaps.
            assertEquals(version, step.startVersion)
            step.migrate(db)
            version = step.endVersion
        }
        assertEquals(7, version)
        val expected = setOf("label", "newchats", "actor", "newlayout", "chatLayout", "selectedLanguage")
        // The filter keeps the expected names plus the three version 1 tables. The check therefore
        // fails if a version 1 table survives or an expected table is missing, while framework
        // tables are ignored.
        assertEquals(expected, tables(db).filter { it in expected || it == "chats" || it == "layout" || it == "ZDLabelEntity" }.toSet())
        db.close()
    }

    @Test
    fun version5GivesEachActorTheAppOfItsOwnChats() {
        val db = openVersion1()
        listOf(ZDChatDb.MIGRATION_1_2, ZDChatDb.MIGRATION_2_3, ZDChatDb.MIGRATION_3_4).forEach { it.migrate(db) }
        // Values are positional, so they must match the version 4 newchats column count and order.
        // Chat 1 pairs actor bot with app 7100, and chat 2 pairs agent with 7200.
        db.execSQL("INSERT INTO newchats VALUES (1, 's1', 'm1', 't', 'Hi', 'TEXT', 'in', 'OK', '{}', 'bot', '7100', ''), " +
            "(2, 's2', 'm2', 't', 'Hello', 'TEXT', 'in', 'OK', '{}', 'agent', '7200', '')")
        // Actor rows in version 4 have no appId; the later steps must supply it from the actors'
        // chats.
        db.execSQL("INSERT INTO actor VALUES ('Bot', 'bot', 'BOT', 'GC', ''), ('Ann', 'agent', 'AGENT', 'BM', '')")
        // a layout whose chat is gone
        db.execSQL("INSERT INTO newlayout VALUES ('b1', 'BUTTON', 0, NULL, '{}')")
        // The remaining steps run with the orphan layout still present.
        listOf(ZDChatDb.MIGRATION_4_5, ZDChatDb.MIGRATION_5_6, ZDChatDb.MIGRATION_6_7).forEach { it.migrate(db) }
        val apps = HashMap<String, String>()
        // Maps each actor id to its migrated appId.
        db.query("SELECT id, appId FROM actor").use { c -> while (c.moveToNext()) apps[c.getString(0)] = c.getString(1) }
        assertEquals(mapOf("bot" to "7100", "agent" to "7200"), apps)
        db.close()
    }
}
