/*
 * Builds the fragment's chat data store; requireContext throws if the fragment is detached.
 */
package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory

class DataStoreLazyProvider(private val fragment: ChatFragment) : () -> Any?
{
    override fun invoke(): Any?
    {
        return NewChatDataStoreFactory.create(fragment.requireContext())
    }
}
