package database

import android.content.Context
import androidx.room.Room
import com.zoho.desk.asap.api.localdata.ASAPCoreDatabase

object DatabaseProvider {

    @JvmStatic
    fun getDatabase(context: Context): ASAPCoreDatabase {
        return ASAPCoreDatabase.instance ?: synchronized(this) {
            ASAPCoreDatabase.instance ?: Room.databaseBuilder(context.applicationContext ?: context, ASAPCoreDatabase::class.java, "ASAPCore.db")
                .allowMainThreadQueries()
                .build()
                .also { ASAPCoreDatabase.instance = it }
        }
    }
}
