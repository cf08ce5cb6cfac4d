/*
 * Reacts to focus changes of a text field. On gain, and only while hasFocused is false, it
 * requests focus, shows the keyboard and moves the cursor to the end of the saved text. On loss it
 * releases the requester, clears focus through the focus manager and hides the keyboard.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class FocusChangeHandler(
    private val hasFocused: MutableState<Boolean>,
    private val requester: FocusRequester,
    private val onGainFocus: SoftwareKeyboardController?,
    private val currentText: MutableState<String?>,
    private val controller: FocusManager,
    private val fieldValue: MutableState<TextFieldValue>
) : (Boolean) -> Unit {
    override fun invoke(gained: Boolean) {
        if (gained) {
            if (!hasFocused.value) {
                requester.requestFocus()
                onGainFocus?.show()
                // Put the cursor after the existing text
                currentText.value?.takeIf { it.isNotEmpty() }?.let { text ->
                    val len = text.length
                    // A collapsed range at the text length, e.g. TextRange(5, 5) for "hello",
                    // places the caret after the last character without selecting anything.
                    fieldValue.value = fieldValue.value.copy(selection = TextRange(len, len))
                }
            }
        } else {
            requester.freeFocus()
            controller.clearFocus()
            onGainFocus?.hide()
        }
    }
}
