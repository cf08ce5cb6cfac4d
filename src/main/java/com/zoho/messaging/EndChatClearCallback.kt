package com.zoho.messaging

import com.zoho.gc.gc_base.ZDChatCallback

/**
 * What follows an ended chat's cleared data: the chat screen closes. A failed clear leaves it open.
 */
class EndChatClearCallback(private val fragment: BotChatFragment) : ZDChatCallback.ZDClearDataCallback {
    override fun onSuccess() {
        // Told on the clear's IO thread: the end-chat value goes back to false (as the dialog's cancel does, so no
        // chat opened later asks again) and the screen closes on the main thread.
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            ResetEndChatLambda.instance()
            activity.finish()
        }
    }

    override fun onFailed(exception: Exception) = Unit
}
