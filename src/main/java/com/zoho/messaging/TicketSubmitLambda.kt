package com.zoho.messaging

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import com.zoho.bm.chat.util.toChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zoho.desk.conversation.util.ZDResourceUtil

/**
 * Handles the ticket flow of the chat screen.
 *
 * — mode 0    → posts a TICKET message with the ticket-created label into the chat
 * — otherwise → opens the support screen with the conversation description
 */
class TicketSubmitLambda(
    @JvmField val fragment: BotChatFragment,
    @JvmField val untilLimit: String,
    @JvmField val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any mode other than 0, including negative values, takes the support-screen path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            launchTicketCreationMessage()
        } else {
            submitTicketFromConversation()
        }
    }

    /**
     * Inserts a TICKET message into the current session of the chat.
     */
    private fun launchTicketCreationMessage() {
        // With no view model or no open chat database, nothing is posted and no error is raised.
        val vm = fragment.chatViewModel ?: return
        val useCases = vm.chatUseCases
        val chatDb = useCases.sessionManager.getSession() ?: return

        val messageSender = useCases.messageSender

        val templateRaw: String = ZDResourceUtil.renderLabel(
            ZDResourceUtil.ZDResourceName.TICKET_CREATED,
            untilLimit
        )

        // Escape template safely
        val escapedTemplate = templateRaw
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")

        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added for each quote would be doubled too. For example, a"b becomes a\"b inside the JSON
        // string.
        val resourceContent = "{\"message\":\"$escapedTemplate\"}"

        val chatMap = messageSender.buildPayload("TICKET", resourceContent)

        val insertedMessage = chatMap.toChatMessage(
            chatDb.sessionId,
            messageSender.appId
        )

        // The direction is set after conversion, so it replaces whatever toChatMessage produced.
        insertedMessage.chat.direction = "out"

        // Store the message on the sender's scope: each message is written under its chat's messageId.
        messageSender.scope.launch {
            for (message in arrayListOf(insertedMessage)) { messageSender.chatDataStore?.updateChat(message, message.chat.messageId) }
        }
    }

    /**
     * Opens the support screen with the description of the current conversation.
     */
    private suspend fun submitTicketFromConversation() {
        val vm = fragment.chatViewModel
        // A missing view model or description gives an empty description, so the support screen
        // still opens.
        val description = vm?.chatUseCases?.getConversationDescription() ?: ""

        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = ShowSupportChatLambda(fragment, untilLimit, description)
        )
    }
}
