/*
 * Turns a tap on an attachment row into an upload action or an upload cancel, chosen by kind; any
 * other kind does nothing. The holder and the two layouts are kept as Any and cast back to their
 * real types only when the tap arrives.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout

/**
 * The upload listener takes the kind (0 upload, 1 cancel) with the holder, Layout and ChatLayout.
 */
class AttachmentClickListener : View.OnClickListener {

    val target: Any
    val second: Any?
    val third: Any?
    val forType: String
    val kind: Int

    constructor(target: AttachmentUploadHolder, second: Layout, third: ChatLayout, forType: String, kind: Int) {
        this.target = target
        this.second = second
        this.third = third
        this.forType = forType
        this.kind = kind
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as AttachmentUploadHolder
                // The session and message ids come from the holder's bound chat model, so this
                // throws if the holder has no model yet.
                val chat = holder.chatModel!!.message.chat
                holder.actionListener.onAction(ZDChatAction.UploadFile(
                    chat.sessionId,
                    chat.messageId,
                    forType
                ))
            }
            1 -> {
                val holder = target as AttachmentUploadHolder
                holder.cancelUpload(second as Layout, third as ChatLayout, forType)
            }

        }
    }
}
