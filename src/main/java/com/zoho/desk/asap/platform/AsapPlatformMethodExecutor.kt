/*
 * Maps a method id from the platform engine to a native portal action. The action either opens the
 * help center, knowledge base, community, ticket or chat screens, or saves a theme color or font
 * family to the preferences DataStore. invoke is a suspend function, so it can switch to the main
 * thread for the chat screens and wait for the DataStore edit. The companion exposes theme loading
 * to Java callers as a static method.
 */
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The demo app's native methods, by the methodId its definition (asap_demo_app.platform) gives them.
 */
class AsapPlatformMethodExecutor {

    suspend fun invoke(activity: Activity, methodId: String, arguments: Map<String, TypedValue?>) {
        // An unknown method id matches no branch and does nothing. A missing argument, or one
        // without the expected long or string value, skips the preference write.
        when (methodId) {
            "showHelpCenter" -> ZDPortalHome.show(activity)
            "showKnowledgeBase" -> ZDPortalKB.show(activity)
            "showCommunity" -> ZDPortalCommunity.show(activity)
            "showMyTickets" -> ZDPortalTickets.show(activity)
            "showSubmitTicket" -> ZDPortalSubmitTicket.show(activity)
            // The chats' show sets LiveData: it runs on the main thread (the engine runs the method off it).
            "showGuidedConversation" -> withContext(Dispatchers.Main.immediate) { ZohoDeskPortalChatKit.showGC(activity) }
            "showAnswerBot" -> withContext(Dispatchers.Main.immediate) { ZohoDeskPortalChatKit.showAnswerBot(activity) }
            "showBusinessMessaging" -> withContext(Dispatchers.Main.immediate) { ZohoDeskPortalChatKit.showBM(activity) }
            // Stored only; ThemeConfigurator applies them on the next start.
            "setThemeColor" -> arguments["color"]?.longValue?.let { activity.dataStore.edit(SetLongPreferenceLambda(it)) }
            "setFontFamily" -> arguments["fontFamily"]?.stringValue?.let { activity.dataStore.edit(SetStringPreferenceLambda(it)) }
        }
    }

    companion object {
        /**
         * Each call builds a new ThemeConfigurator and returns the result of its
         * loadThemeSettings.
         */
        @JvmStatic
        suspend fun loadThemeSettings(context: Context) = ThemeConfigurator().loadThemeSettings(context)
    }
}
