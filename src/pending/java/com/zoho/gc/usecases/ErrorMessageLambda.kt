package com.zoho.gc.usecases

import com.zoho.desk.conversation.pojo.Message

internal fun errorMessage(chatActionHandler: ChatActionHandler, it: Message, errorMessage: String) {
    val chatDataStore = chatActionHandler.chatDataStore
    val messageChat = it.getChat()
    // Status and text are set before insertion, so the stored copy shows the error.
    messageChat.setStatus("ERROR")
    messageChat.setMessage(errorMessage)
    chatDataStore.insertMessage(it)
}
