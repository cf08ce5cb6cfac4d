package com.zoho.gc

import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.usecases.ChatSelectionLambda

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches chat selection for a valid input query when its message has at least one layout that
 * qualifies.
 */
class MessageLayoutProcessor(
    private val repository: ChatViewModel,
    private val chatQuery: ZDChatQuery,
    private val callback: Function1<Any?, Unit>
) {

    fun process() {
        val repo = repository.repository
        val query = this.chatQuery
        val cb = this.callback
        
        // The repository's secondary slot must hold a NewChatDataStoreInterface, or this cast
        // throws.
        val dataStore = repo.secondary as NewChatDataStoreInterface
        val message = dataStore.findMessage(query.getMessageId())
        
        // An unknown message id or any other query type returns without launching anything.
        if (message == null || query !is ZDChatQuery.ZDValidInputQuery) return
        
        val chat = message.getChat()
        val layouts = message.getChatLayouts()
        
        // Media and URL layouts, or a button whose action is not a skip
        val optionalLayout = message.getLayouts().firstOrNull { layout ->
            val content = ZDUtil.safeParseJson(layout.getContent())
            // If the content fails to parse, optString is never reached and the null result is not
            // "SKIP". A button with unreadable content therefore still qualifies.
            layout.getType() == "AUDIO" || 
            layout.getType() == "VIDEO" || 
            layout.getType() == "IMAGE" ||
            layout.getType() == "EMOJI" ||
            layout.getType() == "URL_BUTTON" ||
            (layout.getType() == "BUTTON" && (content?.optString("action") != "SKIP"))
        }
        
        // One qualifying layout is enough, and firstOrNull stops scanning at the first match.
        if (optionalLayout != null) {
            // The whole list of chat layouts is passed on, not only the layout that matched.
            val processor = ChatSelectionLambda(cb, chat, layouts, null)
            val ctx = repo.primary as CoroutineContext
            val scope = repo.tertiary as CoroutineScope
            // Runs in the tertiary scope with the primary context. process() returns without
            // waiting for the block to finish.
            scope.launch(ctx, block = processor)
        }
    }
}
