package com.zoho.bm.util

import androidx.room.RoomSQLiteQuery
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCSessionFetcher

/**
 * BusinessMessaging.updateSessionVariables: when the bot has a stored session, its cached session
 * variables are sent to the server (SessionVariableUpdater); without a session they wait in the cache
 * for the next initiate.
 */
class SessionVariablesSyncLambda(
    private val repository: SessionDao,
    private val botId: String,
    private val orgId: String,
    private val domain: String
) {
    suspend fun execute() {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1)
        query.bindString(1, botId)
        val session = ZDGCSessionFetcher(repository, query).call() ?: return
        SessionVariableUpdater(session.sessionId, orgId, botId, domain)()
    }
}
