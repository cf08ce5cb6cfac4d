/*
 * Handles a thumbs-up or thumbs-down tap on an article rating row. It thanks the user, locks the
 * buttons and sends one RateArticle action that carries the chat's session and message ids.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.util.ZDResourceUtil

class RatingClickListener(
    val holder: RatingViewHolder,
    val chat: Chat,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind 0 means the up button, and every other value is treated as down.
        when (kind) {
            0 -> {
                holder.helpText.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.THANKS_FOR_RATING)
                // The opposite button is disabled and the tapped one is made unclickable but
                // selected, so after one tap neither button can send a second rating for this row.
                holder.downButton.isClickable = false
                holder.downButton.isEnabled = false
                v.isClickable = false
                v.isSelected = true
                val rating: String = "up"
                mapOf("rating" to rating)
                holder.actionListener.onAction(
                    ZDChatAction.RateArticle(
                        sessionId = chat.sessionId,
                        messageId = chat.messageId,
                        rating = rating
                    )
                )
            }

            else -> {
                holder.helpText.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.THANKS_FOR_RATING)
                // Mirror of the up branch with the buttons swapped: the up button is disabled and
                // the rating sent is "down".
                holder.upButton.isClickable = false
                holder.upButton.isEnabled = false
                v.isClickable = false
                v.isSelected = true
                val rating: String = "down"
                mapOf("rating" to rating)
                holder.actionListener.onAction(
                    ZDChatAction.RateArticle(
                        sessionId = chat.sessionId,
                        messageId = chat.messageId,
                        rating = rating
                    )
                )
            }
        }
    }
}
