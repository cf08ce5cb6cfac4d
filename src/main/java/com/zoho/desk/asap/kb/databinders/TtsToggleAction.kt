/*
 * Calls togglePlayAndPause on the ArticleDetailsBinder with both flags false and its uiHandler;
 * every variant makes this identical call.
 */
package com.zoho.desk.asap.kb.databinders

class TtsToggleAction(private val binder: ArticleDetailsBinder, private val variant: Int) : (() -> Unit) {
    override fun invoke() {
        when (variant) {
            0 -> binder.togglePlayAndPause(false, false, binder.uiHandler)
            else -> binder.togglePlayAndPause(false, false, binder.uiHandler)
        }
    }
}
