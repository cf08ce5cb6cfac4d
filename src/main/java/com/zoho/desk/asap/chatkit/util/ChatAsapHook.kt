package com.zoho.desk.asap.chatkit.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.gc.gc_base.ZDChatCallback

/**
 * The help center's side of a chat: the chat's article links, ticket form and hand-over to live
 * chat open the portal's screens (session.ActionFactory.startSession registers it).
 */
class ChatAsapHook(private val context: Context, private val liveChatEnabled: Boolean) : ZDChatCallback.ZDAsapHook {

    override fun showSaleIqChat(activity: Activity) {
        ZohoDeskAPIImpl.getInstance()?.showSaleIqChat(activity)
    }

    override fun isSaleIqEnabled(): Boolean = liveChatEnabled

    override fun getArticleDetails(articleLink: String, onSuccess: ZDChatCallback.ZDAsapHook.ZDArticleSuccess) {
        val params = HashMap<String, String>()
        params["permalink"] = Uri.parse(articleLink).lastPathSegment ?: return
        ZDPortalKBAPI.getArticleDetailsWithPermalink(object : ZDPortalCallback.ArticleDetailsCallback {
            override fun onArticleDetailsDownloaded(article: KBArticle) {
                onSuccess.onSuccess(article.webUrl, article.title, article.summary)
            }

            override fun onException(exception: ZDPortalException) {
            }
        }, params)
    }

    override fun showSubmitTicket(activity: Activity, subject: String, description: String, ticketSuccessCallback: ZDChatCallback.ZDAsapHook.ZDTicketSuccess) {
        ZohoDeskAPIImpl.getInstance()?.showSubmitTicket(activity, subject, description, object : ZDPortalCallback.CreateTicketCallback {
            override fun onTicketCreated(ticket: Ticket) {
                ticketSuccessCallback.onSuccess()
            }

            override fun onException(exception: ZDPortalException) {
            }
        })
    }

    override fun showKbDetails(activity: Activity, permaLink: String) {
        ZohoDeskAPIImpl.getInstance()?.showKbDetails(activity, permaLink)
    }
}
