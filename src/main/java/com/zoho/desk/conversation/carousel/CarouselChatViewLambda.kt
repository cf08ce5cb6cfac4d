package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.view.ChatViewModelFactory

/**
 * Builds a new ChatViewModelFactory backed by a data store created from the activity.
 */
class CarouselChatViewLambda(private val activity:ZDCarouselActivity):Function0<ChatViewModelFactory> {
    override fun invoke(): ChatViewModelFactory {
        return ChatViewModelFactory(
            NewChatDataStoreFactory.create(activity)
        )

    }

}
