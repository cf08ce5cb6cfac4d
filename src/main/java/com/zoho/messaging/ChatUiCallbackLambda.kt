/*
 * Handles callbacks from a BotChatFragment, with the variant choosing the action: 0 takes a
 * Message and shows its knowledge-base text through the ASAP hook, 1 takes a Boolean for the
 * progress bar, and any other variant reacts to a session-expired signal. The argument is cast
 * unchecked, so a value of the wrong type for the variant throws ClassCastException.
 */
package com.zoho.messaging

import android.view.View
import android.widget.Toast
import com.zoho.bm.chat.util.clearBotData
import com.zoho.bm.chat.util.ZDGCSessionInfo
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil

class ChatUiCallbackLambda(private val fragment: BotChatFragment, private val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        when (variant) {
            0 -> {
                val kbMsg: Message = it as Message
                val chat = kbMsg.chat
                val contentJson = ZDUtil.safeParseJson(chat.typeObject)
                if (contentJson != null) {
                    if (contentJson.has("message")) {
                        // Only one trailing newline is removed, so "Hi\n\n" becomes "Hi\n".
                        val content: String? = contentJson.optString("message")
                            ?.removeSuffix("\n")
                        val content1 = content ?: ""
                        // Both the hook lookup here and the data clear below use botId when the
                        // fragment uses a bot, and otherwise flowId.
                        val asapHook = ZInternalUtil.getASAPHook(if (fragment.useBot) fragment.botId else fragment.flowId)
                        val activity = fragment.requireActivity()
                        asapHook.showKbDetails(activity, content1)
                    }
                }
            }
            1 -> {
                val show = it as Boolean
                fragment.progressBar?.setVisibility(if (!show) View.GONE else View.VISIBLE)
            }
            else -> {
                // Values other than SESSION_EXPIRED are ignored.
                if (it == ZDGCSessionInfo.SESSION_EXPIRED) {
                    clearBotData(fragment.requireContext(), if (fragment.useBot) fragment.botId else fragment.flowId,
                        object : ZDChatCallback.ZDClearDataCallback {
                            override fun onSuccess() {
                            }

                            override fun onFailed(e: Exception) {
                            }
                        })
                    // The toast appears as soon as the clear starts, not after its callback fires.
                    Toast.makeText(fragment.context, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SESSION_EXPIRED), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
