package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.database.ZDChatDb

/**
 * Builds the chat view model factory over the chat database and the fragment's data store.
 */
class ChatDatabaseProvider(private val fragment: ChatFragment) : () -> Any?
{
    override fun invoke(): Any?
    {
        return ChatViewModelFactory(ZDChatDb.getInstance(fragment.requireContext()), fragment.newChatDataStore)
    }
}
