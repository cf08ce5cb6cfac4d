/*
 * Decides whether a chat's layout value names an attachment, and reports the result with the
 * chat's session and message ids to the callback.
 */
package com.zoho.gc.usecases

import com.google.gson.Gson
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout

internal fun validateChat(
    chatLayout: ChatLayout,
    handleZdChatValidData: (ZDChatData.ZDChatValidData) -> Unit,
    chat: Chat
) {
    // A null or empty value is invalid and skips JSON parsing.
    if (chatLayout.value.isNullOrEmpty()) {
        handleZdChatValidData(
            ZDChatData.ZDChatValidData(
                chat.sessionId, chat.messageId, false
            )
        )
    } else {
        val gson = Gson()
        // Parses the value as a JSON object into a map.
        val map = gson.fromJson(
            chatLayout.value, HashMap::class.java
        )
        // Only the key's presence counts: {"attachmentId":"7"} gives true, while {"name":"a"}
        // gives false.
        val resourceId = map.containsKey("attachmentId")
        handleZdChatValidData(
            ZDChatData.ZDChatValidData(
                chat.sessionId, chat.messageId, resourceId
            )
        )
    }
}
