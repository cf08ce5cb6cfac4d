/*
 * Marks a message as failed with the given text and saves it through the handler's data store.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.pojo.Message

internal fun errorMessage(chatActionHandler: ChatActionHandler, it: Message, errorMessage: String) {
    val chatDataStore = chatActionHandler.chatDataStore
    val messageChat = it.chat
    messageChat.status = "ERROR"
    messageChat.message = errorMessage
    // Stores the changed message so the ERROR status and text are kept.
    chatDataStore.insertMessage(it)
}
