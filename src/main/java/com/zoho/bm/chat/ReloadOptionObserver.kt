/*
 * Shows or hides two views together from an observed Boolean. Both become visible only when the
 * value is true and ChatUiState.isSending holds false. Otherwise both are set to GONE.
 */
package com.zoho.bm.chat

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.zoho.bm.chat.util.ChatUiState

internal const val POPUP_CHECK_CONNECTED = 0

/**
 * Shows the more-options popup's reload entry and its divider together (the POPUP_CHECK_CONNECTED
 * kind).
 */
internal class ReloadOptionObserver(private val target: Any?, private val secondaryTarget: Any?) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        val layout = target as LinearLayout?
        val textView = secondaryTarget as View?
        (value as Boolean).let {
            // A null isSending value fails the == false check, so both views stay hidden until
            // sending is known to be false.
            if (it && ChatUiState.isSending.value == false) {
                layout?.visibility = View.VISIBLE
                textView?.visibility = View.VISIBLE
            } else {
                layout?.visibility = View.GONE
                textView?.visibility = View.GONE
            }

        }
    }
}
