package com.zoho.desk.asap.chatkit.util

import android.app.Activity
import com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit
import com.zoho.desk.asap.common.utils.ZDPDeskChatInterface

/**
 * The help center's chat entries (Home and menu "gc", "answerBot", "zbm") open the chat kit's
 * screens.
 */
class GcInterfaceImpl : ZDPDeskChatInterface {

    override fun startZIABot(activity: Activity) {
        ZohoDeskPortalChatKit.showAnswerBot(activity)
    }

    override fun startBusinessMessenger(activity: Activity) {
        ZohoDeskPortalChatKit.showBM(activity)
    }

    override fun startChat(activity: Activity) {
        ZohoDeskPortalChatKit.showGC(activity)
    }
}
