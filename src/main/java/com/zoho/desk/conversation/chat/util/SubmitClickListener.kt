package com.zoho.desk.conversation.chat.util

import android.view.View
import android.widget.Button
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDUtil
import org.json.JSONObject

/** Submits the layout message the submit button belongs to. */
class SubmitClickListener(
    @JvmField val objRef1: Button,
    @JvmField val objRef2: NewChatModel,
    @JvmField val objRef3: ZDChatActionsInterface
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val btn = objRef1 as Button
        val messageModel = objRef2 as NewChatModel
        val actionListener = objRef3 as ZDChatActionsInterface

        // The button is disabled before dispatch so repeated taps cannot submit twice. It
        // is never re-enabled here, even when nothing is selected and no action is sent.
        btn.isClickable = false
        val chat = messageModel.message.chat
        if (messageModel.message.chat.sessionId == "CUSTOM_FLOW") {
            // Only the first selected item counts. With none selected, no action is sent.
            val array = messageModel.message.combineLayout()
                .firstOrNull { it.second.isSelected() }
            if (array != null) {
                // Unparseable content or missing keys give empty orgId, flowId and domain,
                // and the submit is still sent.
                val jsonObject: JSONObject? = ZDUtil.safeParseJson(array.first.content)
                val orgId = jsonObject?.optString("orgId") ?: ""
                val flowId = jsonObject?.optString("flowId") ?: ""
                val domain = jsonObject?.optString("domain") ?: ""
                // The literals "sessionId" and "1" are sent as they are, not the chat's
                // own ids.
                actionListener.onAction(
                    ZDChatAction.CustomFlowSubmit("sessionId", "1", flowId, orgId, domain)
                )
            }
        } else {
            actionListener.onAction(
                ZDChatAction.SubmitAction(chat.sessionId, chat.messageId)
            )
        }
    }
}
