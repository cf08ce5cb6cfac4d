/*
 * Turns a user's press on a selection row's compound button into a chat action for the holder's
 * action listener. The type chosen at construction decides which holder class the holder is cast
 * to. Each branch then reads that holder's layout, chatLayout and actionListener, so those must be
 * set before a press arrives. Messages whose chat sessionId is CUSTOM_FLOW send
 * CustomFlowSelection with the flowId taken from the layout's JSON content. All others send
 * ButtonSelection with the session and message ids from ChatAdapterUtils, the layout id and the
 * chatLayout's selected state.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.util.ZDUtil

// type picks the holder: 0 media selection, 1 image selection, otherwise selection holder
class LayoutCheckedChangeListener(
    val holder: RecyclerView.ViewHolder,
    val messageModel: NewChatModel,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {


    /**
     * The reported state comes from chatLayout.isSelected at the moment of the press, not from the
     * isChecked argument. A null button throws NullPointerException at the !! in whichever branch
     * runs.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {

            0 -> {

                // only user presses trigger an action, not programmatic changes
                if (button!!.isPressed) {
                    // Throws ClassCastException if type 0 is paired with any holder other than
                    // MediaSelectionHolder. The !! throws if layout is still null.
                    val selectionLayout = (holder as MediaSelectionHolder).layout!!
                    val chatLayout = (holder as MediaSelectionHolder).chatLayout!!
                    val actionListener = (holder as MediaSelectionHolder).actionListener

                    if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {
                        // When safeParseJson returns null, the elvis supplies an empty flowId. A
                        // parsed object without a flowId key also yields an empty string through
                        // optString.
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
                        // Example: a press on a row whose layout id is "a1" and whose chatLayout
                        // is selected sends ButtonSelection(session, message, "a1", true).
                        actionListener.onAction(
                            ZDChatAction.ButtonSelection(
                                ChatAdapterUtils.getSessionId(messageModel), ChatAdapterUtils.messageIdOf(messageModel),
                                selectionLayout.id, chatLayout.isSelected
                            )
                        )
                    }
                }
            }

            1 -> {

                if (button!!.isPressed) {
                    // The holder must be an ImageColumnHolder with layout and chatLayout set, or
                    // these lines throw.
                    val selectionLayout = (holder as ImageColumnHolder).layout!!
                    val chatLayout = (holder as ImageColumnHolder).chatLayout!!
                    val actionListener = (holder as ImageColumnHolder).actionListener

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
            }


            else -> {
                // Every type other than 0 and 1, including negative values, lands here, so the
                // holder must then be a SelectionViewHolder.
                if (button!!.isPressed) {
                    val selectionLayout = (holder as SelectionViewHolder).layout!!
                    val chatLayout = (holder as SelectionViewHolder).chatLayout!!
                    val actionListener = (holder as SelectionViewHolder).actionListener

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
            }
        }
    }
}
