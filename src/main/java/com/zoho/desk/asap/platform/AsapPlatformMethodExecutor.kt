package com.zoho.desk.asap.platform

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.asap_community.ZDPortalCommunity
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket
import com.zoho.desk.asap.asap_tickets.ZDPortalTickets
import com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit
import com.zoho.desk.asap.data.SetLongPreferenceLambda
import com.zoho.desk.asap.data.SetStringPreferenceLambda
import com.zoho.desk.asap.data.dataStore
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * The demo app's native methods, by the methodId its definition (asap_demo_app.platform) gives them.
 */
class AsapPlatformMethodExecutor {

    suspend fun invoke(activity: Activity, methodId: String, arguments: Map<String, TypedValue?>) {
        when (methodId) {
            "showHelpCenter" -> ZDPortalHome.show(activity)
            "showKnowledgeBase" -> ZDPortalKB.show(activity)
            "showCommunity" -> ZDPortalCommunity.show(activity)
            "showMyTickets" -> ZDPortalTickets.show(activity)
            "showSubmitTicket" -> ZDPortalSubmitTicket.show(activity)
            "showGuidedConversation" -> ZohoDeskPortalChatKit.showGC(activity)
            "showAnswerBot" -> ZohoDeskPortalChatKit.showAnswerBot(activity)
            "showBusinessMessaging" -> ZohoDeskPortalChatKit.showBM(activity)
            // Stored only; ThemeConfigurator applies them on the next start.
            "setThemeColor" -> arguments["color"]?.longValue?.let { activity.dataStore.edit(SetLongPreferenceLambda(it)) }
            "setFontFamily" -> arguments["fontFamily"]?.stringValue?.let { activity.dataStore.edit(SetStringPreferenceLambda(it)) }
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadThemeSettings(context: Context) = ThemeConfigurator().loadThemeSettings(context)
    }
}
