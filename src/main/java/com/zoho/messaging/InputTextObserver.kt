package com.zoho.messaging

import android.widget.EditText
import androidx.lifecycle.Observer

/**
 * Keeps BotChatFragment's text box on the view model's input text (statusLiveData): a cleared input after a
 * send empties the box. Only a differing text is set, so typing does not loop back into the box.
 */
class InputTextObserver(private val chatBox: EditText) : Observer<String> {
    override fun onChanged(value: String) {
        if (chatBox.text.toString() != value) {
            chatBox.setText(value)
        }
    }
}
