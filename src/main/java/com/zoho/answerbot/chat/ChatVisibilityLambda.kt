/*
 * Shows or hides the host fragment's tagged child ChatFragment whenever a chat item is emitted. A
 * ChatScreen hides the progress bar, posts the session id and app id as a "chat" fragment result,
 * then adds or re-shows the chat fragment. Any other value, including null, shows the progress bar
 * and hides the fragment if it exists.
 */
package com.zoho.answerbot.chat

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.desk.conversation.chat.view.ChatFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChatVisibilityLambda(private val host: ChatAttachmentFragment) : Function1<Any?, Unit>,
    Lambda<Unit>(1) {

    @Suppress("CheckResult")
    override fun invoke(value: Any?) {
        val chatItem = value as ChatItem?
        if (chatItem is ChatScreen) {
            host.progressBar?.visibility = View.GONE
            val fm = host.childFragmentManager
            val ft = fm.beginTransaction()
            // Bot mode uses botId as the app id and otherwise uses flowId. The same value goes
            // into the result bundle and into the new fragment.
            val appID = if (host.isBotMode) host.botId else host.flowId
            // The tag lookup stops a second ChatScreen emission from adding a duplicate
            // ChatFragment. In that case the existing fragment is shown and only the fragment
            // result is refreshed.
            if (host.childFragmentManager.findFragmentByTag("chatTag") == null) {
                host.childFragmentManager.setFragmentResult(
                    "chat", bundleOf(
                        "sessionId" to chatItem.session.sessionId,
                        "appId" to appID
                    )
                )
                val fragment =
                    ChatFragment.newInstance(chatItem.session.sessionId, appID)
                ft.add(
                    R.id.chat_area,
                    fragment!!,
                    "chatTag",
                    )
            } else {
                host.childFragmentManager.setFragmentResult(
                    "chat", bundleOf(
                        "sessionId" to chatItem.session.sessionId,
                        "appId" to appID
                    )
                )
                val fragment = host.childFragmentManager.findFragmentByTag("chatTag")!! as ChatFragment
                ft.show(fragment)
            }
            ft.commit()
        } else {
            host.progressBar?.visibility = View.VISIBLE
            val fm = host.childFragmentManager
            val ft = fm.beginTransaction()
            if (host.childFragmentManager.findFragmentByTag("chatTag") != null) {
                val fragment =
                    host.childFragmentManager.findFragmentByTag("chatTag")!! as ChatFragment
                ft.hide(fragment)
            }
            ft.commit()
        }
    }
}
