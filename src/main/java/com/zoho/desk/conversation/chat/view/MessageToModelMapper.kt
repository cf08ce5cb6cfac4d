package com.zoho.desk.conversation.chat.view

import android.net.Uri
import android.webkit.URLUtil
import com.zoho.desk.conversation.chat.InAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil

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
            else -> when {
                incoming -> NewChatModel.InMessage(message)
                isSingleArticle(chat) -> NewChatModel.TextSingleArticleOutMessage(message)
                else -> NewChatModel.TextOutMessage(message)
            }
        }
    }

    /**
     * A TEXT message whose first line is a help-center article link: ArticleViewHolder shows that link
     * (the rest as its quote) and opens it as the host's KB article, which takes a link whose path holds
     * "/articles/" (ZohoDeskAPIImpl.showKbDetails).
     */
    private fun isSingleArticle(chat: Chat): Boolean {
        val link = ZDUtil.safeParseJson(chat.typeObject)?.optString("message")?.lines()?.firstOrNull().orEmpty()
        return chat.type == "TEXT" && URLUtil.isNetworkUrl(link) && Uri.parse(link).path.orEmpty().contains("/articles/")
    }
}
