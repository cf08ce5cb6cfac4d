package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction

/** Asks the host for more assistance on the ticket prompt's message. */
internal class TicketPromptClickListener(val target: TicketPromptViewHolder) : View.OnClickListener {
  override fun onClick(view: View?) {
      (target as TicketPromptViewHolder).let { h -> h.actionListener.onAction(ZDChatAction.MoreAssistance(h.messageModel.message.chat.sessionId,h.messageModel.message.chat.messageId,"")) }
  }
}
