package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.chat.database.NewChatDataStore
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory

/**
 * Must run while the fragment is attached; requireContext throws otherwise.
 */
internal class ChatDataStoreLambda(private val fragment: VideoCarouselFragment) : Function0<NewChatDataStore> {
    override fun invoke(): NewChatDataStore {
        return NewChatDataStoreFactory.create(fragment.requireContext())
    }
}
