/*
 * Fetches bot info for one bot and org. On success it stores the server URL from the reply
 * globally, then pushes the session variables through BotSessionManager. A failure in the request
 * or in parsing ends the call quietly.
 */
package com.zoho.gc.util

import android.content.Context
import com.zoho.gc.chat.pojo.ZDGCInfo
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.network.ZDGCInfoNetworkInterface

class BotInfoLoader(
    private val context: Context,
    private val provider: ZDGCInfoNetworkInterface,
    private val orgId: String,
    private val botId: String,
    private val sessionId: String
) {

    suspend fun load() {

        val helper = ChatUtils.errorParser

        val response = try {
            val network = provider
            val headers = HashMap<String, Any>()

            val queryParams = HashMap<String, Any>().apply {
                put("orgId", orgId)
            }

            network.getBotInfo(botId, queryParams, headers)
        } catch (e: Exception) {
            // A failed request returns here, before any global state is touched.
            return
        }

        try {
            val result = helper.parseErrorResult(response)

            // Only a success result reaches the URL store and the session-variable update.
            if (result.isSuccess) {
                val botInfo = result.getOrNull() as ZDGCInfo?
                val host = botInfo?.serverUrl ?: ""

                com.zoho.gc.gc_base.ZDUtil.serverUrl = host
                // Must follow the store above: updateSessionVariables reads serverUrl as its base URL.
                BotSessionManager.updateSessionVariables(sessionId, orgId, botId)
            }

        } catch (e: Exception) {
        }
    }
}
