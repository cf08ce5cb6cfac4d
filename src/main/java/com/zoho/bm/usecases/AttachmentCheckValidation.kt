/*
 * Reports through the callback whether the layout's JSON value has an attachmentId key. The result
 * is tagged with the chat's session and message ids.
 */
package com.zoho.bm.usecases

import com.google.gson.Gson
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout

class AttachmentCheckValidation(
    private val layout: ChatLayout,
    private val callback: (ZDChatData.ZDChatValidData) -> Unit,
    private val chat: Chat,
) {
    operator fun invoke() {
        val value = layout.value
        // A null or empty value reports false without parsing, so Gson never sees an empty string.
        if (value.isNullOrEmpty()) {
            callback(ZDChatData.ZDChatValidData(chat.sessionId, chat.messageId, false))
            return
        }
        // Gson parses the value into a map. Only top-level keys are checked, so an attachmentId
        // nested deeper does not count.
        val layoutValue = Gson().fromJson(layout.value, HashMap::class.java)
        val hasAttachment = layoutValue.containsKey("attachmentId")
        callback(ZDChatData.ZDChatValidData(chat.sessionId, chat.messageId, hasAttachment))
    }
}
