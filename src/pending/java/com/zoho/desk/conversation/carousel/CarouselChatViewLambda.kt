package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.view.ChatViewModelFactory2

/**
 * Builds a new ChatViewModelFactory2 backed by a data store created from the activity.
 */
class CarouselChatViewLambda(private val activity:ZDCarouselActivity):Function0<ChatViewModelFactory2> {
    override fun invoke(): ChatViewModelFactory2 {
        return ChatViewModelFactory2(
            NewChatDataStoreFactory.create(activity)
        )

    }

}
