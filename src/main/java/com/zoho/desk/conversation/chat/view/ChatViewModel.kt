/*
 * Pages stored chat messages into the chat list's model: a Pager over the data store yields
 * Messages, each is mapped to a NewChatModel, and then five insertSeparators passes run over every
 * page in a fixed order. For its whole lifetime it also collects the DAO's resource stream and
 * launches a task per emission. It owns a separate IO scope that onCleared cancels, and
 * SubmitTicketLambda calls back into createSubmitTicketMessage.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.chat.task.MultiTaskSuspendLambda
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDao
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZDUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChatViewModel(val dao: ZDChatDao, val newChatDataStore: NewChatDataStoreInterface) : ViewModel() {
    val isBusy: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Assigned in init, so it is ready before any caller uses it; unlike viewModelScope, it has to
     * be cancelled by hand in onCleared.
     */
    lateinit var scope: CoroutineScope

    init {
        // Each emission gets its own coroutine, so collection moves on without waiting for the
        // previous task to finish.
        viewModelScope.launch(Dispatchers.IO) {
            // The stored labels reach ZDResourceUtil whenever the label table changes.
            dao.getResources().collect { viewModelScope.launch(Dispatchers.IO, block = MultiTaskSuspendLambda(it, 4)) }
        }
        scope = CoroutineScope(Dispatchers.IO)
    }

    /**
     * The stored messages of one bot's current session (appId non-empty) or of all the given bots,
     * as the chat adapter's model.
     */
    fun getMessages(appId: String, appIds: ArrayList<String>): Flow<PagingData<NewChatModel>> {
        // Paging runs this factory again whenever it needs a new source, so ZDUtil.sessionId is
        // read afresh on every refresh, while appId and appIds stay as captured.
        val pager = Pager(PagingConfig(pageSize = 20)) {
            // An empty appId selects the list overload.
            if (appId.length > 0) {
                newChatDataStore.getMessages(ZDUtil.sessionId, appId)
            } else {
                newChatDataStore.getMessages(appIds)
            }
        }
        // These helpers are built once per call and are shared by every page this flow emits.
        val mapper = MessageToModelMapper()
        val latestState = LatestMessageStateLambda(this)
        val submitTicket = SubmitTicketLambda(this)
        val syncGap = SyncGapLambda()
        val grouping = MessageGroupingLambda()
        val spaceGap = SpaceGapLambda()
        // The order is fixed: each step sees the separators the steps before it inserted.
        return pager.flow.map { pagingData ->
            pagingData.map { mapper(it) }
                .insertSeparators { a: NewChatModel?, b: NewChatModel? -> latestState(a, b) as NewChatModel? }
                .insertSeparators { a: NewChatModel?, b: NewChatModel? -> submitTicket(a, b) }
                .insertSeparators { a: NewChatModel?, b: NewChatModel? -> syncGap(a, b) }
                .insertSeparators { a: NewChatModel?, b: NewChatModel? -> grouping(a, b) as NewChatModel? }
                .insertSeparators { a: NewChatModel?, b: NewChatModel? -> spaceGap(a, b) }
        }.cachedIn(viewModelScope)
    }

    // Builds the outgoing message that offers ticket submission after the given message
    fun createSubmitTicketMessage(message: Message): Message {
        val outMessage = Message()
        outMessage.chat = Chat()
        outMessage.actor = message.actor
        val chat = outMessage.chat
        chat.sessionId = message.chat.sessionId
        // With a null source index the new index stays unset; otherwise it follows on, e.g. 41
        // gives 42, so SyncGapLambda sees no gap between the two.
        message.chat.index?.let { chat.index = it + 1 }
        chat.status = "SUBMIT_TICKET"
        chat.message = ""
        chat.type = "TEXT"
        chat.createdTime = message.chat.createdTime
        chat.typeObject = "{\"message\":\"Sorry! I don't have enough info to answer this query.\"}"
        chat.direction = "out"
        // The source messageId must parse as a Long or toLong throws; e.g. "1005" becomes "1006".
        chat.messageId = (message.chat.messageId.toLong() + 1).toString()
        return outMessage
    }

    override fun onCleared() {
        super.onCleared()
        // The ViewModel cancels viewModelScope itself but not this scope, so it is cancelled here.
        scope.cancel()
    }
}
