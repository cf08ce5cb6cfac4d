/*
 * Builds a fresh ChatViewModelFactory each time it is invoked, backed by a chat data store created
 * from the captured ZDMapActivity.
 */
package com.zoho.desk.conversation.map

import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.view.ChatViewModelFactory

class ChatStoreLambda(val activity: ZDMapActivity) : () -> Any? {
	override operator fun invoke(): Any? {return ChatViewModelFactory(NewChatDataStoreFactory.create(activity))}
}
