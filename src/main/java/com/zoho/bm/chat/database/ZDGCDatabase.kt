/*
 * Room database for session rows at schema version 4, built once per process and reached through
 * getInstance.
 */
package com.zoho.bm.chat.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zoho.answerbot.chat.database.SchemaMigration

@Database(entities = [(ZDGCSessionEntity::class)], version = 4, exportSchema = true)
internal abstract class ZDGCDatabase : RoomDatabase() {

    abstract fun getSessionDao(): SessionDao

    companion object {
        @Volatile var zDGCDatabase : ZDGCDatabase? = null
        /**
         * Double-checked locking: the volatile field is checked again inside synchronized(this) so
         * only one thread builds the database, and the application context avoids holding a
         * shorter-lived one.
         */
        fun getInstance(context: Context): ZDGCDatabase =
            zDGCDatabase ?: synchronized(this) {
                zDGCDatabase ?: Room.databaseBuilder(context.applicationContext, ZDGCDatabase::class.java, "guided_conversation.db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                    .build().also { zDGCDatabase = it }
            }
        /**
         * Registered together so that an existing file at version 1, 2 or 3 steps up to 4.
         */
        val MIGRATION_1_2 = SchemaMigration(1,2,3)
        val MIGRATION_2_3 = SchemaMigration(2,3,4)
        val MIGRATION_3_4 = SchemaMigration(3,4,5)
    }
}
