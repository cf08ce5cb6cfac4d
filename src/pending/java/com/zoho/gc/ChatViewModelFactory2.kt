package com.zoho.gc

import M8.A_2
import M8.G0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface

class ChatViewModelFactory2(ioDispatcher: T8.d_2, val mainDispatcher: G0_2, val newChatDataStore: NewChatDataStoreInterface) : ViewModelProvider.Factory {
    /**
     * Stored as A_2, the type ChatViewModel takes for its IO dispatcher.
     */
    val ioDispatcher: A_2 = ioDispatcher

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ChatViewModel or any of its supertypes; every other class throws.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(ioDispatcher, mainDispatcher, newChatDataStore) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
