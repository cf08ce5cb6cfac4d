/*
 * Each invoke builds a new chat data store through NewChatDataStoreFactory from the fragment's
 * context, so it throws if the fragment is detached.
 */
package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory

internal class ChatDataStoreLambda(private val fragment: VideoCarouselFragment) : Function0<NewChatDataStoreInterface> {
    override fun invoke(): NewChatDataStoreInterface {
        return NewChatDataStoreFactory.create(fragment.requireContext())
    }
}
