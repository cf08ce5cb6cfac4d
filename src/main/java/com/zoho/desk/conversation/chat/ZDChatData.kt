/*
 * Models chat payloads as a sealed hierarchy whose subtypes all carry session and message ids, so
 * a when over ZDChatData can cover them exhaustively.
 */
package com.zoho.desk.conversation.chat

sealed class ZDChatData(
    open var sessionId: String,
    open var messageId: String,
) {
    /**
     * Nested only: it does not extend ZDChatData, so it has no ids and falls outside any when over
     * that type.
     */
    data class ChatMessage(
        val isUser: Boolean,
        val message: String,
        val timestamp: String,
        val isTextMessageType: Boolean,
    )

    data class ZDChatValidData(
        override var sessionId: String,
        override var messageId: String,
        val isValid: Boolean,
    ) : ZDChatData(sessionId, messageId)

    data class ZDArticlesDetails(
        override var sessionId: String,
        override var messageId: String,
        var articleUrl: String,
        var title: String,
        var description: String,
    ) : ZDChatData(sessionId, messageId)

    data class SalesIqEnabled(
        override var sessionId: String,
        override var messageId: String,
        val isEnabled: Boolean,
    ) : ZDChatData(sessionId, messageId)
}
