package com.zoho.desk.asap.chatkit.util

import android.content.Context
import com.zoho.desk.asap.api.util.APIProviderContract
import com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit

/**
 * Registered by ZohoDeskPortalChatKit.init: a guest's chat sessions are not carried over to the
 * user who signs in, so the chat modules' data is cleared.
 */
class AuthenticationContract(private val context: Context) : APIProviderContract.AuthenticationContract {
    override fun signInSuccess(context: Context) {
        ZohoDeskPortalChatKit.clearGC(context)
        ZohoDeskPortalChatKit.clearAnswerBot(context)
        ZohoDeskPortalChatKit.clearBM(context)
    }
}
