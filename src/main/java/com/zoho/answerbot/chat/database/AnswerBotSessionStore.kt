package com.zoho.answerbot.chat.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity

/**
 * The answer bot's stored sessions in the session database (guided_conversation.db): one row of
 * `sessions` per bot id, and the bot's `KeyValue` rows.
 */
class AnswerBotSessionStore(context: Context) {

    val dao: SessionDao = ZDGCDatabase.getInstance(context).getSessionDao()

    /** Keeps the session, replacing the one stored for its bot. */
    fun saveSession(entity: ZDGCSessionEntity) {
        val values = ContentValues()
        values.put("sessionId", entity.sessionId)
        values.put("isInitiated", entity.isInitiated)
        values.put("scopeId", entity.scopeId)
        values.put("appId", entity.appId)
        values.put("wmsId", entity.wmsId)
        values.put("type", entity.type)
        values.put("status", entity.status)
        dao.database.openHelper.writableDatabase.insert("sessions", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    fun deleteSession(appId: String) = delete(0, appId)

    fun deleteKeyValues(appId: String) = delete(1, appId)

    private fun delete(kind: Int, appId: String) {
        val statement = DeleteStatement(dao.database, kind)
        val stmt = statement.acquire()
        stmt.bindString(1, appId)
        try {
            dao.database.runInTransaction { stmt.executeUpdateDelete() }
        } finally {
            statement.release(stmt)
        }
    }
}
