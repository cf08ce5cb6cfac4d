/*
 * Reports a user's press on a column card's check box to the holder's action listener. Messages in
 * the CUSTOM_FLOW session are sent as a custom-flow selection, and all others as a button
 * selection. In both cases the state sent is chatLayout.isSelected, not the box's isChecked.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.widget.CompoundButton
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.util.ZDUtil

/**
 * Check box of a [ColumnCardHolder]: a press by the user reports the card's selection.
 */
internal class ColumnCardCheckedListener(private val target: ColumnCardHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val cardHolder = this.target
        // Changes to isChecked made in code have no press, so they report nothing.
        if (buttonView!!.isPressed) {
            // The chat model, layout and chat layout must all be set by the time of a press, or
            // the !! throws.
            val chatModel = cardHolder.chatModel!!
            val layoutData = cardHolder.layout!!
            val chatLayout = cardHolder.chatLayout!!
            val actionsInterface = cardHolder.actionListener
            if (chatModel.message.chat.sessionId == "CUSTOM_FLOW") {
                val data = ZDUtil.safeParseJson(layoutData.content)
                // If the content does not parse, or has no flowId, the flow id sent is "".
                val flowId = data?.optString("flowId") ?: ""
                actionsInterface.onAction(
                    ZDChatAction.CustomFlowSelection(
                        "sessionId",
                        "1",
                        flowId,
                        chatLayout.isSelected
                    )
                )
            }
            else{
                // The session and message ids come from the chat model, and the layout id names
                // the card that was pressed.
                actionsInterface.onAction(
                    ZDChatAction.ButtonSelection(
                        ChatAdapterUtils.getSessionId(chatModel),
                        ChatAdapterUtils.messageIdOf(chatModel),
                        layoutData.id,
                        chatLayout.isSelected
                    )
                )
            }
        }
    }
}
