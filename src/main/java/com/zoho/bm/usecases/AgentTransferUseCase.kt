/*
 * Transfers a chat session to another target through the configured network interface and turns
 * the reply into a Result. transferChat first suspends for headers from the app's registered token
 * hook, then builds the query params from the session and config and a body holding the target.
 * transferSession casts the reply to a Retrofit Response, parses it with
 * AttachmentUtils.resultParser and maps a Hashtable result to a chat message for the session.
 */
package com.zoho.bm.usecases

import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.toChatMessage
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import config.ChatConfig
import retrofit2.Response
import java.util.Hashtable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The controller's agent-transfer use case, for the app id and the service config.
 */
class AgentTransferUseCase(private val appId: String, private val config: ChatConfig) {

    /** The transfer's state for the chat's transfer icon (ViewToggleLambda 1): true once an agent has the chat, false after a failed transfer. */
    val transferState = androidx.lifecycle.MutableLiveData<Boolean>()

    /**
     * Returns the raw network reply without checking it; transferSession is the caller that
     * interprets it.
     */
    suspend fun transferChat(to: String, session: ZDGCSessionEntity): Any? {
        // Token headers come from the registered hook for this app, or stay empty
        val headers = suspendCoroutine<Any?> { continuation ->
            val tokenHookMap = ZInternalUtil.tokenHookMap
            val appId = appId
            // With a hook registered, the coroutine resumes only when TokenHookCallback resumes
            // the continuation, so this call can wait on the host app.
            if (tokenHookMap.containsKey(appId)) {
                val hook = ZInternalUtil.tokenHookMap[appId]!!
                @Suppress("UNCHECKED_CAST")
                (hook as ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>).invoke(TokenHookCallback(continuation, 3))
            } else {
                continuation.resume(HashMap<String, String>())
            }
        } as HashMap<*, *>
        val config = config
        val params = hashMapOf<String, Any>("sessionId" to session.sessionId)
        // Each config field is cast with as String, so a null or non-string value throws before
        // any request; through transferSession that becomes a failed Result.
        params["appId"] = config.appId as String
        params["integOrgId"] = config.integOrgId as String
        params["integOrgType"] = config.integOrgType as String
        params["action"] = "transfer"
        val body = HashMap<String, Any>()
        body["to"] = to
        @Suppress("UNCHECKED_CAST")
        return config.networkInterface.transferChat(params, body, headers as HashMap<String, Any>)
    }

    /**
     * Shorthand for transferSession with the target "agent".
     */
    suspend fun transferToAgent(session: ZDGCSessionEntity): Result<Any?> {
        return transferSession("agent", session)
    }

    suspend fun transferSession(target: String, session: ZDGCSessionEntity): Result<Any?> {
        try {
            val parser = AttachmentUtils.resultParser
            val response = transferChat(target, session) as Response<*>
            val parsed = parser.parseResult(response)
            val error: Throwable
            // A successful parse that yields null ends as the coded SOMETHING_WENT_WRONG error,
            // and one that yields a non-Hashtable throws a ClassCastException that the catch turns
            // into a failure.
            if (parsed.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val table = parsed.getOrNull() as Hashtable<String, Any>?
                if (table != null) {
                    return Result.success(table.toChatMessage(session.sessionId, appId))
                }
                error = ChatCodedException("SOMETHING_WENT_WRONG", "ERROR", 0)
            } else {
                // A failed parse keeps its own exception when it has one; otherwise the coded
                // error is used.
                error = parsed.exceptionOrNull() ?: ChatCodedException("SOMETHING_WENT_WRONG", "ERROR", 0)
            }
            return Result.failure(error)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
