/*
 * Handles a successful clear-data request in one of two ways, chosen by mode. Mode 0 resets the
 * chat state on the view model's own use-case scope and IO dispatcher. Any other mode moves the
 * view model to step 2, clears the end-chat flag and closes the hosting activity.
 */
package com.zoho.gc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback

class ChatClearDataCallback(val owner: GcChatFragment , val mode : Int) : ZDChatCallback.ZDClearDataCallback {
    override fun onSuccess() {
        when (mode) {
            0 -> {
                val vm = owner.chatViewModel
                if (vm != null) {
                    val useCases = vm.chatUseCases
                    useCases.scope.launch(useCases.ioDispatcher) { useCases.resetChatState() }
                }
            }
            else -> {
                val vm = owner.chatViewModel
                if (vm != null) {
                    CoroutineScope(Dispatchers.IO).launch { vm.stateFlowStep(2) }
                    ZDUtil.setEndChatValue(false)
                }
                // This sits outside the null check, so the activity finishes even when the
                // fragment has no view model.
                owner.requireActivity().finish()
            }
        }
    }
    override fun onFailed(exception: Exception) {

    }

}
