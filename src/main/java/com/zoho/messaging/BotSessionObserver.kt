/*
 * Mirrors the chat's InputType onto BotChatFragment's input row. ENTER_INPUT enables the text box
 * and attach button, sets the typing placeholder and shows send only when there is text. Every
 * other value, null included, shows the disabled-message hint, disables the box, hides send and
 * makes attach unclickable.
 */
package com.zoho.messaging

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zoho.bm.chat.InputType
import com.zoho.desk.conversation.util.ZDResourceUtil

/**
 * Enables or disables BotChatFragment's text box as the chat's input type says.
 */
class BotSessionObserver(
    private val chatBox: EditText,
    private val attachButton: ImageView?,
    private val sendButton: ConstraintLayout
) : Observer<InputType?> {
    /**
     * A null value goes to the else branch, the same as any non-ENTER_INPUT type.
     */
    override fun onChanged(value: InputType?) {
        val type = value
        if (type == InputType.ENTER_INPUT) {
            chatBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER))
            chatBox.setClickable(true)
            chatBox.setEnabled(true)
            if (attachButton != null) {
                attachButton.visibility
                attachButton.setClickable(true)
                attachButton.setEnabled(true)
            }
            // Send shows only when the trimmed text is non-empty. For example, "  " trims to
            // length 0, so send is GONE; " hi" trims to "hi", so it is VISIBLE.
            sendButton.visibility = if (chatBox.text.trim().length > 0) View.VISIBLE else View.GONE
        } else {
            if (type == InputType.TAP_TO_CHAT) {
                chatBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_DISABLED))
                chatBox.setClickable(false)
                chatBox.setEnabled(false)
                sendButton.visibility = View.GONE
                if (attachButton != null) {
                    attachButton.setClickable(false)
                }
            } else {
                chatBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_DISABLED))
                chatBox.setClickable(false)
                chatBox.setEnabled(false)
                sendButton.visibility = View.GONE
                if (attachButton != null) {
                    attachButton.setClickable(false)
                }
            }
        }
    }
}
