/*
 * Declares the answer bot's calls to open a session and to post messages or uploads under a
 * session id.
 */
package com.zoho.answerbot.network

import com.zoho.gc.chat.pojo.ZDGCSession
import retrofit2.Response
import java.util.HashMap
import java.util.Hashtable

/**
 * Every call suspends until the answer-bot service answers; callers parse the Response.
 */
interface ChatService {

    /**
     * Only this call's Response is nullable, and ZiaChatService merges context into the request
     * headers.
     */
    suspend fun createSession(options: HashMap<String, Any?>, headers: HashMap<String, Any?>, context: HashMap<String, Any?>?): Response<ZDGCSession>?

    suspend fun sendMessage(sessionId: String, requestBody: HashMap<String, Any>): Response<Hashtable<String?, Any?>>

    suspend fun uploadFile(sessionId: String, options: HashMap<String, String>, body: HashMap<String, Any>, headers: HashMap<String, String>): Response<Hashtable<String?, Any?>>

}
