package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.holder.columnholder.StrokedButtonHolder
import com.zoho.desk.conversation.util.ZDUtil

/** Reports the stroked card button as a button or custom-flow selection. */
class StrokedButtonClickListener(val target: StrokedButtonHolder) : View.OnClickListener {
  override fun onClick(view: View?) {
      (target as StrokedButtonHolder).let { holder -> var model=holder.model!!; var layout=holder.layout!!; var chatLayout=holder.chatLayout!!; var actionListener=holder.actionListener
        // Custom-flow sessions send the flowId from the layout content, falling back to "" when
        // the content doesn't parse or has no flowId. All other sessions send a plain button
        // selection.
        actionListener.onAction(if(model.message.chat.sessionId=="CUSTOM_FLOW"){var json=ZDUtil.safeParseJson(layout.content); var id=json?.optString("flowId")
          ZDChatAction.CustomFlowSelection("sessionId","1",id?:"",chatLayout.isSelected)} else {ZDChatAction.ButtonSelection(ChatAdapterUtils.getSessionId(model),ChatAdapterUtils.messageIdOf(model),layout.id,chatLayout.isSelected)}) }
  }
}
