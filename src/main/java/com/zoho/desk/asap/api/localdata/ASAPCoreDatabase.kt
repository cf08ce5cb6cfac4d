/*
 * Room database base class that hands out the user-data DAO and holds one shared instance.
 */
package com.zoho.desk.asap.api.localdata

import androidx.room.RoomDatabase

abstract class ASAPCoreDatabase : RoomDatabase() {
    abstract fun userDataDao(): UserDataDao

    companion object{
        var instance: ASAPCoreDatabase? = null
    }
}
