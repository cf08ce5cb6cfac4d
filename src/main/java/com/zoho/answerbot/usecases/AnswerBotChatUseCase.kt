/*
 * Handles one answer-bot chat by holding a ChatSessionManager for the current session and an
 * AnswerBotMessageSender for outgoing messages. Both are built from the same chatId, integration
 * org id, network service and IO dispatcher. Sending and resending read the session first and do
 * nothing when none is present. When either fails with a ChatException coded 401 or 403, the class
 * posts SESSION_EXPIRED to statusLiveData, wipes the chat's stored data, clears the session and
 * calls initialize to restore it again. Ticket notices, ratings and deletions go straight to the
 * chat data store.
 */
package com.zoho.answerbot.usecases

import androidx.lifecycle.MutableLiveData
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.chat.exceptions.ChatException
import com.zoho.answerbot.chat.util.ChatUtil
import com.zoho.answerbot.chat.util.ZDGCSessionInfo
import com.zoho.answerbot.network.ChatService
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.desk.conversation.util.ZDUtil as ChatUIUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

class AnswerBotChatUseCase(
    private val chatId: String,
    isBot: Boolean,
    integOrgId: String,
    sessionKey: String,
    private val sessionStore: AnswerBotSessionStore,
    private val localStore: ZDChatLocalDataStore,
    private val chatDataStore: NewChatDataStoreInterface,
    network: ChatService,
    private val ioDispatcher: CoroutineDispatcher,
    mainDispatcher: MainCoroutineDispatcher
) {

    /**
     * Internal so code in the same module can read it; every send path here reads its session, and
     * the expiry cleanup sets that session to null.
     */
    internal val sessionState = ChatSessionManager(
        appId = chatId,
        sessionStore = sessionStore,
        newChatDataStore = chatDataStore,
        isBot = isBot,
        integOrgId = integOrgId,
        ioDispatcher = ioDispatcher,
        network = network
    )

    private val messageSender = AnswerBotMessageSender(
        chatId,
        integOrgId,
        network,
        chatDataStore,
        ioDispatcher
    )

    /**
     * Typed as Any. This class only posts ZDGCSessionInfo.SESSION_EXPIRED to it, and does so from
     * an IO coroutine, so it must use postValue rather than setValue.
     */
    val statusLiveData = MutableLiveData<Any>()

    val retryLimit = 2


    /**
     * Sends a text message for this chat.
     */
    suspend fun submitMessage(text: String) {
        // Without a session there is no sessionId to send under, so the text is dropped without
        // error.
        val session = sessionState.session ?: return

        val sendResult = messageSender.sendTextMessage(text, session.sessionId)
        if (sendResult.isFailure) {
            val throwable = sendResult.exceptionOrNull()
            // An unauthorized response means the session expired: clear local data and start over.
            if (throwable is ChatException &&
                (throwable.code == 403 || throwable.code == 401)
            ) {
                // The cleanup runs in a new scope that is not tied to the caller, so it can
                // outlive this call. All four stores are cleared and the session is nulled before
                // initialize runs the restore again.
                CoroutineScope(ioDispatcher).launch {
                    statusLiveData.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                    chatDataStore.deleteApp(chatId)
                    localStore.delete(chatId)
                    sessionStore.deleteSession(chatId)
                    sessionStore.deleteKeyValues(chatId)
                    sessionState.session = null
                    initialize()
                }
            }
        }
    }

    /**
     * Handles chat actions: deleting failed messages, resubmitting messages and rating articles.
     */
    suspend fun handleAction(action: ZDChatAction) {
        val chat = chatDataStore.findMessage(
            action.messageId
        ) ?: return

        when (action) {
            is ZDChatAction.DeleteFailedMessage -> {
                chatDataStore.deleteChat(chat.chat)
            }

            is ZDChatAction.ReSubmitAction -> {
                // A resend still needs an active session, even though the stored message itself is
                // what gets resent.
                sessionState.session ?: return

                val resendResult = messageSender.resendMessage(chat)
                if (resendResult.isFailure) {
                    val throwable = resendResult.exceptionOrNull()
                    // An unauthorized response means the session expired: clear local data and start over.
                    if (throwable is ChatException &&
                        (throwable.code == 403 || throwable.code == 401)
                    ) {
                        // Same expiry cleanup as in submitMessage, with the same order of steps.
                        CoroutineScope(ioDispatcher).launch {
                            statusLiveData.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                            chatDataStore.deleteApp(chatId)
                            localStore.delete(chatId)
                            sessionStore.deleteSession(chatId)
                            sessionStore.deleteKeyValues(chatId)
                            sessionState.session = null
                            initialize()
                        }
                    }
                }
            }

            is ZDChatAction.RateArticle -> {
                val rating = action.rating
                // Only the exact string "down" maps to "0"; any other rating value is stored as
                // "1".
                val ratingValue = if ("down" == rating) "0" else "1"
                // Overwrites meta with a single REACTION entry, dropping any earlier meta. For
                // example, rating "down" stores [{"name":"REACTION","value":"0"}].
                chat.chat.meta = "[{\"name\":\"REACTION\",\"value\":\"$ratingValue\"}]"
                chatDataStore.updateChat(chat.chat)
            }

            else -> Unit
        }
    }


    /**
     * Adds an outgoing "ticket created" message to the current session's chat.
     */
    suspend fun createTicketMessage(ticketId: String) {
        val session = sessionState.session ?: return

        val ticketInfo =
            ZDResourceUtil.renderLabel(
                ZDResourceUtil.ZDResourceName.TICKET_CREATED,
                ticketId
            )

        val sessionChatId = session.sessionId
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled. For example, the label a"b becomes {"message":"a\"b"}.
        val chtValues =
            AnswerBotMessageSender.createMessageTable(
                "TICKET",
                "{\"message\":\"${ticketInfo.replace("\\", "\\\\", false).replace("\"", "\\\"", false)}\"}"
            )

        val msg = ChatUtil.toMessage(
            chtValues,
            sessionChatId,
            chatId
        )

        // Direction is set on the built message before it is stored, overriding whatever toMessage
        // gave it.
        msg.chat.direction = "out"
        val chat_Id = msg.chat.messageId

        chatDataStore.updateChat(msg, chat_Id)
    }


    /**
     * Hands the article link of an article message (the first line of its text) to [openArticle].
     */
    fun fetchKbArticle(messageId: String, openArticle: (String) -> Unit) {
        val message = chatDataStore.findMessage(messageId) ?: return
        // If the JSON fails to parse, lacks the message key or has empty text, the result is null
        // or empty and openArticle is not called. For the text "A\nB", the link passed on is "A".
        val link = ChatUIUtil.safeParseJson(message.chat.typeObject)?.optString("message")?.split("\n")?.getOrNull(0)
        if (!link.isNullOrEmpty()) openArticle(link)
    }

    /**
     * Besides any outside callers, the expiry cleanup above calls this after wiping the chat's
     * data.
     */
    suspend fun initialize() {

        // The completion flag only reflects that the restore has finished.
        sessionState.restoreSession()

        ZDUtil.isInitOperationCompletedForAnswerBot.postValue(true)
    }


}
