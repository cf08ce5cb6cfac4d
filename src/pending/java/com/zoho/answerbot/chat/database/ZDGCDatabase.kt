/*
 * Declares an abstract Room database exposing one DAO getter, with a volatile shared instance
 * field and three migrations chaining versions 1 through 4.
 */
package com.zoho.answerbot.chat.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

abstract class ZDGCDatabase : RoomDatabase() {

    abstract fun getGCDao() : PortalResponseHandler

    companion object {
        @Volatile
        var instance :ZDGCDatabase? = null
        val MIGRATION_1_2: Migration = SchemaMigration(1,2,0)
        val MIGRATION_2_3: Migration = SchemaMigration(2,3,1)
        val MIGRATION_3_4: Migration = SchemaMigration(3,4,2)
    }

}
