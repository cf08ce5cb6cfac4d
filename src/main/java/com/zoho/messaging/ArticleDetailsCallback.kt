package com.zoho.messaging

import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.pojo.ZDArticleMeta
import com.zoho.gc.gc_base.ZDChatCallback

/**
 * An article card's details from the host's hook: kept in the view model's cache by url and handed to the chat.
 */
class ArticleDetailsCallback(
    private val expectedUrl: String?,
    private val cache: HashMap<Any?, Any?>,
    private val callback: (ZDChatData) -> Unit,
    private val chatQuery: ZDChatQuery
) : ZDChatCallback.ZDAsapHook.ZDArticleSuccess {

    override fun onSuccess(articleUrl: String, title: String, description: String) {
        // Results for any other URL are ignored, so a late reply for an older lookup cannot
        // overwrite the current one.
        if (articleUrl == expectedUrl) {
            val articleMeta = ZDArticleMeta(articleUrl, title, description)
            cache[expectedUrl] = articleMeta
            val zdArticlesDetails = ZDChatData.ZDArticlesDetails(
                chatQuery.sessionId,
                chatQuery.messageId,
                articleUrl, title, description
            )
            callback(zdArticlesDetails)
        }
    }
}
