/*
 * Creates ChatViewModel from the given IO dispatcher, main dispatcher and chat data store. A
 * request for any class other than ChatViewModel or one of its supertypes throws
 * IllegalArgumentException.
 */
package com.zoho.gc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class ChatViewModelFactory2(ioDispatcher: CoroutineDispatcher, val mainDispatcher: MainCoroutineDispatcher, val newChatDataStore: NewChatDataStoreInterface) : ViewModelProvider.Factory {
    /**
     * The IO dispatcher ChatViewModel takes.
     */
    val ioDispatcher: CoroutineDispatcher = ioDispatcher

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for ChatViewModel and for its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(ioDispatcher, mainDispatcher, newChatDataStore) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
