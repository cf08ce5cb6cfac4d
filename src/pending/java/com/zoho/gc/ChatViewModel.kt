package com.zoho.gc

import M8.A_2
import M8.G0_2
import androidx.lifecycle.ViewModel
import com.zoho.desk.asap.localdata.CallbackDispatcher
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface

class ChatViewModel(val ioDispatcher: A_2, mainDispatcher: G0_2, newChatDataStore: NewChatDataStoreInterface) : ViewModel() {
    /**
     * Use cases get only the main dispatcher; ioDispatcher is not passed to them.
     */
    val chatUseCases = CallbackDispatcher(mainDispatcher, newChatDataStore)
}
