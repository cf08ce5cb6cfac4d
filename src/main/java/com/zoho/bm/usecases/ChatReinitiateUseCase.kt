package com.zoho.bm.usecases

import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import config.ChatConfig
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The controller's reinitiate call, for the app id, the language and the service config.
 */
class ChatReinitiateUseCase(private val appId: String, private val language: String?, private val config: ChatConfig) {

    /** Asks the server to reinitiate the chat session of [session], using the token hook headers when one is registered. */
    suspend fun requestReinitiation(session: ZDGCSessionEntity): Any? {
        val serviceType = ZInternalUtil.ZDServiceType.GC
        // This suspends until the token hook resumes the continuation through TokenHookCallback.
        // If no hook is registered for appId, it resumes at once with no headers.
        val headers = suspendCoroutine<HashMap<String, String>> { continuation ->
            val tokenHookMap = ZInternalUtil.tokenHookMap
            val appId = appId
            if (tokenHookMap.containsKey(appId)) {
                val hook = ZInternalUtil.tokenHookMap[appId]!!
                @Suppress("UNCHECKED_CAST")
                (hook as ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>).invoke(TokenHookCallback(continuation, 3))
            } else {
                continuation.resume(HashMap())
            }
        }
        val preferences = HashMap<String, String?>()
        // The language may be null and is sent as a null preference value rather than being left
        // out.
        preferences["language"] = language
        val body = hashMapOf<String, Any>("preferences" to preferences)
        val sessionId = session.sessionId
        val stateHolder = config
        val params = hashMapOf<String, Any>("sessionId" to sessionId)
        params["appId"] = stateHolder.appId
        params["integOrgId"] = stateHolder.integOrgId
        params["integOrgType"] = stateHolder.integOrgType
        params["action"] = "reinitiate"
        @Suppress("UNCHECKED_CAST")
        return stateHolder.networkInterface.initiateChat(params, body, headers as HashMap<String, Any>)
    }

    /** Reinitiates [session] and returns the parsed outcome, or the failure that occurred. */
    suspend fun reinitiateSession(session: ZDGCSessionEntity): Result<Any?> {
        // Any Exception from the request, including a ClassCastException when the response is not
        // a Retrofit Response, is returned as a failure instead of being thrown.
        return try {
            val parser = AttachmentUtils.resultParser
            val response = requestReinitiation(session) as Response<*>
            parser.parseResult(response)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
