/*
 * Moves labels and actors to per-app storage. ZDLabelEntity is dropped, and a label table keyed by
 * key, appId and locale replaces it. Four statements, for actor, newlayout's appId and new_actor,
 * are handed to ChatAdapterUtils.addFourStrings. The actor table is then rebuilt through new_actor
 * so that its primary key becomes id, name and appId.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

class ChatLabelActorMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // Drop the old label table
        db.execSQL("DROP TABLE `ZDLabelEntity`")

        // SQLite adds a NOT NULL column only when it has a non-null default, so existing rows get
        // an empty localIndex.
        db.execSQL("ALTER TABLE newChats ADD COLUMN localIndex TEXT NOT NULL DEFAULT ''")

        // Create a new table with the updated structure
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `label` (`key` TEXT NOT NULL, `value` TEXT, `appId` TEXT NOT NULL,`locale` TEXT NOT NULL, PRIMARY KEY(`key`, `appId`,`locale`))"
        )
        // Add 'appId' column to the 'actor' table

        val actorCreateTable = "CREATE TABLE IF NOT EXISTS `actor` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `service` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `appId` TEXT NOT NULL, PRIMARY KEY(`id`,`name`, `appId`))"
        val alterApp = "ALTER TABLE newlayout ADD COLUMN appId TEXT NOT NULL DEFAULT ''"
        val newApp = "UPDATE newlayout SET appId = COALESCE((SELECT appId FROM newchats nc JOIN chatLayout cl ON nc.messageId = cl.messageId WHERE cl.id = newlayout.id LIMIT 1), '')"
        val newActor = "CREATE TABLE IF NOT EXISTS new_actor (name TEXT NOT NULL, id TEXT NOT NULL, type TEXT NOT NULL, service TEXT NOT NULL, photoUrl TEXT NOT NULL, appId TEXT NOT NULL, PRIMARY KEY(id, name, appId))"

        ChatAdapterUtils.addFourStrings(db, actorCreateTable, alterApp, newApp, newActor)

        // Each old actor row takes the appId of a newchats row with the same actorId, or '' when
        // no chat has one. This needs new_actor to exist by now.
        db.execSQL(
            "INSERT INTO new_actor (name, id, type, service, photoUrl, appId) " +
                    "SELECT name, id, type, service, photoUrl, " +
                    "COALESCE((SELECT nc.appId FROM newchats nc WHERE nc.actorId = actor.id LIMIT 1), '') " +
                    "FROM actor"
        )

        db.execSQL("DROP TABLE actor")

        // Dropping actor first frees the name for this rename.
        db.execSQL("ALTER TABLE new_actor RENAME TO actor")



    }
}
