/*
 * Coroutine step that moves focus onto a CustomWebView and asks the system to show the soft
 * keyboard, and does nothing when showKeyboard is false.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import app.webview2.CustomWebView
import compat.ViewFocusCompat
import focus.FocusController
import kotlinx.coroutines.CoroutineScope

class FocusAndShowKeyboardAction(
    val showKeyboard: Boolean,
    val view: CustomWebView,
    val callback: FocusController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showKeyboard) {
            val view = this.view
            // Focus is dropped and touch focus is disabled first, so the requests below start from
            // an unfocused view. The callback is notified after each phase.
            view.clearFocus()
            // suspendFocus and resumeFocus run only on API 26 and higher, and older devices get
            // the focusable-in-touch toggling alone.
            if (Build.VERSION.SDK_INT >= 26) {
                ViewFocusCompat.suspendFocus(view)
            }
            view.isFocusableInTouchMode = false
            this.callback.notifyFocusChanged()
            if (Build.VERSION.SDK_INT >= 26) {
                ViewFocusCompat.resumeFocus(view)
            }
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.requestFocusFromTouch()
            view.focusContent()
            view.focusContent()
            view.requestFocus()
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, 0)
            this.callback.notifyFocusChanged()
        }
    }
}
