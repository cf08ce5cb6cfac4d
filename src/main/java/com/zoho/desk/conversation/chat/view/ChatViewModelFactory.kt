/*
 * Creates the chat, carousel and map view models for ViewModelProvider, each sharing the given
 * data store. The requested class is matched against them in that order.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.carousel.CarouselViewModel
import com.zoho.desk.conversation.map.MapViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb

class ChatViewModelFactory(private var database: ZDChatDb?, private val dataStore: NewChatDataStoreInterface) : ViewModelProvider.Factory
{
    // Without a database, only the carousel and map view models can be built. Asking for
    // ChatViewModel throws at the !!.
    constructor(dataStore : NewChatDataStoreInterface) : this(null, dataStore)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // This is true for ChatViewModel or any of its supertypes, so a request for a supertype
        // also gets a ChatViewModel.
        if(modelClass.isAssignableFrom(ChatViewModel::class.java))
        {
            return ChatViewModel(database!!.chatDao(), dataStore) as T
        }
        else if(modelClass.isAssignableFrom(CarouselViewModel::class.java))
        {
            return CarouselViewModel(dataStore) as T
        }
        else if(modelClass.isAssignableFrom(MapViewModel::class.java))
        {
            return MapViewModel(dataStore) as T
        }
        // Any class outside these hierarchies is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
