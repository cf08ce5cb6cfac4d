/*
 * Replaces chats and layout with newchats keyed by messageId, actor and newlayout keyed by id, and
 * chatLayout keyed by messageId and id. chatLayout references newchats.messageId with ON UPDATE
 * and ON DELETE CASCADE, so while SQLite enforces foreign keys, deleting or changing a chat's
 * messageId deletes or updates its chatLayout rows.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateChatTablesMigration(
    i: Int,
    v: Int,
) : Migration(i, v) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Old rows are dropped, not copied. DROP TABLE without IF EXISTS fails the migration if
        // either table is absent.
        db.execSQL("DROP TABLE chats")
        db.execSQL("DROP TABLE layout")

        // Create 'newchats' table
        db.execSQL("CREATE TABLE IF NOT EXISTS `newchats` (`index` INTEGER, `sessionId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `typeObject` TEXT NOT NULL, `actorId` TEXT NOT NULL, `appId` TEXT NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`messageId`))")

        // Create 'actor' table
        db.execSQL("CREATE TABLE IF NOT EXISTS `actor` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `service` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")

        // Create 'newlayout' table
        db.execSQL("CREATE TABLE IF NOT EXISTS `newlayout` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, `arrangement` TEXT, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")

        // Create 'chatLayout' table
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatLayout` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `value` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `id`), FOREIGN KEY(`messageId`) REFERENCES `newchats`(`messageId`) ON UPDATE CASCADE ON DELETE CASCADE )")
    }
}
