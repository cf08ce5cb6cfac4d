/*
 * Swaps a host fragment between a loading view and an embedded chat view as chat states arrive. A
 * ChatScreen state hides the progress bar, publishes the session id and app id as a "chat"
 * fragment result, then either adds a new ChatFragment under the "chatTag" tag or shows the one
 * already there. Any other state shows the progress bar and hides the tagged fragment if it
 * exists. In every branch that finds or creates the fragment, the host's chatFragment field is
 * pointed at it, so the host and this callback share one reference.
 */
package com.zoho.gc.chat

import android.view.View

import androidx.core.os.bundleOf

import com.zoho.desk.conversation.chat.view.ChatFragment

public class ChatStateCallback(val context: BaseChatFragment) :
    Function1<ChatState, kotlin.Unit> {
    override fun invoke(chatState: ChatState): kotlin.Unit {
        if (chatState is ChatScreen) {
            context.progressBar?.visibility = View.GONE
            val fragmentManager = context.childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // The app id is the bot id when the host uses a bot, otherwise the flow id; the same
            // value goes into the fragment result and into the new fragment.
            val appId = if (context.useBot) context.botId else context.flowId

            // The tag lookup chooses between creating the chat fragment once and reusing it, so
            // repeated ChatScreen states do not stack duplicate fragments in chat_area.
            if (context.childFragmentManager.findFragmentByTag("chatTag") == null) {
                context.childFragmentManager.setFragmentResult(
                    "chat",
                    bundleOf(
                        Pair("sessionId", chatState.session.sessionId),
                        Pair("appId", appId)
                    )
                )
                context.chatFragment = ChatFragment.Companion.newInstance(
                    chatState.session.sessionId,
                    appId
                )
                transaction.add(
                    R.id.chat_area,
                    context.chatFragment!!,
                    "chatTag"
                )
            } else {
                context.childFragmentManager.setFragmentResult(
                    "chat",
                    bundleOf(
                        Pair(
                            "sessionId",
                            chatState.session.sessionId
                        ), Pair("appId", appId)
                    )
                )
                context.chatFragment =
                    context.childFragmentManager.findFragmentByTag("chatTag") as ChatFragment
                transaction.show(
                    context.chatFragment!!
                )
            }
            transaction.commit()
        } else {
            // Non-chat states leave the fragment attached but hidden, so a later ChatScreen state
            // can show the same instance again.
            context.progressBar?.visibility = View.VISIBLE
            val fragmentManager = context.childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (context.childFragmentManager.findFragmentByTag("chatTag") != null) {
                context.chatFragment =
                    context.childFragmentManager.findFragmentByTag("chatTag") as ChatFragment
                transaction.hide(
                    context.chatFragment!!
                )
            }
            transaction.commit()
        }
        return kotlin.Unit
    }
}
