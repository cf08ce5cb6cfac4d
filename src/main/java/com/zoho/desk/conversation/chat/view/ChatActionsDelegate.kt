/*
 * Receives chat actions from the list on behalf of ChatFragment. onAction first does work local to
 * the fragment: it hides the keyboard on skip or submit, and it starts the carousel activity for
 * detail views. It then forwards every action to the host held in chatInteractionInterface. Data
 * fetches and custom holder requests go straight to that host. When no host implements the
 * interface, these calls do nothing and getCustomHolder returns null.
 */
package com.zoho.desk.conversation.chat.view

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.carousel.ZDCarouselActivity
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDUIUtil

class ChatActionsDelegate(private val fragment : ChatFragment) : ZDChatActionsInterface
{
    override fun onAction(chatAction: ZDChatAction) {
        if (chatAction is ZDChatAction.SkipMessage || chatAction is ZDChatAction.SubmitAction) {
            // Moves focus to a hidden field so the keyboard can be closed
            val editText = fragment.view?.findViewById<EditText>(R.id.dummy)
            editText?.apply {
                requestFocus()
                ZDUIUtil.closeKeyBoard(this)
            }
        }
        // A media column's detail view opens the carousel of the message's layouts of that type.
        if (chatAction is ZDChatAction.OpenDetailView) {
            // A detached fragment has no context, so nothing is launched.
            fragment.context?.let { context ->
                val intent = Intent(context, ZDCarouselActivity::class.java)
                // The carousel gets the message id, layout type, start position and clickability
                // as plain extras under these keys.
                intent.putExtra("messageId", chatAction.messageId)
                intent.putExtra("type", chatAction.type)
                intent.putExtra("position", chatAction.position)
                intent.putExtra("isClickable", chatAction.isClickable)
                context.startActivity(intent)
            }
        }
        // This runs after the local handling for every action type, including the two above.
        fragment.chatInteractionInterface?.onAction(chatAction)
    }

    override fun onDataFetch(
        chatQuery: ZDChatQuery,
        callback: (ZDChatData) -> Unit
    ) {
        // The callback is passed on unchanged. Without a host it is never invoked.
        fragment.chatInteractionInterface?.onDataFetch(chatQuery, callback)
    }

    override fun getCustomHolder(
        parent: ViewGroup,
        viewType: Int,
        actionListeners: ZDChatActionsInterface
    ): RecyclerView.ViewHolder? {
        // A null result comes back both when there is no host and when the host returns null.
        return fragment.chatInteractionInterface?.getCustomHolder(parent, viewType, actionListeners)
    }
}
