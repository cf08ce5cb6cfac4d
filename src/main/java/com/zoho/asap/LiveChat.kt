/*
 * Static entry points that each pass an activity plus organisation, bot and domain strings
 * unchanged to the show method of one imported chat class. There is one function per class.
 * @JvmStatic lets Java callers invoke them directly on LiveChat.
 */
package com.zoho.asap

import android.app.Activity
import com.zoho.answerbot.ZohoDeskAnswerBot
import com.zoho.messaging.BusinessMessaging
import com.zoho.gc.ZohoGC
import kotlin.jvm.JvmStatic

object LiveChat {
    @JvmStatic
    fun showGC(activity: Activity, orgId:String, botId:String, domain:String) {
        ZohoGC.show(activity, orgId, botId, domain)
    }

    @JvmStatic
    fun showAnswerBot(activity: Activity, orgId:String, botId:String, domain:String) {
        ZohoDeskAnswerBot.show(activity, orgId, botId, domain)
    }

    @JvmStatic
    fun showBusinessMessaging(activity: Activity, orgId:String, botId:String, domain:String) {
        BusinessMessaging.show(activity, orgId, botId, domain)
    }
}
