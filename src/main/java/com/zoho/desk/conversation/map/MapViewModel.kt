package com.zoho.desk.conversation.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface

class MapViewModel(newChatDataStore: NewChatDataStoreInterface): ViewModel() {
    val chatDataStore = newChatDataStore
    val dataUpdates: MutableLiveData<Any> = MutableLiveData()
    /**
     * Stays null until a point is picked. While it is null, an empty input sends nothing.
     */
    var selectedLatLng: LatLng? = null

}
