package com.zoho.gc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.answerbot.chat.util.DeleteResourcesCoroutine
import com.zoho.messaging.ClearDataCallbackWrapper
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.chat.GCChatActivity
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatSessionRegistry
import com.zoho.gc.chat.util.clearBotData
import com.zoho.gc.chat.util.ZDGCMoreActionOption
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZFlow
import com.zoho.gc.gc_base.ZFlowDetails
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.util.BotSessionManager
import com.zoho.gc.util.SessionQueryLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ZohoGC {
    @JvmStatic
    fun enableLog(isLogEnabled: Boolean) {
        // Global setting on Logger that stays in effect until this is called again.
        Logger.isLogsEnabled = isLogEnabled
    }

    /**
     * Starts a chat session with the specified bot by launching the [GCChatActivity].
     *
     * This function sets up the necessary environment,
     * initializes the required data, and launches the chat interface for the given bot.
     *
     * @param activity the [Activity] from which the chat activity will be launched
     * @param orgId the organization ID associated with the bot
     * @param botId the bot ID to initiate the chat
     * @param domain the domain associated with the bot
     */
    @JvmStatic
    fun show(activity: Activity, orgId: String, botId: String, domain: String) {
        // The bot is registered as GC before launch. An existing serviceMap entry for the same
        // botId is overwritten.
        ZInternalUtil.serviceType = ZInternalUtil.ZDServiceType.GC
        ZInternalUtil.serviceMap[botId] = ZInternalUtil.serviceType
        // false marks a single-bot launch, and showFlow stores true instead.
        ZDUtil.isGCFlowDisplayed = false
        CoroutineScope(Dispatchers.IO).launch { DeleteResourcesCoroutine(activity, 2).deleteResources() }
        // All three init flags, not only the GC one, are given false before each launch.
        ZDUtil.isInitOperationCompletedForGC.setValue(false)
        ZDUtil.isInitOperationCompletedForBM.setValue(false)
        ZDUtil.isInitOperationCompletedForAnswerBot.setValue(false)
        ChatPreferences.agentTransferVisibility.setValue(false)
        ZDUIUtil.closeKeyBoard(activity.window.decorView.rootView)

        // The Intent is started through activity, so FLAG_ACTIVITY_NEW_TASK is not needed even
        // though it is built with applicationContext.
        val intent = Intent(activity.applicationContext, GCChatActivity::class.java)
        val bundle = Bundle()
        bundle.putString("orgId", orgId)
        // show passes the id under "botId", while showFlow passes it under "flowId".
        bundle.putString("botId", botId)
        bundle.putString("domain", domain)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Displays a single Bot in the chat interface.
     *
     * This method is responsible for initializing the chat session with the specified Bot
     * and uses the given preferred language for the chat session.
     *
     * @param activity The [Activity] context in which the Bot interface will be displayed.
     *                 This is used for launching the chat activity and handling UI-related tasks.
     * @param orgId The unique organization ID associated with the Bot.
     * @param flowId The unique ID of the flow or bot to display in the chat.
     *              This parameter specifies which bot should be initialized.
     * @param domain The domain of the organization.
     * @param preferredLanguage The preferred language for the chat session.
     */
    @JvmStatic
    fun showFlow(activity: Activity, orgId: String, flowId: String, domain: String, preferredLanguage: String = "") {
        // Unlike show, this leaves agentTransferVisibility untouched and stores preferredLanguage.
        ZInternalUtil.serviceType = ZInternalUtil.ZDServiceType.GC
        ZInternalUtil.serviceMap[flowId] = ZInternalUtil.serviceType
        CoroutineScope(Dispatchers.IO).launch { DeleteResourcesCoroutine(activity, 2).deleteResources() }
        ZDUtil.isInitOperationCompletedForGC.setValue(false)
        ZDUtil.isInitOperationCompletedForBM.setValue(false)
        ZDUtil.isInitOperationCompletedForAnswerBot.setValue(false)
        // Always overwrites the stored language, default argument included, so a value from an
        // earlier call is replaced.
        ChatPreferences.selectedLanguage = preferredLanguage
        ZDUIUtil.closeKeyBoard(activity.window.decorView.rootView)

        val intent = Intent(activity.applicationContext, GCChatActivity::class.java)
        // This is set before startActivity, so the flag already holds true when the new screen is
        // launched.
        ZDUtil.isGCFlowDisplayed = true
        val bundle = Bundle()
        bundle.putString("orgId", orgId)
        bundle.putString("flowId", flowId)
        bundle.putString("domain", domain)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Displays multiple bots in the chat interface.
     *
     * This method initializes the chat session with a list of Bots.
     * Existing data of each flow is cleared before the chat interface is opened.
     *
     * @param activity The [Activity] context in which the Bot interface will be displayed.
     *                 This is used for launching the chat activity and handling UI-related tasks.
     * @param welcomeMessage The welcome message shown in the chat interface.
     * @param flows A list of [ZFlow] objects, each representing a flow or bot.
     * @param botName Optional. The name of the Bot displayed in the chat interface.
     */
    @JvmStatic
    fun showFlows(activity: Activity, welcomeMessage: String, flows: List<ZFlow>, botName: String = "") {
        // Each flowId is mapped to GC. An empty list maps nothing but still opens the chat screen.
        for (flow in flows) {
            ZInternalUtil.serviceType = ZInternalUtil.ZDServiceType.GC
            ZInternalUtil.serviceMap[flow.flowId] = ZInternalUtil.serviceType
        }
        // These ZFlowDetails fields are shared, so a later showFlows call replaces the flows,
        // message and name set here.
        ZFlowDetails.isCustomFlowLoaded = true
        ZFlowDetails.flows = flows
        ZFlowDetails.welcomeMessage = welcomeMessage
        ZFlowDetails.botName = botName
        ZDUIUtil.closeKeyBoard(activity.window.decorView.rootView)
        for (bot in ZFlowDetails.flows) {
            // The outcome of clearing is not reported anywhere here.
            clearBotData(activity.applicationContext, bot.flowId, object : ZDChatCallback.ZDClearDataCallback {
                override fun onSuccess() = Unit

                override fun onFailed(exception: Exception) = Unit
            })
        }
        // No extras are added, so the flow list reaches the activity only through ZFlowDetails.
        // The launch goes ahead whether or not clearing succeeded.
        val intent = Intent(activity.applicationContext, GCChatActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Clears all Bot data for the specified Bot and drops its session variables.
     *
     * @param context The application context used for accessing resources and performing operations.
     * @param botId The unique identifier of the Bot whose data is to be cleared.
     * @param clearCallback A callback interface to handle success or failure scenarios
     *                      during the data clearance process.
     */
    @JvmStatic
    fun clearData(context: Context, botId: String, clearCallback: ZDChatCallback.ZDClearDataCallback) {
        clearBotData(context, botId, ClearDataCallbackWrapper(clearCallback, 1))
        // Session variables are dropped right after the clear request, whatever its outcome. A
        // botId that is not present leaves the map unchanged.
        if (BotSessionManager.sessionVariables.containsKey(botId)) {
            BotSessionManager.sessionVariables.remove(botId)
        }
    }

    /**
     * Hides the Language Mismatch Popup window based on user preferences.
     *
     * @param isHide A boolean flag indicating whether the popup should be hidden.
     *             - `true`: Hides the popup.
     *             - `false`: Allows the popup to display.
     */
    @JvmStatic
    fun hideLanguageMismatchPopupWindow(isHide: Boolean) {
        // The value is inverted: isHide true stores false in isFirstLaunch, and isHide false
        // stores true.
        ChatPreferences.isFirstLaunch = isHide.not()
    }

    /**
     * Sets the visibility of specific actions in the "More Options" section of the Bot composition window.
     *
     * This function allows you to control which actions are visible in the "More Options" section
     * of the Bot chat interface. You can specify a set of [ZDGCMoreActionOption] values to show
     * or hide certain actions.
     *
     * @param options A set of [ZDGCMoreActionOption] values representing the actions
     *                that should be visible in the "More Options" menu.
     */
    @JvmStatic
    fun setMoreActionOptionsVisibility(options: Set<ZDGCMoreActionOption>) {
        // This replaces rather than merges, so options from an earlier call are dropped and an
        // empty set leaves the collection empty.
        ChatSessionRegistry.openSessions.clear()
        ChatSessionRegistry.openSessions.addAll(options)
    }

    /**
     * Controls the visibility of the "More Options" section in the Bot composition window.
     *
     * @param isVisible A boolean flag indicating the desired visibility of the
     *                  "More Options" section:
     *                  - `true`: Shows the "More Options" section.
     *                  - `false`: Hides the "More Options" section.
     */
    @JvmStatic
    fun setMoreOptionVisibility(isVisible: Boolean) {
        ChatSessionRegistry.chatVisible.setValue(isVisible)
    }

    /**
     * Updates the session variables for the specified bot.
     *
     * This function updates the session variables associated with the given `botId` in the session manager.
     * Additionally, it updates the chat cache store within a background coroutine.
     *
     * @param context The context used for database operations.
     * @param orgId The organization ID for the current session. Used in cache store operations.
     * @param botId The unique bot ID for which session variables are being updated.
     * @param domain The domain associated with the organization. Used in cache store operations.
     * @param sessionVariables The list of session variables to be stored.
     */
    @JvmStatic
    fun updateSessionVariables(context: Context, orgId: String, botId: String, domain: String, sessionVariables: ArrayList<HashMap<String, Any>>) {
        // Replaces any list already stored for botId.
        BotSessionManager.sessionVariables[botId] = sessionVariables
        val database = ZDGCDatabase.getInstance(context)
        val cacheStore = database.getSessionDao()
        // orgId and domain are only passed through to SessionQueryLambda here.
        CoroutineScope(Dispatchers.IO).launch { SessionQueryLambda(context, cacheStore, botId, orgId, domain).run() }
    }

    /**
     * Sets the session variables for the given bot.
     *
     * @param botId The unique identifier of the bot whose session variables need to be set.
     * @param sessionVariables A list of session variables represented as maps,
     * where each map contains a key-value pair of the session variable.
     */
    @JvmStatic
    fun setSessionVariables(botId: String, sessionVariables: ArrayList<HashMap<String, Any>>) {
        // Same map update as updateSessionVariables, but without the database and cache store
        // step.
        BotSessionManager.sessionVariables[botId] = sessionVariables
    }

    @JvmField
    var userId = ""
}
