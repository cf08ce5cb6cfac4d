package com.zoho.desk.conversation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message

class ChatViewModel(val newChatDataStore: NewChatDataStoreInterface): ViewModel() {
    val messages = MutableLiveData<Message?>()
    val filteredMessage = MutableLiveData<Message?>()
    /**
     * The query starts empty, so search mode shows the unfiltered message at first.
     */
    val searchQuery = MutableLiveData<String>("")

}
