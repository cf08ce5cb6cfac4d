package com.zoho.desk.conversation.carousel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface

/**
 * Holds the data store plus the live data the carousel screens observe. The chat layouts' live data
 * carries the stored message whose layouts the screen and its pages show (their observers take a
 * Message).
 */
class CarouselViewModel(val newChatDataStore:NewChatDataStoreInterface):ViewModel() {
    val stateLiveData = MutableLiveData<Any>()
    val pageLiveData = MutableLiveData<Any>()
    val chatLayoutsLiveData = MutableLiveData<Any>()

    /**
     * Publishes the stored message the carousel was opened for, and again each time the store
     * changes it (a page's selection). Runs off the main thread, so the value is posted.
     */
    suspend fun getCAMessageById(messageId: String) {
        newChatDataStore.getMessage(messageId).collect { chatLayoutsLiveData.postValue(it) }
    }

    /** A page's chat layouts: the same stored message, so the page's selection follows the store. */
    suspend fun getChatLayouts(messageId: String) = getCAMessageById(messageId)
}
