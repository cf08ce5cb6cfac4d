/*
 * Sends the session variables stored for a bot to the server, building a new Retrofit client on
 * each call from the global server URL. Callers must set ZDUtil.serverUrl before calling, as
 * BotInfoLoader does. The request is enqueued and the method returns at once.
 */
package com.zoho.gc.util

import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCNewNetworkInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BotSessionManager {

    /**
     * Shared by all callers and keyed by bot id; each value must be an ArrayList of maps.
     */
    val sessionVariables = HashMap<String, Any>()

    fun updateSessionVariables(sessionId: String, orgId: String, botId: String) {

        val jsonObject = HashMap<String, Any>()
        // A bot with no entry sends an empty list; a value that is not an ArrayList makes this
        // cast throw.
        val variableList = sessionVariables[botId] as ArrayList<HashMap<String, Any>>? ?: arrayListOf()
        jsonObject["sessionVariableValues"] = variableList

        ChatNetworkProvider()
        val baseUrl = com.zoho.gc.gc_base.ZDUtil.serverUrl
        val clientBuilder = ZohoNetworkProvider.getClientBuilder()
        clientBuilder.interceptors().add(HostRewriteInterceptor(baseUrl))
        val client = clientBuilder.build()
        val apiBuilder = Retrofit.Builder()
        // The same URL feeds the host-rewrite interceptor; a value Retrofit cannot parse makes
        // baseUrl throw before any request is made.
        apiBuilder.baseUrl(baseUrl)
        apiBuilder.addConverterFactory(GsonConverterFactory.create())
        apiBuilder.client(client)
        val network = apiBuilder.build().create(ZDGCNewNetworkInterface::class.java)

        // Nothing waits for the answer.
        val callback = object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) = Unit
            override fun onFailure(call: Call<Void>, t: Throwable) = Unit
        }

        val queryParams = HashMap<String, Any>().apply {
            put("sessionId", sessionId)
            put("orgId", orgId)
            put("botId", botId)
        }

        val headers = HashMap<String, Any>()
        network.updateSessionVariables(queryParams, jsonObject, headers).enqueue(callback)
    }
}
