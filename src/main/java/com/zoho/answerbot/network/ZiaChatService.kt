package com.zoho.answerbot.network

import com.zoho.gc.chat.pojo.ZDGCSession
import retrofit2.Response
import java.util.HashMap
import java.util.Hashtable

/**
 * The answer bot's calls on its Retrofit interfaces: a guest's on the /public paths
 * (ZDZiaNetworkInterface), a signed-in user's without them (ZDZiaBotNetworkInterface).
 * ChatViewModelLoader picks one by the token hook's answer.
 */
internal class ZiaChatService private constructor(
    private val guest: ZDZiaNetworkInterface?,
    private val user: ZDZiaBotNetworkInterface?
) : ChatService {

    constructor(guest: ZDZiaNetworkInterface) : this(guest, null)
    constructor(user: ZDZiaBotNetworkInterface) : this(null, user)

    override suspend fun createSession(options: HashMap<String, Any?>, headers: HashMap<String, Any?>, context: HashMap<String, Any?>?): Response<ZDGCSession>? {
        val query = HashMap<String?, Any?>(options)
        val body = HashMap<String?, Any?>()
        val headerParams = HashMap<String?, Any?>(headers)
        // The token hook's headers (Authorization when signed in) go with the request.
        context?.let { headerParams.putAll(it) }
        return guest?.initiateChat(query, body, headerParams) ?: user!!.initiateChat(query, body, headerParams)
    }

    override suspend fun sendMessage(sessionId: String, requestBody: HashMap<String, Any>): Response<Hashtable<String?, Any?>> =
        uploadFile(sessionId, HashMap(), requestBody, HashMap())

    override suspend fun uploadFile(sessionId: String, options: HashMap<String, String>, body: HashMap<String, Any>, headers: HashMap<String, String>): Response<Hashtable<String?, Any?>> {
        val query = HashMap<String?, Any?>(options)
        query["sessionId"] = sessionId
        val payLoad = HashMap<String?, Any?>(body)
        val headerParams = HashMap<String?, Any?>(headers)
        return if (guest != null) guest.sendMessage(query, payLoad, headerParams) else user!!.sendMessage(query, payLoad, headerParams)
    }
}
