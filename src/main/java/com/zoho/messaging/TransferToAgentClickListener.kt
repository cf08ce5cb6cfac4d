package com.zoho.messaging

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * BotChatFragment's transfer-to-agent icon (its task is the controller's transferToAgent). The payload is the
 * fragment's loader.
 */
class TransferToAgentClickListener(val target: BotChatFragment, val payload: FrameLayout?) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target
        // Disabled before the task is launched so repeated taps cannot schedule it again.
        // The view is never re-enabled here.
        view.isClickable = false
        view.isEnabled = false
        val viewModel = fragment.chatViewModel
        // With no view model, nothing is scheduled, but the frame layout below is still
        // shown.
        if (viewModel != null) {
            viewModel.viewModelScope.launch {
                val useCases = viewModel.chatUseCases
                // Launches on the shared IO scope and returns at once.
                useCases.ioScope.launch(useCases.ioDispatcher) { useCases.transferToAgent() }
            }
        }

        payload?.visibility = View.VISIBLE
    }
}
