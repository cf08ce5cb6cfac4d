package app.screen

import app.ui.binding.RefreshState

class ToggleLongClickCoroutine(private val caseIndex: Int,
                               private val enabled: Boolean,
                               private val target: Any) {
    /**
     * caseIndex 0 needs a RefreshState target (the web view's kind stands in app.webview2.LongClickToggle).
     */
    suspend operator fun invoke() {
        when (caseIndex) {
                0 -> {
                    (target as RefreshState).setFlag(enabled)

                }
            }
    }

}
