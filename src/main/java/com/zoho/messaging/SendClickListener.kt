package com.zoho.messaging

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The send button of BotChatFragment. The typed text lives in the view model's statusLiveData: whitespace
 * only sends nothing; the text is cleared before the send is launched, so a second tap cannot resend it.
 */
class SendClickListener(private val fragment: BotChatFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.chatViewModel?.let { vm ->
            val statusData = vm.statusLiveData
            val text = statusData.value.toString().trim()
            if (text.isNotEmpty()) {
                statusData.setValue("")
                CoroutineScope(vm.ioDispatcher).launch { vm.chatUseCases.sendMessage(text) }
            }
        }
    }
}
