/*
 * Runs a prepared Room query and maps its first row to a ZDGCSessionEntity, or returns null when
 * no row matches. As a Callable it runs on the caller's executor, where the cursor is opened, read
 * by column name and closed in finally.
 */
package com.zoho.bm.chat.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

internal class ZDGCSessionFetcher(private val dao : SessionDao, private val query : RoomSQLiteQuery) : Callable<ZDGCSessionEntity?> {

    override fun call(): ZDGCSessionEntity? {
        // The cast requires the DAO's database to be a ZDGCDatabase; otherwise ClassCastException
        // is thrown before any cursor opens.
        val cursor = (dao.database as ZDGCDatabase).query(query, null)
        return try {
            // Indices are looked up by name before any row is read, so a missing column throws
            // IllegalArgumentException and finally still closes the cursor.
            val getSessionId_Index = getColumnIndexOrThrow(cursor, "sessionId")
            val getisInitiated_Index = getColumnIndexOrThrow(cursor, "isInitiated")
            val getscopeId_Index = getColumnIndexOrThrow(cursor, "scopeId")
            val getappId_Index = getColumnIndexOrThrow(cursor, "appId")
            val getwmsId_Index = getColumnIndexOrThrow(cursor, "wmsId")
            val getType_Index = getColumnIndexOrThrow(cursor, "type")
            val getstatus_Index = getColumnIndexOrThrow(cursor, "status")

            if(cursor.moveToFirst()) {
                 ZDGCSessionEntity().also {
                     it.sessionId = cursor.getString(getSessionId_Index)
                     // Integer flag: 0 maps to false, and any other value, such as 1, maps to
                     // true.
                     it.isInitiated = cursor.getInt(getisInitiated_Index) != 0
                     it.scopeId = cursor.getString(getscopeId_Index)
                     it.appId = cursor.getString(getappId_Index)
                     it.wmsId = cursor.getString(getwmsId_Index)
                     it.type = cursor.getString(getType_Index)
                     it.status = cursor.getString(getstatus_Index)
                 }
            } else {
                null
            }
        } finally {
            cursor.close()
        }
    }

    // Returns the query to the pool once this callable is collected.
    protected fun finalize() {
        query.release()
    }
}
