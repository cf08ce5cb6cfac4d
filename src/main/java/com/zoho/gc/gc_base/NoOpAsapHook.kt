/*
 * Fallback ASAP hook whose callbacks do nothing and whose enable check returns false;
 * ZInternalUtil.getASAPHook returns it for any app ID with no registered hook.
 */
package com.zoho.gc.gc_base

import android.app.Activity

class NoOpAsapHook : ZDChatCallback.ZDAsapHook {
    override fun showSaleIqChat(activity: Activity) {
    }

    override fun isSaleIqEnabled(): Boolean {
        return false
    }

    override fun getArticleDetails(
        articleLink: String,
        onSuccess: ZDChatCallback.ZDAsapHook.ZDArticleSuccess
    ) {
    }

    override fun showSubmitTicket(
        activity: Activity,
        subject: String,
        description: String,
        ticketSuccessCallback: ZDChatCallback.ZDAsapHook.ZDTicketSuccess
    ) {
    }

    override fun showKbDetails(activity: Activity, permaLink: String) {

    }

}
