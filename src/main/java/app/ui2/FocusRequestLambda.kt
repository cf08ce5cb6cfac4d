/*
 * Keyboard action callback that requests focus on the held FocusRequester. Every variant value
 * takes the same path, and the action scope is never used.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class FocusRequestLambda(
    val focusRequester: FocusRequester,
    val variant: Int
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(scope: KeyboardActionScope) {
        when (variant) {
            0, 1, 2, 3 -> focusRequester.requestFocus()
            else -> focusRequester.requestFocus()
        }
    }
}
