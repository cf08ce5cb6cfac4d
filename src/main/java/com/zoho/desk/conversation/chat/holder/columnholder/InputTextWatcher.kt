/*
 * Turns each edit of a column's input box into a UserInput action for the bound message, reading
 * the holder's current bindings at the moment of each change.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.text.Editable
import android.text.TextWatcher
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.pojo.Layout

class InputTextWatcher(
    val holder: InputViewHolder,
    val chatModel: NewChatModel,
    val layout: Layout
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing is sent once the message is no longer clickable, and this throws if the holder
        // has no chatModel.
        if (!holder.chatModel!!.isClickable) {
            return
        }
        val currentHolder = holder
        val actionListener = currentHolder.actionListener

        // Text equal to the value already stored for this layout is skipped, so setting the box to
        // its stored value sends no action.
        if (currentHolder.chatLayout?.value == s.toString()) return

        val map = mapOf(
            "layoutId" to (currentHolder.layout?.id ?: ""),
            "value" to s.toString()
        )

        actionListener.onAction(
            ZDChatAction.UserInput(
                ChatAdapterUtils.getSessionId(chatModel),
                ChatAdapterUtils.messageIdOf(chatModel),
                layout.id,
                if (s != null && s.isNotBlank()) s.trim().toString() else s.toString()
            )
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
