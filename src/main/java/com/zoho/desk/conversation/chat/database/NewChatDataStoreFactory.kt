/*
 * Wraps the shared database's BaseChatDao in a ChatDataStoreImpl and returns it as the store.
 */
package com.zoho.desk.conversation.chat.database

import android.content.Context

class NewChatDataStoreFactory {
    companion object {
        fun create(context: Context): NewChatDataStoreInterface {
            return ChatDataStoreImpl(ZDChatDb.getInstance(context)!!.newChatDao())
        }
    }
}
