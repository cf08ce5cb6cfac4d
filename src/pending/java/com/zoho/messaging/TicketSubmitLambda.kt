package com.zoho.messaging

import kotlinx.coroutines.CoroutineScope
import M8.K_2
import androidx.lifecycle.g0_2
import com.zoho.bm.chat.EnqueueRequestCoroutine
import com.zoho.bm.chat.util.ChatUtils
import com.zoho.bm.usecases.EmptySuspendLambda
import com.zoho.bm.usecases.MessageUpdateLambda
import com.zoho.desk.asap.api.localdata.DataScopeHolder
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
        val chatDb = useCases.sessionManager.getChatDB() ?: return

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

        val chatMap = messageSender.t("TICKET", resourceContent)

        val insertedMessage = ChatUtils.toChatMessage(
            chatMap,
            chatDb.sessionId,
            messageSender.a as String
        )

        // The direction is set after conversion, so it replaces whatever toChatMessage produced.
        insertedMessage.chat.direction = "out"

        // Store the message and run the follow-up task on the data scope
        val updateTask = MessageUpdateLambda(arrayListOf(insertedMessage), messageSender, null, 0)
        val sessionTask = EmptySuspendLambda(1, null, 0)
        val dataScopeHolder = messageSender.e as DataScopeHolder
        val request = EnqueueRequestCoroutine("1", updateTask, sessionTask, dataScopeHolder, null)
        K_2.n(dataScopeHolder.scope as R8.f_2, null, null, request, 3)
    }

    /**
     * Opens the support screen with the description of the current conversation.
     */
    private suspend fun submitTicketFromConversation() {
        val vm = fragment.chatViewModel
        // A missing view model or description gives an empty description, so the support screen
        // still opens.
        val description = vm?.chatUseCases?.getConversationDescription() ?: ""

        K_2.n(
            g0_2.h(fragment),
            R8.p_2.a,
            null,
            ShowSupportChatLambda(fragment, untilLimit, description),
            2
        )
    }
}
