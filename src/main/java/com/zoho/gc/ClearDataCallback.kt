/*
 * Clear-data callback whose success action depends on state, while failure does nothing. State 0
 * also nulls both language selections before resetting the chat state, 1 finishes the hosting
 * activity, and any other value only resets the chat state.
 */
package com.zoho.gc

import kotlinx.coroutines.launch
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback

class ClearDataCallback(private val fragment : GcChatFragment, private val state: Int) : ZDChatCallback.ZDClearDataCallback {

    override fun onSuccess() {
        when(state) {
            0 -> {
                // Also forget the languages chosen so far
                ZDUtil.selectedLanguage = null
                ZDUtil.defaultLanguage = null
                // The reset is skipped when the fragment has no view model; otherwise it runs on
                // the IO dispatcher and is not awaited.
                fragment.chatViewModel?.let { viewModel ->
                    val useCases = viewModel.chatUseCases
                    useCases.coroutineScope.launch(useCases.ioDispatcher) { useCases.resetChatState() }
                }
            }
            1 -> fragment.requireActivity().finish()
            else -> fragment.chatViewModel?.let { viewModel ->
                val useCases = viewModel.chatUseCases
                useCases.coroutineScope.launch(useCases.ioDispatcher) { useCases.resetChatState() }
            }
        }
    }

    override fun onFailed(exception: Exception) = Unit
}
