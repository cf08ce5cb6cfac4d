/*
 * Behaves in one of two ways, chosen by mode. In mode 0 a non-null Message and a non-empty end
 * action from params.chatStateLiveData lead to a LAYOUT end message. That message carries the
 * localized end text and is stamped one second after the triggering message. It is handed to
 * MessageStoreLambda, isReinitEnabled is set, and END or DELETE is posted to
 * params.uploadLiveData. In other modes a true input brings up the reinit controls and hides the
 * end-chat control.
 */
package com.zoho.gc.usecases

import M8.K_2
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatUtils2
import com.zoho.gc.chat.util.ZDGCEndChat
import helpers.HashCodes
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.TimeZone

class EditListCallback(private val params: CarouselParams, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val message = input as Message?
                if (message != null) {
                    val action = this.params.chatStateLiveData.d()?.properties?.endOptions?.action
                    // A null or empty action stops here. Otherwise the text comes from the end
                    // message whose language code matches the selected language, and it is empty
                    // when none matches.
                    if (action.isNullOrEmpty().not()) {
                        // Use selected language to display action message
                        val actionMessage = this.params.chatStateLiveData.d()?.properties?.endOptions?.message?.find { messageSet ->
                            messageSet.language.code == ZDUtil.getSelectedLanguage()?.code
                        }?.value?.toString().orEmpty()

                        val sessionId = message.chat.sessionId
                        val messageId = message.chat.messageId
                        val createdTime = message.chat.createdTime
                        val messageSender = this.params.messageSender

                        // The end message is stamped one second after the triggering message
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        // Pinning UTC keeps the literal 'Z' in the pattern consistent with both
                        // parsed and formatted times. For example, 10:00:00.250 becomes
                        // 10:00:01.250.
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        val createdDate = format.parse(createdTime) ?: Date()
                        val endTime = format.format(Date(createdDate.time + 1000L))
                        // The same millisecond timestamp is used as the layout column id and as
                        // the preview block id.
                        val blockId = System.currentTimeMillis().toString()

                        val hashtable = Hashtable<String, Any>()
                        hashtable["status"] = "SAVED"
                        hashtable["displayMessage"] = actionMessage
                        hashtable["type"] = "LAYOUT"
                        hashtable["kind"] = "block"
                        hashtable["direction"] = "out"
                        // The new id is the triggering messageId plus 1000, so "5000" yields
                        // "6000", which is numerically after the triggering message.
                        hashtable["id"] = (messageId.toLong() + 1000).toString()
                        hashtable["createdTime"] = endTime
                        hashtable["actor"] = B0("name" to "Bot", "type" to "END_USER")

                        val actionMessageMap = mapOf<String,Any>(
                            "source" to actionMessage
                        )

                        // Create array of layout components
                        val column = B0(
                            "id" to blockId,
                            "type" to "HTML",
                            "html" to actionMessageMap
                        )
                        // The layout nests one HTML column inside one list row, and the column
                        // carries actionMessage as its source.
                        val columns = HashCodes.singletonList(column)
                        val rows = HashCodes.singletonList(B0("arrangement" to "list", "columns" to columns))
                        hashtable["layout"] = B0("rows" to rows, "meta" to emptyList<Any>())
                        val block = B0("name" to "EndMessage", "id" to blockId, "type" to "message")
                        hashtable["previewMeta"] = mapOf("block" to block)

                        val endMessage = ChatUtils2.createMessage(hashtable, sessionId, messageSender.senderId as String)
                        // This is the marker ColorAnimationData checks for. Because
                        // isReinitEnabled is set below, that class's mode 0 will not post the end
                        // signal a second time for this message.
                        endMessage.chat.meta = "[{\"name\":\"GC_CONVERSATION_ENDED\",\"value\":true}]"
                        K_2.n(this.params.scope, this.params.ioDispatcher, null, MessageStoreLambda(this.params, endMessage, null, 1), 2)
                        messageSender.loadingState.j(null)
                        ChatPreferences.isReinitEnabled = true
                        val chatState = this.params.chatStateLiveData.d()
                        if (chatState != null) {
                            // Actions other than the two below post nothing, even though the flag
                            // above is already set.
                            when (chatState.properties.endOptions.action) {
                                "endConversation" -> {
                                    this.params.uploadLiveData.k(ZDGCEndChat.END)
                                }
                                "deleteConversation" -> {
                                    this.params.uploadLiveData.k(ZDGCEndChat.DELETE)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // In other modes the input must be a Boolean; false does nothing.
                if (input as Boolean) {
                    ChatPreferences.reinitVisibility.j(true)
                    if (ChatPreferences.reinitVisibility.d() == true) {
                        // The category fetch task starts only if reinitVisibility reports true
                        // after being given true.
                        K_2.n(this.params.scope, this.params.ioDispatcher, null, CategoriesFetchFailureCallback(this.params, null, 1), 2)
                    }
                    // endChatVisibility is given false whether or not the fetch task was launched.
                    ChatPreferences.endChatVisibility.j(false)
                }
            }
        }
    }
}
