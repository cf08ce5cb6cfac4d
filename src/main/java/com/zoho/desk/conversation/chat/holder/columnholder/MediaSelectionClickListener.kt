package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.holder.columnholder.MediaSelectionHolder
import com.zoho.desk.conversation.util.ZDUtil

/** Reports the media option the user pressed as a selection of the message. */
class MediaSelectionClickListener(
    val target: MediaSelectionHolder,
    val payload: NewChatModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = target as MediaSelectionHolder
        val messageModel = payload as NewChatModel

        // Reports only when the view is pressed at click time. A click raised while the
        // view is not pressed sends no action.
        if (view.isPressed) {
            val layout = holder.layout!!
            val chatLayout = holder.chatLayout!!
            val actionListener = holder.actionListener
            // Custom flows report a flow selection built from the layout content. Every
            // other session reports a button selection by session, message and layout id.
            // Branches 4, 7, 8 and 10 follow the same rule.
            if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {
                // flowId falls back to an empty string when the content is not valid JSON
                // or has no flowId key.
                val flowId = ZDUtil.safeParseJson(layout.content)?.optString("flowId") ?: ""
                actionListener.onAction(
                    ZDChatAction.CustomFlowSelection("sessionId", "1", flowId, chatLayout.isSelected)
                )
            } else {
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
}
