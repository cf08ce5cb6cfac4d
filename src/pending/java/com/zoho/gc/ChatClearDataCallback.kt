package com.zoho.gc

import M8.H_2
import M8.K_2
import M8.X_2
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.usecases.ChatResetLambda

/**
 * Mode 0 resets the chat in place; any other mode ends it and closes the screen.
 */
class ChatClearDataCallback(val owner: GcChatFragment , val mode : Int) : ZDChatCallback.ZDClearDataCallback {
    override fun onSuccess() {
        when (mode) {
            0 -> {
                val vm = owner.chatViewModel
                if (vm != null) {
                    val useCases = vm.useCases
                    K_2.n(useCases.scope, useCases.dispatcher, null, ChatResetLambda(useCases, null, 0), 2)
                }
            }
            else -> {
                val vm = owner.chatViewModel
                if (vm != null) {
                    K_2.n(H_2.a(X_2.c), null, null, ChatViewModelTask(vm, null, 2), 3)
                    ZDUtil.setEndChatValue(false)
                }
                // Runs even without a view model, so this branch always closes the activity.
                owner.requireActivity().finish()
            }
        }
    }
    override fun onFailed(exception: Exception) {

    }

}
