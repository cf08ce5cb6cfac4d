package com.zoho.gc

import M8.K_2
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.usecases.ChatResetLambda

/**
 * state picks what happens after a successful clear. A failed clear triggers nothing.
 */
class ClearDataCallback(private val fragment : GcChatFragment, private val state: Int) : ZDChatCallback.ZDClearDataCallback {

    override fun onSuccess() {
        when(state) {
            0 -> {
                // Also forget the languages chosen so far
                ZDUtil.selectedLanguage = null
                ZDUtil.defaultLanguage = null
                fragment.chatViewModel?.let { viewModel ->
                    val useCases = viewModel.chatUseCases
                    K_2.n(useCases.coroutineScope, useCases.ioDispatcher, null, ChatResetLambda(useCases, null, 0), 2)
                }
            }
            // requireActivity throws if the fragment is not attached to an activity.
            1 -> fragment.requireActivity().finish()
            else -> fragment.chatViewModel?.let { viewModel ->
                val useCases = viewModel.chatUseCases
                K_2.n(useCases.coroutineScope, useCases.ioDispatcher, null, ChatResetLambda(useCases, null, 0), 2)
            }
        }
    }

    override fun onFailed(exception: Exception) = Unit
}
