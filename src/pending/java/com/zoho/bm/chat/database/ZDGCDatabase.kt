package com.zoho.bm.chat.database

import androidx.room.Database
import androidx.room.RoomDatabase
import common.Converter
import com.zoho.answerbot.chat.database.SchemaMigration

@Database(entities = [(ZDGCSessionEntity::class)], version = 4, exportSchema = true)
internal abstract class ZDGCDatabase : RoomDatabase() {

    abstract fun getSessionDao(): SessionDao

    companion object {
        /**
         * Volatile so an instance stored by one thread is visible to all other threads.
         */
        @Volatile var zDGCDatabase : ZDGCDatabase? = null
        val converter = Converter(9)
        val MIGRATION_1_2 = SchemaMigration(1,2,3)
        val MIGRATION_2_3 = SchemaMigration(2,3,4)
        val MIGRATION_3_4 = SchemaMigration(3,4,5)
    }
}
