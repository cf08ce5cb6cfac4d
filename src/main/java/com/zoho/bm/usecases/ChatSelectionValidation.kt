/*
 * Reports through the callback whether at least one of the given layouts is selected, keyed by the
 * chat's session and message ids.
 */
package com.zoho.bm.usecases

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout

class ChatSelectionValidation(
    private val callback: (ZDChatData.ZDChatValidData) -> Unit,
    private val chat: Chat,
    private val layouts: List<ChatLayout>,
) {
    operator fun invoke() {
        val sessionId = chat.sessionId
        val messageId = chat.messageId
        // An empty layout list yields false because any finds no match.
        val hasSelection = layouts.any { it.isSelected }
        callback(ZDChatData.ZDChatValidData(sessionId, messageId, hasSelection))
    }
}
