/*
 * Validates the user's reply to a stored chat message and reports the result through callback. It
 * looks up the message by the query's id, classifies its layouts, and picks one path. External
 * actions or cards go to ChatValidationLambda on the main dispatcher, file inputs go to
 * validateChat, and other inputs go through a length check. The length check's result is passed to
 * chatValidity, and a non-empty error is also recorded through errorMessage on the IO dispatcher.
 */
package com.zoho.gc

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.usecases.ChatValidationLambda
import com.zoho.gc.usecases.chatValidity
import com.zoho.gc.usecases.validateChat
import com.zoho.gc.usecases.errorMessage

suspend fun GcChatViewModel.onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {
    val useCases = chatUseCases
    val chatMessage = useCases.chatDataStore.findMessage(chatQuery.messageId)
    // Nothing is done when the message is unknown or the query is not a valid-input query.
    if (chatMessage != null && chatQuery is ZDChatQuery.ZDValidInputQuery) {
        val chat = chatMessage.chat
        val message = chatMessage.chatLayouts
        val layouts = chatMessage.layouts
        val combineLayouts = chatMessage.combineLayout()
        // A BUTTON counts as external unless its parsed content has the action "SKIP"; unparseable
        // content gives null, which also counts as external.
        val isAnyExternalAction = layouts.any {
            val content = ZDUtil.safeParseJson(it.content)
            it.type == "AUDIO" || it.type == "VIDEO" || it.type == "IMAGE" ||
                    it.type == "EMOJI" || it.type == "URL_BUTTON" || (it.type == "BUTTON" && content?.optString(
                "action"
            ) != "SKIP")
        }
        val isCardEnabled = !isAnyExternalAction && layouts.any { it.type == "CARD" }
        // Precedence is external action, then card, then input; for example, CARD plus INPUT
        // layouts take the card path.
        val isInputEnabled = !isCardEnabled && !isAnyExternalAction && layouts.any { it.type == "INPUT" }
        when {
            isAnyExternalAction || isCardEnabled ->
                withContext(useCases.mainDispatcher, ChatValidationLambda(callback, chat, message))
            isInputEnabled -> {
                // Destructures the first combined pair whose layout is INPUT into that layout and
                // its input value.
                val (layout, input) = combineLayouts.firstOrNull { (it.first.type == "INPUT") }!!
                val inputType = ZDUtil.safeParseJson(layout.content)?.optString("type").orEmpty()
                val isFileUpload = inputType == "FILE"
                when {
                    isFileUpload ->
                        withContext(useCases.mainDispatcher) { validateChat(input, callback, chat) }
                    else -> {
                        // Maximum input length allowed per input type
                        val inputLimit = when (inputType) {
                            "TEXT" -> 1000
                            "URL" -> 3000
                            "EMAIL" -> 254
                            else -> 200
                        }
                        // The error is empty unless the value exceeds the limit; for example, a
                        // 300-character EMAIL (limit 254) yields the email label, and an unlisted
                        // type over 200 characters uses the text label.
                        val error = (if (input.value.orEmpty().length > inputLimit) {
                            when (inputType) {
                                "EMAIL" -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_LENGTH_VALIDATION)
                                "URL" -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_LENGTH_VALIDATION)
                                "TEXT" -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION)
                                else -> {
                                    ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION)
                                }
                            }
                        } else null).orEmpty()

                        // Both launches return immediately, so onDataFetch finishes before the
                        // callback runs; chatValidity always receives the error, which is empty
                        // when the input is valid.
                        useCases.coroutineScope.launch(useCases.mainDispatcher) { chatValidity(callback, chat, input, error) }
                        if (error.isNotEmpty()) {
                            useCases.coroutineScope.launch(useCases.ioDispatcher) { errorMessage(useCases, chatMessage, error) }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
