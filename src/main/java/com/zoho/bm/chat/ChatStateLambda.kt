/*
 * Reacts to each chat state value passed in as a function argument by changing the owner
 * fragment's views and its child fragments. A ChatScreen hides the progress bar and chat layout.
 * It then publishes the session and app id as the "chat" fragment result and either places a new
 * ChatFragment under the tag "chatTag" or shows the one already there. A WelcomeScreen only
 * reveals the chat layout. Every other state shows the progress bar and hides any existing
 * "chatTag" fragment, which a later ChatScreen shows again.
 */
package com.zoho.bm.chat

import android.view.View

import androidx.fragment.app.Fragment

import androidx.core.os.bundleOf

import com.zoho.desk.conversation.chat.view.ChatFragment

/**
 * Holds the owner strongly and reads its views, child fragment manager and id fields on every
 * call, so the owner must be attached when invoked.
 */
internal class ChatStateLambda(private val owner: AttachmentChatFragment) :
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // The value must be a non-null ChatItem; any other value makes this cast throw before any
        // view changes.
        val item = value as ChatItem
        when (item) {
            is ChatScreen -> {
                owner.progressBar?.visibility = View.GONE
                owner.chatLayout?.visibility = View.GONE
                val fragmentManager = owner.childFragmentManager

                val fragmentTransaction = fragmentManager.beginTransaction()

                val sessionId = item.session.sessionId
                // For example, useBot true with botId "b1" gives appId "b1"; useBot false gives
                // flowId instead.
                val appId = if (owner.useBot) owner.botId else owner.flowId
                // The tag lookup decides between creating the fragment and reusing it; the same
                // tag is passed to replace below so this lookup finds it next time.
                if (owner.childFragmentManager.findFragmentByTag("chatTag") == null) {
                    // Both branches post the same "chat" result on the child manager, so a reused
                    // fragment also receives the current session and app id.
                    owner.childFragmentManager.setFragmentResult(
                        "chat",
                        bundleOf(
                            "sessionId" to sessionId,
                            "appId" to appId,
                        )
                    )
                    val chatFlowFragment: Fragment =
                        ChatFragment.newInstance(sessionId, appId)!!
                    fragmentTransaction.replace(R.id.chat_area, chatFlowFragment, "chatTag")
                } else {
                    owner.childFragmentManager.setFragmentResult(
                        "chat",
                        bundleOf(
                            "sessionId" to sessionId,
                            "appId" to appId,
                        )
                    )
                    val chatFlowFragment: ChatFragment =
                        owner.childFragmentManager.findFragmentByTag("chatTag") as ChatFragment
                    // Show undoes the hide done in the else branch for non-chat states.
                    fragmentTransaction.show(chatFlowFragment)
                }

                // Nothing added, replaced or shown takes effect until this commit.
                fragmentTransaction.commit()
            }

            is WelcomeScreen -> {
                owner.chatLayout?.visibility = View.VISIBLE
            }

            else -> {
                owner.progressBar?.visibility = View.VISIBLE
                val fragmentManager = owner.childFragmentManager

                val fragmentTransaction = fragmentManager.beginTransaction()
                // With no "chatTag" fragment present, an empty transaction is committed.
                if (owner.childFragmentManager.findFragmentByTag("chatTag") != null) {
                    val chatFlowFragment: ChatFragment =
                        owner.childFragmentManager.findFragmentByTag("chatTag") as ChatFragment
                    fragmentTransaction.hide(chatFlowFragment)
                }


                fragmentTransaction.commit()
            }
        }
    }
}
