/*
 * Builds, once per process, a Room database over the SQLCipher-encrypted file ASAPHome.db and
 * exposes its home-widget DAO; getDatabase loads the native library, then creates and caches the
 * instance that later calls return.
 */
package com.zoho.desk.asap.localdata

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.nio.charset.StandardCharsets

abstract class ZDPHomeDatabase : RoomDatabase() {

    abstract fun getHomeDao(): HomeWidgetDao

    companion object {
        @JvmField
        var instance: ZDPHomeDatabase? = null

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance;
         * passing the application context keeps an Activity from being held by the cached
         * database.
         */
        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): ZDPHomeDatabase {
            if (ZDPHomeDatabase.instance == null) {
                System.loadLibrary("sqlcipher")
                ZDPHomeDatabase.instance = Room.databaseBuilder(context.applicationContext,
                    ZDPHomeDatabase::class.java, "ASAPHome.db").apply {
                    allowMainThreadQueries()
                    SupportOpenHelperFactory("DATABASE_PASSPHRASE_PLACEHOLDER".toByteArray(StandardCharsets.UTF_8)).let {
                        openHelperFactory(it)
                    }
                }.build() as ZDPHomeDatabase
            }
            return ZDPHomeDatabase.instance!!
        }
    }

}
