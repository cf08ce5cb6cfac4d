/*
 * Judges a chat valid from one layout's value and the typed text, and reports the result through
 * the callback.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout

internal fun chatValidity(
    handleZdChatValidData: (ZDChatData.ZDChatValidData) -> Unit,
    chat: Chat,
    chatLayout: ChatLayout,
    messageText: String
) {
    // Valid only when the layout value is neither null nor empty and messageText is empty.
    handleZdChatValidData(
        ZDChatData.ZDChatValidData(
            (chat).sessionId,
            (chat).messageId,
            !chatLayout.value.isNullOrEmpty() && messageText.isEmpty()
        )
    )
}
