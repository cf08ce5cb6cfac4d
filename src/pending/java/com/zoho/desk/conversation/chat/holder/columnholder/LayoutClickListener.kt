package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUtil


// type picks the target: 0 media selection, 1 detail layout, 2 selection holder, 3 skip button
class LayoutClickListener private constructor(
    val type: Int,
    val owner: Any,
    val messageModel: NewChatModel,
    val target: Any,
    val isReply: Boolean,
) : View.OnClickListener {

    /**
     * The holder must match the class that onClick casts to for the given type: 0
     * MediaSelectionHolder, 1 DetailLayoutHolder, 2 SelectionViewHolder. Otherwise
     * ClassCastException is thrown. Types above 2 need the skip-button constructor.
     */
    constructor(
        holder: RecyclerView.ViewHolder,
        messageModel: NewChatModel,
        layout: Layout,
        isReply: Boolean,
        type: Int,
    ) : this(type, holder, messageModel, layout, isReply)


    /**
     * Skip-button form. The type is fixed at 3, so onClick takes the else branch with the listener
     * as owner and the button as target.
     */
    constructor(
        messageModel: NewChatModel,
        isReply: Boolean,
        button: MaterialButton,
        actionListener: ZDChatActionsInterface,
    ) : this(3, actionListener, messageModel, button, isReply)


    /**
     * Media selection form, with the type fixed at 0.
     */
    constructor(
        layout: Layout,
        holder: MediaSelectionHolder,
        isReply: Boolean,
        messageModel: NewChatModel,
    ) : this(0, holder, messageModel, layout, isReply)


    /**
     * For example, a holder at adapter position 4 reports position 3 when isReply is true, and 4
     * otherwise.
     */
    override fun onClick(view: View) {
        // the flag also shifts the adapter position by one
        val offset = if (isReply) 1 else 0
        when (type) {

            0 -> {


                mapOf(
                    kotlin.Pair(
                        "type",
                        (target as Layout).type
                    ),
                    kotlin.Pair(
                        "position",
                        (owner as MediaSelectionHolder).absoluteAdapterPosition - offset
                    ),
                    kotlin.Pair("isClickable", messageModel.isClickable)
                )

                // These reads throw if the holder's layout or chatLayout is still null at click
                // time.
                val selectionLayout = (owner as MediaSelectionHolder).layout!!
                val chatLayout = (owner as MediaSelectionHolder).chatLayout!!
                val actionListener = (owner as MediaSelectionHolder).actionListener


                // CUSTOM_FLOW chats send the flowId taken from the layout content. Missing content
                // or a missing key sends an empty id.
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
                    // Reports chatLayout.isSelected as stored at click time, not a flipped value.
                    actionListener.onAction(
                        ZDChatAction.ButtonSelection(
                            ChatAdapterUtils.getSessionId(messageModel), ChatAdapterUtils.messageIdOf(messageModel),
                            selectionLayout.id, chatLayout.isSelected
                        )
                    )

                }
            }

            1 -> {


                // Types 1 and 2 send two actions per click: the detail view first, then the
                // selection.
                val actionListener = (owner as DetailLayoutHolder).actionListener
                actionListener.onAction(
                    ZDChatAction.OpenDetailView(
                        ChatAdapterUtils.getSessionId(messageModel),
                        ChatAdapterUtils.messageIdOf(messageModel),
                        (target as Layout).type,
                        (owner as DetailLayoutHolder).absoluteAdapterPosition - offset,
                        messageModel.isClickable
                    )
                )

                val selectionLayout = (owner as DetailLayoutHolder).layout!!
                val chatLayout = (owner as DetailLayoutHolder).chatLayout!!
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

                    actionListener.onAction(
                        ZDChatAction.ButtonSelection(
                            ChatAdapterUtils.getSessionId(messageModel), ChatAdapterUtils.messageIdOf(messageModel),
                            selectionLayout.id, chatLayout.isSelected
                        )
                    )
                }
            }

            else -> {
                // Every type other than 0, 1 or 2 ends here. It needs owner to be a
                // ZDChatActionsInterface and target to be a MaterialButton.
                ZDSkipUtil.onSkipButtonClicked(
                    messageModel = messageModel,
                    isReply = isReply,
                    button = target as MaterialButton,
                    actionListener = owner as ZDChatActionsInterface,
                    view = view
                )
            }
        }
    }
}
