/*
 * Starts ZDViewAllActivity for the holder's current message, with its message id and clickable
 * flag as extras.
 */
package com.zoho.desk.conversation.chat.holder

import android.content.Intent
import android.view.View
import com.zoho.desk.conversation.detail.ZDViewAllActivity

/** Opens the view-all screen of a layout message. */
class ViewAllClickListener(
    val target: BaseChatViewHolder,
    val payload: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = target
        // The context comes from the view captured at construction, not from the clicked view,
        // which this local shadows.
        val view = payload as View

        val message = holder.messageModel.message

        val intent = Intent(view.context, ZDViewAllActivity::class.java)
        intent.putExtra("messageId", message.chat.messageId)
        intent.putExtra("isClickable", holder.messageModel.isClickable)
        view.context.startActivity(intent)
    }
}
