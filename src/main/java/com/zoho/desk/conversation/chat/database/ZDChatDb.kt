package com.zoho.desk.conversation.chat.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.zoho.desk.conversation.database.ZDLabelEntity

/**
 * exportSchema is off, so no schema file is written. The version must equal the end version of the
 * last migration below (7).
 */
@Database(entities = [ZDLabelEntity::class], version = 7, exportSchema = false)
abstract class ZDChatDb : RoomDatabase() {

    /**
     * Gets the DAO (Data Access Object) for accessing resources.
     *
     * @return ZDChatDao instance.
     */
    abstract fun chatDao(): ZDChatDao


    abstract fun newChatDao(): BaseChatDao

    companion object {
        /**
         * Singleton instance of the database.
         */
        @Volatile
        private var instance: ZDChatDb? = null

        /**
         * Retrieves the instance of the ZDChatDb by creating it if it doesn't exist.
         *
         * @param context Context used to build the database.
         * @return ZDChatDb instance.
         */
        fun getInstance(context: Context): ZDChatDb? {
            // The outer check skips the lock once the database is built. The inner check stops two
            // waiting threads from each building one.
            return instance ?: synchronized(ZDChatDb::class.java) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ZDChatDb::class.java,
                    "zd_chat.db"
                ).addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7
                )
                    .build().also { instance = it }
            }
        }

        /**
         * Room applies these in sequence on upgrade, 1→2→…→7. A missing step makes opening an
         * older database fail, because no destructive fallback is set.
         */
        val MIGRATION_1_2: Migration = RecreateChatTablesMigration(1, 2)
        val MIGRATION_2_3: Migration = AddMetaColumnMigration(2, 3)
        val MIGRATION_3_4: Migration = CreateChatTablesMigration(3, 4)
        val MIGRATION_4_5: Migration = ChatLabelActorMigration(4, 5)
        val MIGRATION_5_6: Migration = CreateSelectedLanguageMigration(5, 6)
        val MIGRATION_6_7: Migration = RecreateLayoutMigration(6, 7)
    }

}
