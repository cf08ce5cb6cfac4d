/*
 * Validates a user's reply to a bot message and reports the outcome through the callback.
 * Selection-style layouts go to ChatSelectionValidation, FILE inputs go to
 * AttachmentCheckValidation, and other inputs get a length check that is passed to
 * EmptyAttachmentValidation. Each validator runs on the main dispatcher inside the shared IO
 * scope, so execute returns before the callback fires.
 */
package com.zoho.messaging

import com.zoho.desk.conversation.chat.ZDChatData

import com.zoho.bm.usecases.AttachmentCheckValidation
import com.zoho.bm.usecases.ChatSelectionValidation
import com.zoho.bm.usecases.EmptyAttachmentValidation
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class ValidateChatQueryLambda(private val owner: ChatViewModel, private val query: ZDChatQuery, private val callback: (ZDChatData) -> Unit) {
    suspend fun execute() {
        val chatSessionControllerLocal = owner.chatUseCases
        var messageId: String = query.messageId
        var chatDataStore: NewChatDataStoreInterface = chatSessionControllerLocal.chatDataStore
        val message = chatDataStore.findMessage(messageId)
        // An unknown message id, or any query type other than ZDValidInputQuery, returns without
        // calling the callback.
        if (message != null && query is ZDChatQuery.ZDValidInputQuery) {
            val chat = message.chat
            val layoutsWithChat = message.chatLayouts
            val rawLayouts = message.layouts
            val baseLayouts =
                message.combineLayout()

                // Media and non-skip buttons are validated as a selection
                val cardOrMedia = rawLayouts.any { layout ->
                    val content = ZDUtil.safeParseJson(layout.content)
                    // Because && binds tighter than ||, this reads as a media type OR a BUTTON
                    // whose action is not SKIP. A BUTTON whose content fails to parse also counts,
                    // since null differs from "SKIP".
                    layout.type in setOf(
                        "AUDIO",
                        "VIDEO",
                        "IMAGE",
                        "EMOJI",
                        "URL_BUTTON"
                    ) || layout.type == "BUTTON" && content?.optString("action") != "SKIP"
                }
                // CARD layouts are checked only when no selection-style layout was found; either
                // flag routes to ChatSelectionValidation.
                val hasAttachment = if (cardOrMedia) false else rawLayouts.any { layout ->
                    layout.type == "CARD"
                }
                val uiDispatcher = chatSessionControllerLocal.mainDispatcher
                val backgroundScope = chatSessionControllerLocal.ioScope
                if (!cardOrMedia && !hasAttachment) {
                    if (rawLayouts.any { type -> type.type == "INPUT" }) {
                        // The INPUT entry is taken from the combined pairs so that its chat data
                        // comes with it; the !! requires such a pair whenever a raw INPUT layout
                        // exists.
                        val inputPair = baseLayouts.firstOrNull { pair -> pair.component1().type == "INPUT" }!!
                        val inputLayout = inputPair.component1()
                        val chatStuff = inputPair.component2()
                        val typedValue: String? = chatStuff.value
                        // Unlike the safe parse above, this constructor throws JSONException on
                        // malformed content. Content with no type key, like a message with no
                        // INPUT layout, ends without any callback.
                        val contentJson = JSONObject(inputLayout.content)
                        if (contentJson.has("type")) {
                            val inputType: String = contentJson.getString("type")
                            if (inputType == "FILE") {
                                backgroundScope.launch(uiDispatcher) {
                                    AttachmentCheckValidation(chatStuff, callback, chat)()
                                }
                                return
                            }
                            val inputValue = typedValue ?: ""
                            // Length limits depend on the input type
                            val errorText = when (inputType) {
                                "EMAIL" -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_LENGTH_VALIDATION)
                                    .takeIf { inputValue.length > 254 }
                                "TEXT" -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION)
                                    .takeIf { inputValue.length > 1000 }
                                "URL" -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_LENGTH_VALIDATION)
                                    .takeIf { inputValue.length > 3000 }
                                else -> ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION)
                                    .takeIf { inputValue.length > 200 }
                            }
                            // An empty result means the value passed. For example, a 300-character
                            // value of type NUMBER falls to the else branch, exceeds 200 and gets
                            // the text-length label, while 300 characters of TEXT stay under 1000
                            // and give an empty result.
                            val result = errorText ?: ""
                            backgroundScope.launch(uiDispatcher) {
                                EmptyAttachmentValidation(callback, chat, chatStuff, result)()
                            }
                            // A failing value is also stored as an ERROR message that carries the
                            // label text; the validator was launched first and may run before or
                            // after this write.
                            if (result.length > 0) {
                                chat.status = "ERROR"
                                chat.message = result
                                chatDataStore.insertMessage(message)
                            }
                            return
                        }
                    }
                } else {
                    backgroundScope.launch(uiDispatcher) {
                        ChatSelectionValidation(callback, chat, layoutsWithChat)()
                    }
                }
            }
    }
}
