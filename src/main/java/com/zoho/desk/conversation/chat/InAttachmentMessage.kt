/*
 * A NewChatModel data class for attachment messages; its equality and copy cover only message,
 * isTop and isBottom.
 */
package com.zoho.desk.conversation.chat

import com.zoho.desk.conversation.pojo.Message

data class InAttachmentMessage(
    override var message: Message,
    override var isTop: Boolean,
    override var isBottom: Boolean
) : NewChatModel(message, isTop, isBottom)
