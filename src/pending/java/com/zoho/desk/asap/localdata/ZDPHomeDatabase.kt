package com.zoho.desk.asap.localdata

import androidx.room.RoomDatabase

abstract class ZDPHomeDatabase : RoomDatabase() {

    abstract fun getHomeDao(): CallbackDispatcher

    companion object {
        /**
         * Shared handle that starts as null; callers must check before use.
         */
        @JvmField
        var instance: ZDPHomeDatabase? = null

    }

}
