package com.zoho.gc.util

import android.support.v4.media.session.a_2
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCNewNetworkInterface
import requests.RequestCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds session variables per bot and sends them to the server for one session.
 */
object BotSessionManager {

    val sessionVariables = HashMap<String, Any>()

    fun updateSessionVariables(sessionId: String, orgId: String, botId: String) {

        val jsonObject = HashMap<String, Any>()
        // A bot with no stored entry sends an empty list; a stored value of another type fails
        // this cast.
        val variableList = sessionVariables[botId] as ArrayList<HashMap<String, Any>>? ?: arrayListOf()
        jsonObject["sessionVariableValues"] = variableList

        ChatNetworkProvider()
        // Read on every call, so it uses whatever host BotInfoLoader stored last, empty included.
        val baseUrl = a_2.c
        val clientBuilder = ZohoNetworkProvider.getClientBuilder()
        // The interceptor and the API builder below share the same base URL.
        clientBuilder.interceptors().add(HostRewriteInterceptor(baseUrl))
        val client = clientBuilder.build()
        val apiBuilder = Retrofit.Builder()
        apiBuilder.baseUrl(baseUrl)
        apiBuilder.addConverterFactory(GsonConverterFactory.create())
        apiBuilder.client(client)
        val network = apiBuilder.build().create(ZDGCNewNetworkInterface::class.java)

        val callback = RequestCallback(21)

        val queryParams = HashMap<String, Any>().apply {
            put("sessionId", sessionId)
            put("orgId", orgId)
            put("botId", botId)
        }

        val headers = HashMap<String, Any>()
        // Asynchronous: the method returns before the request completes, and the result reaches
        // only the callback.
        network.updateSessionVariables(queryParams, jsonObject, headers).enqueue(callback)
    }
}
