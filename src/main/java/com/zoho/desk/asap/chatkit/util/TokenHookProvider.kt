package com.zoho.desk.asap.chatkit.util

import android.content.Context
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.gc.gc_base.ZDChatCallback

/**
 * The token hook ZohoDeskPortalChatKit.showBM registers for its widget: a signed-in portal user's
 * OAuth token is handed to the chat, otherwise it goes on as a guest.
 */
class TokenHookProvider(private val context: Context) : ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook> {
    override fun invoke(hook: ZDChatCallback.ZDTokenHook) {
        val api = ZohoDeskAPIImpl.getInstance()
        if (api == null) {
            hook.goAsGuest()
            return
        }
        api.checkAndFetchOAuth(object : ZDPortalCallback.OAuthTokenCallback {
            override fun onTokenFetched(token: String) {
                hook.onTokenReceived(token)
            }

            override fun onTokenFetchFailed() {
                hook.goAsGuest()
            }

            override fun onException(exception: ZDPortalException) {
                hook.goAsGuest()
            }
        })
    }
}
