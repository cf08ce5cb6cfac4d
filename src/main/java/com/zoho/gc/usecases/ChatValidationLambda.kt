/*
 * Sends the chat's session and message ids to the callback along with whether any layout in the
 * list is selected; an empty list reports false.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import kotlinx.coroutines.CoroutineScope

class ChatValidationLambda(
    private val callback: (ZDChatData.ZDChatValidData) -> Unit,
    private val chat: Chat,
    private val chatLayoutList: List<ChatLayout>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        callback.invoke(
            ZDChatData.ZDChatValidData(
                chat.sessionId,
                chat.messageId,
                chatLayoutList.any { it.isSelected }
            )
        )
    }
}
