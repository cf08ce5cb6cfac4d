/*
 * Finds the stored session for appId and, if there is one, pushes its session variables to the
 * server. When a server URL is already known, it calls BotSessionManager directly. Otherwise it
 * builds an info client on botId and loads bot info on a new IO coroutine, which stores the URL
 * and then pushes the variables. The database query blocks, so run is not for the main thread.
 */
package com.zoho.gc.util

import android.content.Context
import androidx.room.RoomSQLiteQuery
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.bm.chat.database.SessionDao
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCInfoNetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SessionQueryLambda(
    private val context: Context,
    private val databaseProvider: SessionDao,
    private val appId: String,
    private val orgId: String,
    private val botId: String
) {
    /**
     * The caller's IO coroutine runs the query and handles the row.
     */
    fun run() {
        val db = databaseProvider.database
        // The query has one bound argument; it comes from Room's shared pool, so the release in
        // the finally below returns it.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1)
        query.bindString(1, appId)
        val cursor = db.query(query, null)
        val sessionId = try {
            // Only the first row counts; no row, or a null sessionId, makes run return.
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("sessionId")) else null
        } finally {
            cursor.close()
            query.release()
        } ?: return
        // A non-empty server URL starts the session directly; otherwise the bot info is loaded
        // over the network first.
        if (com.zoho.gc.gc_base.ZDUtil.serverUrl.length > 0) {
            // appId is passed in the botId position, both here and to BotInfoLoader.
            BotSessionManager.updateSessionVariables(sessionId, orgId, appId)
        } else {
            ChatNetworkProvider()
            val clientBuilder = ZohoNetworkProvider.getClientBuilder()
            val baseUrl = botId
            val interceptor = HostRewriteInterceptor(baseUrl)
            clientBuilder.interceptors().add(interceptor)
            val client = clientBuilder.build()
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(baseUrl)
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
            retrofitBuilder.client(client)
            val retrofit = retrofitBuilder.build()
            val infoNetwork = retrofit.create(ZDGCInfoNetworkInterface::class.java)
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch { BotInfoLoader(context, infoNetwork, orgId, appId, sessionId).load() }
        }
    }
}
