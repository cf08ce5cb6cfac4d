/*
 * Saves a message through the handler's data store, choosing a status update or a full insert by a
 * flag.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.pojo.Message

internal fun messageStore(i: Int, chatActionHandler: ChatActionHandler, it: Message) {
    // Only 0 updates the status; any other value, negative included, inserts the message.
    when (i) {
        0 -> chatActionHandler.chatDataStore.updateStatus(it)
        else -> chatActionHandler.chatDataStore.insertMessage(it)
    }
}
