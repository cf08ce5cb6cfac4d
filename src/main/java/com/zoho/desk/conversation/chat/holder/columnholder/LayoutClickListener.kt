/*
 * Handles taps on a selection row in two steps. Each tap first asks the holder's action listener
 * to open the detail view for the tapped layout. It then reports the row's selection the same way
 * LayoutCheckedChangeListener does, as either a CustomFlowSelection or a ButtonSelection. The
 * private primary constructor stores the holder and layout as Any, and onClick casts them
 * according to type, so the two public constructors are the only ways to build one. The detail
 * position sent is the holder's absolute adapter position, lowered by one when isReply is set. A
 * type outside 0 to 2 makes a tap do nothing.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUtil


// type picks the target: 0 media selection, 1 image selection, 2 selection holder
class LayoutClickListener private constructor(
    val type: Int,
    val owner: Any,
    val messageModel: NewChatModel,
    val target: Any,
    val isReply: Boolean,
) : View.OnClickListener {

    /**
     * The holder must match the class that onClick casts to for the given type: 0
     * MediaSelectionHolder, 1 ImageColumnHolder, 2 SelectionViewHolder. Otherwise
     * ClassCastException is thrown.
     */
    constructor(
        holder: RecyclerView.ViewHolder,
        messageModel: NewChatModel,
        layout: Layout,
        isReply: Boolean,
        type: Int,
    ) : this(type, holder, messageModel, layout, isReply)


    /**
     * Shortcut for MediaSelectionHolder rows: it fixes type at 0, so the casts in the 0 branch
     * always match the holder given.
     */
    constructor(
        layout: Layout,
        holder: MediaSelectionHolder,
        isReply: Boolean,
        messageModel: NewChatModel,
    ) : this(0, holder, messageModel, layout, isReply)


    /**
     * Example: a holder at absolute adapter position 5 with isReply true sends position 4. A
     * holder no longer attached to the adapter reports NO_POSITION (-1), so the position sent is
     * -1 or -2.
     */
    override fun onClick(view: View) {
        // the flag also shifts the adapter position by one
        val offset = if (isReply) 1 else 0
        when (type) {

            // OpenDetailView is sent before the selection action, so the listener receives two
            // actions for every tap. The selection part reads chatLayout.isSelected as it stands
            // at tap time.
            0 -> {


                (owner as MediaSelectionHolder).actionListener.onAction(
                    ZDChatAction.OpenDetailView(
                        ChatAdapterUtils.getSessionId(messageModel),
                        ChatAdapterUtils.messageIdOf(messageModel),
                        (target as Layout).type,
                        (owner as MediaSelectionHolder).absoluteAdapterPosition - offset,
                        messageModel.isClickable
                    )
                )

                // The !! throws NullPointerException if the holder's layout or chatLayout has not
                // been set.
                val selectionLayout = (owner as MediaSelectionHolder).layout!!
                val chatLayout = (owner as MediaSelectionHolder).chatLayout!!
                val actionListener = (owner as MediaSelectionHolder).actionListener


                // The CUSTOM_FLOW check looks at the chat's sessionId, not at the layout. The
                // flowId falls back to an empty string when the content cannot be parsed or has no
                // flowId key.
                if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {
                    val customFlowId =
                        ZDUtil.safeParseJson(selectionLayout.content)?.optString("flowId")
                            ?: ""
                    actionListener.onAction(
                        ZDChatAction.CustomFlowSelection(
                            sessionId = "sessionId",
                            messageId = "1",
                            flowId = customFlowId,
                            selectedState = chatLayout.isSelected
                        )
                    )
                } else {
                    actionListener.onAction(
                        ZDChatAction.ButtonSelection(
                            ChatAdapterUtils.getSessionId(messageModel), ChatAdapterUtils.messageIdOf(messageModel),
                            selectionLayout.id, chatLayout.isSelected
                        )
                    )

                }
            }

            // Same two actions as branch 0 for an ImageColumnHolder. Here the listener is read
            // once and reused for both calls.
            1 -> {


                val actionListener = (owner as ImageColumnHolder).actionListener
                actionListener.onAction(
                    ZDChatAction.OpenDetailView(
                        ChatAdapterUtils.getSessionId(messageModel),
                        ChatAdapterUtils.messageIdOf(messageModel),
                        (target as Layout).type,
                        (owner as ImageColumnHolder).absoluteAdapterPosition - offset,
                        messageModel.isClickable
                    )
                )

                val selectionLayout = (owner as ImageColumnHolder).layout!!
                val chatLayout = (owner as ImageColumnHolder).chatLayout!!
                if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {

                    val customFlowId =
                        ZDUtil.safeParseJson(selectionLayout.content)?.optString("flowId")
                            ?: ""


                    actionListener.onAction(
                        ZDChatAction.CustomFlowSelection(
                            sessionId = "sessionId",
                            messageId = "1",
                            flowId = customFlowId,
                            selectedState = chatLayout.isSelected
                        )
                    )

                } else {


                    actionListener.onAction(
                        ZDChatAction.ButtonSelection(
                            ChatAdapterUtils.getSessionId(messageModel), ChatAdapterUtils.messageIdOf(messageModel),
                            selectionLayout.id, chatLayout.isSelected
                        )
                    )

                }
            }

            // Only the exact value 2 reaches SelectionViewHolder here. Unlike
            // LayoutCheckedChangeListener, other values do not fall through to it, so a tap with
            // them sends nothing.
            2 -> {
                val actionListener = (owner as SelectionViewHolder).actionListener
                actionListener.onAction(
                    ZDChatAction.OpenDetailView(
                        ChatAdapterUtils.getSessionId(messageModel),
                        ChatAdapterUtils.messageIdOf(messageModel),
                        (target as Layout).type,
                        (owner as SelectionViewHolder).absoluteAdapterPosition - offset,
                        messageModel.isClickable
                    )
                )


                // These two reads happen after OpenDetailView has already been sent. A null layout
                // or chatLayout therefore throws after the first action is delivered.
                val selectionLayout = (owner as SelectionViewHolder).layout!!
                val chatLayout = (owner as SelectionViewHolder).chatLayout!!
                if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {
                    val customFlowId =
                        ZDUtil.safeParseJson(selectionLayout.content)?.optString("flowId")
                            ?: ""


                    actionListener.onAction(
                        ZDChatAction.CustomFlowSelection(
                            sessionId = "sessionId",
                            messageId = "1",
                            flowId = customFlowId,
                            selectedState = chatLayout.isSelected
                        )
                    )

                } else {

                    // The selection is reported with the layout's own id plus the session and
                    // message ids derived from the message model.
                    actionListener.onAction(
                        ZDChatAction.ButtonSelection(
                            ChatAdapterUtils.getSessionId(messageModel), ChatAdapterUtils.messageIdOf(messageModel),
                            selectionLayout.id, chatLayout.isSelected
                        )
                    )
                }
            }

        }
    }
}
