/*
 * Reacts to each edit of the message box. It caps the box at six lines and enables the container
 * when there is any text. It shows the container once the trimmed length reaches the view model's
 * message limit, and mirrors the raw text into input_text.
 */
package com.zoho.answerbot

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

internal class InputTextWatcher(
    private val editText: EditText,
    private val container: ConstraintLayout,
    private val host: AnswerBotChatFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.maxLines = 6
        val isNotEmpty = s != null && s.length > 0
        // Uses the untrimmed length, so spaces alone enable the container.
        container.isEnabled = isNotEmpty
        val textLength = s?.trim()?.length ?: 0
        // The !! throws if host.viewModel is still null, so edits must only arrive after
        // ChatViewModelLoader has set it.
        val limit = host.viewModel?.messageLimit!!
        // Example: with a limit of 100, "  abc " trims to 3, so the container is GONE.
        container.visibility = if (textLength >= limit) View.VISIBLE else View.GONE
        host.viewModel?.input_text?.value = s?.toString() ?: ""
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
