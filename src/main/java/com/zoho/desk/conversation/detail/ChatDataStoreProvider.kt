/*
 * Supplies a lazy initializer that builds a ChatViewModelFactory from a data store created for the
 * given activity.
 */
package com.zoho.desk.conversation.detail

import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory

class ChatDataStoreProvider(private val activity: ZDViewAllActivity) : () -> ChatViewModelFactory {

    override fun invoke(): ChatViewModelFactory {
        return ChatViewModelFactory(NewChatDataStoreFactory.create(activity))
    }
}
