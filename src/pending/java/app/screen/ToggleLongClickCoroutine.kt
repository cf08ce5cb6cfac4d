package app.screen

import app.ui.binding.ActionHolder
import app.webview.WebViewLongClickListener
import app.webview2.CustomWebView

class ToggleLongClickCoroutine(private val caseIndex: Int,
                               private val enabled: Boolean,
                               private val target: Any) {
    /**
     * caseIndex 0 needs an ActionHolder target; any other value needs a CustomWebView, or the cast
     * throws.
     */
    suspend operator fun invoke() {
        when (caseIndex) {
                0 -> {
                    (target as ActionHolder).setFlag(enabled)

                }
                else -> {
                    (target as CustomWebView).setOnLongClickListener(WebViewLongClickListener(enabled))

                }
            }
    }

}
