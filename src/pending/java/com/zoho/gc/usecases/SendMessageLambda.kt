/*
 * Sends a message as an attachment message in the current session, and passes any failure to the
 * handler's error handling.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.pojo.Message

suspend fun sendMessage(chatActionHandler: ChatActionHandler, it: Message, newMessageId: String?) {
    // Without a current session, nothing is sent and no error is reported.
    val session = chatActionHandler.chatRepository.currentSession() ?: return
    chatActionHandler.messageStore.sendAttachmentMessage(it, newMessageId, "", session)
        .onFailure { e -> chatActionHandler.handleError(e) }
}
