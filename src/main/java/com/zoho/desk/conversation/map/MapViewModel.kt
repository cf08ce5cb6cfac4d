package com.zoho.desk.conversation.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Message

class MapViewModel(newChatDataStore: NewChatDataStoreInterface): ViewModel() {
    val chatDataStore = newChatDataStore
    val dataUpdates: MutableLiveData<Message?> = MutableLiveData()
    /**
     * Stays null until a point is picked. While it is null, an empty input sends nothing.
     */
    var selectedLatLng: LatLng? = null

    /**
     * Loads the stored message the map was opened for; runs off the main thread, so the value is
     * posted.
     */
    fun getChatDetails(messageId: String) {
        dataUpdates.postValue(chatDataStore.findMessage(messageId))
    }

    /**
     * Writes the message's chat layouts, with the picked point in its INPUT layouts, back to the
     * store.
     */
    fun sendMessage(chatLayouts: List<ChatLayout>) {
        chatDataStore.updateChatLayout(chatLayouts)
    }
}
