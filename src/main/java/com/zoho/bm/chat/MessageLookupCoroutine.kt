package com.zoho.bm.chat

import com.zoho.desk.conversation.pojo.Message
import com.zoho.messaging.ChatViewModel

/**
 * Finds a message by ID and passes it to the callback if found
 */
 suspend fun messageLookupCoroutine(chatHandler: ChatViewModel, messageId: String, callback: (Message) -> Unit) {
    // An unknown id is silently ignored; the callback never receives null.
    val msg = chatHandler.chatDataStore.findMessage(messageId)
    if (msg != null) {
        callback(msg)
    }
}
