/*
 * Room database class exposing one DAO accessor, with companion values holding a volatile instance
 * slot, an IndexedCallback and three SchemaMigration objects.
 */
package com.zoho.gc.chat.database

import androidx.room.RoomDatabase
import com.zoho.answerbot.chat.database.SchemaMigration
import common.IndexedCallback

internal abstract class ZDGCDatabase : RoomDatabase() {
    abstract fun getDao(): MultiCallbackHandler

    companion object {

        @Volatile
        var instance: ZDGCDatabase? = null

        val indexedCallback: IndexedCallback = IndexedCallback(17)

        /**
         * Judging by the names, the first two arguments are the source and target schema versions;
         * the chain runs 1 to 4.
         */
        val migration1To2: SchemaMigration = SchemaMigration(1, 2, 14)
        val migration2To3: SchemaMigration = SchemaMigration(2, 3, 15)
        val migration3To4: SchemaMigration = SchemaMigration(3, 4, 16)
    }
}
