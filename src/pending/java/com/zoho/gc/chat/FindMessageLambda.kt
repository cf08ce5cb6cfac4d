/*
 * Looks up a message by id and invokes the callback only when one is found.
 */
package com.zoho.gc.chat

import com.zoho.gc.GcChatViewModel
import com.zoho.messaging.CallbackLambda

private fun findMessageLambda(chat: GcChatViewModel, messageId: String, callback: CallbackLambda) {
    val message = chat.chatDataStore.findMessage(messageId)
    message?.let {
        callback(it)
    }
}
