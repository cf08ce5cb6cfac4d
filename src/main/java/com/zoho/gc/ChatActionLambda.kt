/*
 * When invoked, clears the stored data of the fragment's current chat and reports the result to a
 * callback chosen by actionId. Any id outside 0 to 4 instead opens the language selection dialog
 * and resets the database error flag. The fragment must be attached when this runs, because
 * requireContext throws otherwise.
 */
package com.zoho.gc

import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.util.clearBotData

class ChatActionLambda(private val fragment: GcChatFragment, private val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Ids 0, 2 and 3 use ClearDataCallback with 0, 1 and 2. Ids 1 and 4 use
            // ChatClearDataCallback with 0 and 1.
            0 -> {
                // Bot chats are keyed by botId and flow chats by flowId, and every clearing branch
                // makes the same choice.
                val chatId = if (fragment.useBot) fragment.botId else fragment.flowId
                clearBotData(fragment.requireContext(),
                    chatId,
                    ClearDataCallback(fragment, 0))
            }
            1 ->{
                val chatId = if (fragment.useBot) fragment.botId else fragment.flowId
                clearBotData(fragment.requireContext(),
                    chatId,
                    ChatClearDataCallback(fragment, 0))
            }
            2 -> {
                val chatId = if (fragment.useBot) fragment.botId else fragment.flowId
                clearBotData(fragment.requireContext(),
                    chatId,
                    ClearDataCallback(fragment, 1))
            }
            3 -> {
                val chatId = if (fragment.useBot) fragment.botId else fragment.flowId
                clearBotData(fragment.requireContext(),
                    chatId,
                    ClearDataCallback(fragment, 2))
            }
            4 -> {
                val chatId = if (fragment.useBot) fragment.botId else fragment.flowId
                clearBotData(fragment.requireContext(),
                    chatId,
                    ChatClearDataCallback(fragment, 1))
            }
            else -> {
                ZDUtil.showLanguageSelectionDialog(fragment.requireContext())
                // If the view model, its use cases or the live data is null, the reset is skipped.
                // setValue must be called on the main thread.
                fragment.chatViewModel?.chatUseCases?.dbErrorLiveData?.setValue(false)
            }
        }
    }
}
