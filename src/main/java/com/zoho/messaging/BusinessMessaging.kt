package com.zoho.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.answerbot.chat.util.DeleteResourcesCoroutine
import com.zoho.bm.chat.GCChatActivity
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.bm.chat.util.clearBotData
import com.zoho.bm.util.SessionVariablesSyncLambda
import com.zoho.bm.util.SharedCacheHolder
import com.zoho.bm.util.ZDContactInfoUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Entry point for Business Messaging.
 * 
 * This singleton provides the following capabilities:
 * 1. Displaying the chat interface.
 * 2. Managing session variables and contact information.
 * 3. Clearing chat data and cache.
 * 4. Controlling visibility of UI elements (More options, Agent transfer).
 */
object BusinessMessaging {
    @JvmField
    var userId: String = ""

    /**
     * Clears the chat session data and cache for a specific bot.
     *
     * @param context The application context.
     * @param botId The specific bot ID for which the data needs to be cleared.
     * @param clearCallback Callback to handle success or failure of the clear operation.
     */
    @JvmStatic
    fun clearData(context: Context, botId: String, clearCallback: ZDChatCallback.ZDClearDataCallback) {
        // The shared cache entry is dropped right after this call, not inside the callback, so it
        // is removed whether the clear later succeeds or fails.
        clearBotData(context, botId, ClearDataCallbackWrapper(clearCallback, 0))
        // Also clear from shared cache
        if (SharedCacheHolder.sharedCache.containsKey(botId)) {
            SharedCacheHolder.sharedCache.remove(botId)
        }
    }


    /**
     * Shows or hides the "Agent Transfer" option in the chat UI.
     *
     * @param isVisible True to show the option, false to hide it.
     */
    @JvmStatic
    fun setAgentTransferOptionVisibility(isVisible: Boolean) {
        ChatUiState.isChatVisible.setValue(isVisible)
    }

    /**
     * Shows or hides the "More" option in the chat UI.
     *
     * @param isVisible True to show the option, false to hide it.
     */
    @JvmStatic
    fun setMoreOptionVisibility(isVisible: Boolean) {
        ChatUiState.isMuted.setValue(isVisible)
    }

    /**
     * Sets session variables for the chat.
     *
     * @param botId The bot ID for which the session variables are being set.
     * @param sessionVariables The list of session variables as HashMap.
     */
    @JvmStatic
    fun setSessionVariables(botId: String, sessionVariables: ArrayList<HashMap<String, Any?>>) {
        // Replaces any earlier list for this bot. This only writes the cache; unlike
        // updateSessionVariables, nothing is synced.
        SharedCacheHolder.sharedCache[botId] = sessionVariables
    }

    /**
     * Primary method to launch the Business Messaging UI.
     * 
     * @param activity The activity from which the chat is launched.
     * @param orgId The organization ID.
     * @param botId The bot ID to connect to.
     * @param domain The domain to connect to.
     */
    @JvmStatic
    fun show(activity: Activity, orgId: String, botId: String, domain: String) {
        // Both the global service type and this bot's entry are set to ASAP before the chat screen
        // is started.
        ZInternalUtil.serviceType = ZInternalUtil.ZDServiceType.ASAP
        ZInternalUtil.serviceMap[botId] = ZInternalUtil.ZDServiceType.ASAP
        ZDUtil.isGCFlowDisplayed = false
        // Cleanup runs on IO and is not awaited, so it can overlap with the activity launch below.
        CoroutineScope(Dispatchers.IO).launch {
            DeleteResourcesCoroutine(activity, 1).deleteResources()
        }

        // All init and config flags are reset to false before launch, so completed state from an
        // earlier session is not carried into this one.
        ZDUtil.isInitOperationCompletedForGC.setValue(false)
        ZDUtil.isInitOperationCompletedForBM.setValue(false)
        ZDUtil.isInitOperationCompletedForAnswerBot.setValue(false)
        ChatUiState.isConfigLoaded.setValue(false)
        ZDUIUtil.closeKeyBoard(activity.window.decorView.rootView)
        // The intent uses the application context, but it is started from the activity, so no
        // new-task flag is needed.
        val intent = Intent(activity.applicationContext, GCChatActivity::class.java)
        val bundle = Bundle()
        // The extra keys are plain strings; whatever reads them must use the same names.
        bundle.putString("orgId", orgId)
        bundle.putString("botId", botId)
        bundle.putString("domain", domain)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Updates the session variables in the shared cache and syncs them for the session.
     *
     * @param context The application context.
     * @param orgId The organization ID.
     * @param botId The bot ID for which to update the session variables.
     * @param domain The domain to connect to.
     * @param sessionVariables The new list of session variables.
     */
    @JvmStatic
    fun updateSessionVariables(context: Context, orgId: String, botId: String, domain: String, sessionVariables: ArrayList<HashMap<String, Any?>>) {
        // The cache is updated before this returns. The sync is launched on IO and not awaited, so
        // it may still be running when the caller continues.
        SharedCacheHolder.sharedCache[botId] = sessionVariables
        val repository = ZDGCDatabase.getInstance(context).getSessionDao()
        CoroutineScope(Dispatchers.IO).launch {
            SessionVariablesSyncLambda(repository, botId, orgId, domain).execute()
        }
    }

    /**
     * Enables or disables internal logging for debugging purposes.
     *
     * @param isLogEnabled True to enable logs, false to disable.
     */
    @JvmStatic
    fun enableLog(isLogEnabled: Boolean) {
        Logger.isLogsEnabled = isLogEnabled
    }

    /**
     * Sets contact information for a specific bot.
     *
     * @param botId    The bot ID.
     * @param name     Contact name.
     * @param phone    Contact phone number.
     * @param email    Contact email.
     * @param additionalInfo Optional map for any additional custom fields.
     */
    @JvmStatic
    fun setContactInfo(
        botId: String,
        name: String,
        phone: String,
        email: String,
        additionalInfo: HashMap<String, String?> = HashMap()
    ) {
        // Java callers see only the five-argument form, because there is no @JvmOverloads for the
        // default map.
        ZDContactInfoUtil.setContactInfo(botId, name, phone, email, additionalInfo)
    }

}
