/*
 * Finds a message by id in the view model's chat data store and calls the callback only when a
 * message is found.
 */
package com.zoho.answerbot.chat

import com.zoho.answerbot.AnswerBotViewModel
import callbacks.MessageCallback

class MessageLookupLambda(
    private val chat: AnswerBotViewModel,
    private val messageId: String,
    private val callback: MessageCallback
) {
    suspend fun lookup() {
        chat.chatDataStore.findMessage(messageId)?.let {
            callback.invoke(it)
        }
    }
}
