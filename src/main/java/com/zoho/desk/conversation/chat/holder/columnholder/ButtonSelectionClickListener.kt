/*
 * Sends the tapped selection button's state to the holder's action listener, choosing the action
 * by session id. CUSTOM_FLOW sends a custom-flow selection built from the layout's flowId, and
 * other sessions send a button selection.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.holder.columnholder.ButtonSelectionHolder
import com.zoho.desk.conversation.util.ZDUtil

/** Reports the tapped selection button as a selection of the message. */
class ButtonSelectionClickListener(
    val target: ButtonSelectionHolder,
    val payload: NewChatModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = target as ButtonSelectionHolder
        val messageModel = payload as NewChatModel

        // Both holder fields must be bound when the click arrives, or the !! throws and nothing is
        // reported.
        val layout = holder.layout!!
        val chatLayout = holder.chatLayout!!
        // chatLayout.isSelected is sent exactly as read, and no toggling happens in this listener.
        val actionListener = holder.actionListener
        // There is no pressed-state check, so every click is reported.
        if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {
            // optString yields "" when the key is absent, and the elvis covers content that does
            // not parse.
            val flowId = ZDUtil.safeParseJson(layout.content)?.optString("flowId") ?: ""
            actionListener.onAction(
                ZDChatAction.CustomFlowSelection("sessionId", "1", flowId, chatLayout.isSelected)
            )
        } else {
            // The session and message ids come from the model's chat via ChatAdapterUtils.
            actionListener.onAction(
                ZDChatAction.ButtonSelection(
                    ChatAdapterUtils.getSessionId(messageModel),
                    ChatAdapterUtils.messageIdOf(messageModel),
                    layout.id,
                    chatLayout.isSelected
                )
            )
        }
    }
}
