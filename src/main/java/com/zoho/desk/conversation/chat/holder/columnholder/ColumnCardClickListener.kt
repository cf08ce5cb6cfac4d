/*
 * Sends a pressed card option's state through the holder's action listener. A CUSTOM_FLOW session
 * sends a custom-flow selection with the content's flowId, and other sessions send a button
 * selection. chatModel, layout and chatLayout must all be bound.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardHolder
import com.zoho.desk.conversation.util.ZDUtil

/** Reports the pressed card option as a button or custom-flow selection. */
internal class ColumnCardClickListener(val target: ColumnCardHolder) : View.OnClickListener {
  /**
   * A click whose view is not in the pressed state sends nothing, and a null view throws.
   */
  override fun onClick(view: View?) {
      (target as ColumnCardHolder).let { holder ->
           if (view!!.isPressed) { var model = holder.chatModel!!; var layout = holder.layout!!; var chatLayout = holder.chatLayout!!; var actionListener = holder.actionListener
             // The action is chosen inside the single onAction call. Content {"flowId":"x"} gives
             // "x", and unparseable content gives "".
             actionListener.onAction(if (model.message.chat.sessionId == "CUSTOM_FLOW") { var json = ZDUtil.safeParseJson(layout.content); var id = json?.optString("flowId")
               ZDChatAction.CustomFlowSelection("sessionId", "1", id ?: "", chatLayout.isSelected) } else { ZDChatAction.ButtonSelection(ChatAdapterUtils.getSessionId(model), ChatAdapterUtils.messageIdOf(model), layout.id, chatLayout.isSelected) }) } }
  }
}
