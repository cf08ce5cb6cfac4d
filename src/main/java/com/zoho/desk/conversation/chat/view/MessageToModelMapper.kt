package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.InAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.pojo.Message

/**
 * Turns a stored message into the adapter's model: the model type picks the holder that draws it
 * (ZDNewChatAdapter.getItemViewType). "in" is what the user sent, "out" what the bot or agent sent.
 */
class MessageToModelMapper {

    suspend operator fun invoke(message: Message): NewChatModel {
        val chat = message.chat
        val incoming = chat.direction == "in"
        val isCarousel = message.layouts.any { it.arrangement == "carousel" }
        return when (chat.type) {
            "ACTION" -> NewChatModel.ActionMessage(message)
            "INFO", "EXTERNAL_INFO" -> NewChatModel.InfoMessage(message)
            "ATTACHMENT" -> {
                val type = ZDAttachmentUtil.getAttachment(message).type
                when {
                    incoming && (type.contains("audio") || type.contains("video")) -> NewChatModel.InAudioAttachmentMessage(message)
                    incoming && type.contains("image") -> InAttachmentMessage(message, false, false)
                    incoming -> NewChatModel.InFileAttachmentMessage(message)
                    type.contains("image") -> NewChatModel.OutAttachmentMessage(message)
                    else -> NewChatModel.OutOtherAttachmentMessage(message)
                }
            }
            "LAYOUT" -> when {
                incoming && isCarousel -> NewChatModel.InCardMessage(message)
                incoming -> NewChatModel.InMessage(message)
                isCarousel -> NewChatModel.OutCarouselMessage(message)
                // Text or HTML alone needs no column list or buttons.
                message.layouts.all { it.type == "TEXT" || it.type == "HTML" } -> NewChatModel.LayoutOutMessage(message)
                else -> NewChatModel.OutMessage(message)
            }
            else -> if (incoming) NewChatModel.InMessage(message) else NewChatModel.TextOutMessage(message)
        }
    }
}
