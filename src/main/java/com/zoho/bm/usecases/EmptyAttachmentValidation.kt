/*
 * Reports through the callback whether the layout holds a value while the text is empty. The
 * result is tagged with the chat's session and message ids.
 */
package com.zoho.bm.usecases

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout

class EmptyAttachmentValidation(
    private val callback: (ZDChatData.ZDChatValidData) -> Unit,
    private val chat: Chat,
    private val layout: ChatLayout,
    private val text: String,
) {
    operator fun invoke() {
        val value = layout.value
        // A value "x" with text "" gives true, with text "hi" gives false, and a null value gives
        // false whatever the text.
        val isEmptyAttachment = value != null && value.isNotEmpty() && text.isEmpty()
        callback(ZDChatData.ZDChatValidData(chat.sessionId, chat.messageId, isEmptyAttachment))
    }
}
