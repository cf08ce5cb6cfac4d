/*
 * Marks a message as failed and stores it again: invoke sets the chat status to ERROR, replaces
 * the message text with errorText and inserts the message through the sender's chat data store.
 */
package com.zoho.bm.usecases

import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.CoroutineScope
import sender.MessageSender

class MarkMessageErrorLambda(
    val message: Message,
    val errorText: String,
    val repository: MessageSender
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        message.chat.status = "ERROR"
        message.chat.message = errorText
        (repository.chatDataStore as NewChatDataStoreInterface).insertMessage(message)
    }
}
