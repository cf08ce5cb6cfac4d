/*
 * Builds ChatViewModel instances for a ViewModelProvider and gives each one this factory's data
 * store.
 */
package com.zoho.desk.conversation.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface

class ChatViewModelFactory(private val newChatDataStore: NewChatDataStoreInterface) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(newChatDataStore) as T
        }
        // Reached when the requested class is neither ChatViewModel nor one of its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
