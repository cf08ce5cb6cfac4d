package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDao
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ChatViewModel(val dao: ZDChatDao, val newChatDataStore: NewChatDataStoreInterface) : ViewModel() {
    val isBusy: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    lateinit var scope: CoroutineScope

    init {
        viewModelScope.launch(Dispatchers.IO) {
        }
        // This scope is not tied to viewModelScope, so onCleared must cancel it.
        scope = CoroutineScope(Dispatchers.IO)
    }

    // Builds the outgoing message that offers ticket submission after the given message
    fun createSubmitTicketMessage(message: Message): Message {
        val outMessage = Message()
        outMessage.chat = Chat()
        outMessage.actor = message.actor
        val chat = outMessage.chat
        chat.sessionId = message.chat.sessionId
        // The offer takes the index after the source message; with no source index it keeps Chat's
        // default.
        message.chat.index?.let { chat.index = it + 1 }
        chat.status = "SUBMIT_TICKET"
        chat.message = ""
        chat.type = "TEXT"
        chat.createdTime = message.chat.createdTime
        chat.typeObject = "{\"message\":\"Sorry! I don't have enough info to answer this query.\"}"
        chat.direction = "out"
        // The id follows the source message's, e.g. 41 gives 42.
        chat.messageId = (message.chat.messageId.toLong() + 1).toString()
        return outMessage
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any work still running on the IO scope once the view model is cleared.
        scope.cancel()
    }
}
