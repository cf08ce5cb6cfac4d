package com.zoho.desk.conversation.carousel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.ChatLayout

/**
 * Holds the data store plus the live data the carousel screens observe. Only the chat layouts are
 * typed.
 */
class CarouselViewModel(val newChatDataStore:NewChatDataStoreInterface):ViewModel() {
    val stateLiveData = MutableLiveData<Any>()
    val pageLiveData = MutableLiveData<Any>()
    val chatLayoutsLiveData = MutableLiveData<List<ChatLayout>>()
}
