package com.zoho.messaging

import android.view.View
import android.widget.ImageView

/**
 * The bm chat's transfer-to-agent icon (stands nowhere: written from BotChatFragment's two calls). Kind 0 follows the
 * host's agent-transfer option (ChatUiState.isChatVisible): shown while true. Kind 1 follows the transfer's state: a
 * chat handed to an agent hides the icon; a transfer that failed makes it tappable again.
 */
class BotBaseObserver(private val icon: ImageView?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> icon?.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> if (value == true) {
                icon?.visibility = View.GONE
            } else {
                icon?.isClickable = true
                icon?.isEnabled = true
            }
        }
    }
}
