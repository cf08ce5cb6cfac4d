/*
 * When the holder's file exists, a tap opens it in the detail view with the message's attachment;
 * when the file does not exist, the tap does nothing.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.util.ZDUtil

/** Opens the downloaded file of an attachment row in its preview. */
class AttachmentOpenClickListener(val target: AttachmentHolder) : View.OnClickListener {
  override fun onClick(view: View?) {
      (target as AttachmentHolder).let { holder -> var file=holder.getFile(); if(file.exists()){ var attachment=ZDAttachmentUtil.getAttachment(holder.messageModel.message); ZDUtil.openDetailView(holder.itemView.context, file, attachment) } }
  }
}
