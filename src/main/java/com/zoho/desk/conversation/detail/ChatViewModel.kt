package com.zoho.desk.conversation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel(val newChatDataStore: NewChatDataStoreInterface): ViewModel() {
    val messages = MutableLiveData<Message?>()
    val filteredMessage = MutableLiveData<Message?>()
    /**
     * The query starts empty, so search mode shows the unfiltered message at first.
     */
    val searchQuery = MutableLiveData<String>("")

    /**
     * A search of the current message's layouts: with no current message there is nothing to
     * search, and the query is not stored. The stored query is lowercased, and the search runs on
     * the IO dispatcher.
     */
    fun getFilteredMessageById(query: String) {
        val message: Message? = messages.value
        if (message != null) {
            val messageId = message.chat.messageId
            searchQuery.value = query.lowercase()
            viewModelScope.launch(Dispatchers.IO) {
                MessageLoader(1, this@ChatViewModel, messageId)()
            }
        }
    }
}
