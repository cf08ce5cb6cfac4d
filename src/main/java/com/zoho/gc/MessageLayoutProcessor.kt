/*
 * Looks up the message that a chat query refers to. If that message has a layout calling for a
 * selection, its chat and chat layouts are handed to chatSelection in a coroutine on the view
 * model's scope, and the result comes back through the supplied callback.
 */
package com.zoho.gc

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.usecases.chatSelection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageLayoutProcessor(
    private val repository: ChatViewModel,
    private val chatQuery: ZDChatQuery,
    private val callback: (ZDChatData) -> Unit
) {

    fun process() {
        val repo = repository
        val query = this.chatQuery
        val cb = this.callback
        
        val dataStore: NewChatDataStoreInterface = repo.dataStore
        val message = dataStore.findMessage(query.messageId)
        
        // Stops when the message is not stored or when the query is any other ZDChatQuery subtype.
        if (message == null || query !is ZDChatQuery.ZDValidInputQuery) return
        
        val chat = message.chat
        val layouts = message.chatLayouts
        
        // Media and URL layouts, or a button whose action is not a skip
        val optionalLayout = message.layouts.firstOrNull { layout ->
            val content = ZDUtil.safeParseJson(layout.content)
            // When the content does not parse, the optString call is skipped and the null result
            // differs from "SKIP", so such a BUTTON still matches.
            layout.type == "AUDIO" || 
            layout.type == "VIDEO" || 
            layout.type == "IMAGE" ||
            layout.type == "EMOJI" ||
            layout.type == "URL_BUTTON" ||
            (layout.type == "BUTTON" && (content?.optString("action") != "SKIP"))
        }
        
        if (optionalLayout != null) {
            val scope = repo.scope
            // Runs in the view model's main-dispatcher scope. process() returns without
            // waiting for the block to finish.
            scope.launch { chatSelection(cb, chat, layouts) }
        }
    }
}
