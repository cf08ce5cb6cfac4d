package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.NewChatModel

/**
 * Only the latest message stays clickable; a latest incoming message still SUBMITTED marks the view
 * model busy. Always returns null.
 */
class LatestMessageStateLambda(private val viewModel: ChatViewModel) {

    suspend operator fun invoke(param1: Any?, param2: Any?): Any? {
                val currentModel = param1 as NewChatModel?
                val latestModel = param2 as NewChatModel?

                // With neither model there is nothing to flag or toggle.
                if (currentModel == null && latestModel == null) return null

                // Only a null latestModel makes currentModel clickable; a non-null one disables
                // it. A null current with a non-null latest changes nothing. The result is always
                // null.
                when {
                    latestModel == null -> {
                        if (currentModel?.message?.chat?.direction == "in" &&
                            currentModel.message.chat.status == "SUBMITTED"
                        ) {
                            // Busy is set only for an incoming message still marked SUBMITTED.
                            viewModel.isBusy.setValue(true)
                        }

                        currentModel?.isClickable = true
                    }

                    currentModel != null -> {
                        currentModel.isClickable = false
                    }
                }

                return null
    }
}
