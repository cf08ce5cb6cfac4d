/*
 * Builds a validity result for a chat from its layouts and hands it to the supplied callback.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout

internal fun chatSelection(
    handleZdChatValidData: (ZDChatData.ZDChatValidData) -> Unit,
    chat: Chat,
    chatLayouts: List<ChatLayout>
) {
    // Valid if any layout is selected; an empty layout list gives false.
    handleZdChatValidData(
        ZDChatData.ZDChatValidData(
            (chat).sessionId,
            (chat).messageId,
            chatLayouts.any { it.isSelected }
        )
    )
}
