package com.zoho.desk.asap.chatkit.util

import android.content.Context
import com.zoho.desk.asap.api.util.APIProviderContract
import com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit

/**
 * Registered by ZohoDeskPortalChatKit.init: when the portal's data is cleared, the chat modules'
 * data is cleared too.
 */
class ClearDataContract(private val context: Context) : APIProviderContract.ClearDataContract {
    override fun clearData(context: Context) {
        ZohoDeskPortalChatKit.clearGC(context)
        ZohoDeskPortalChatKit.clearAnswerBot(context)
        ZohoDeskPortalChatKit.clearBM(context)
    }
}
