/*
 * Connects the portal SDK to three chat engines: Answer Bot, guided conversation (GC) and Business
 * Messaging (BM). Bot ids, org ids and domains are read from ZohoDeskPrefUtil and handed to each
 * engine's show, session-variable and clear calls. init must run first: it sets isInited,
 * registers contracts with ZohoDeskAPIImpl and installs GcInterfaceImpl. The show,
 * session-variable and contact-info calls check isInited and a stored id, and only log a message
 * when either is missing. Configuration setters store values in ChatSettings, and the show methods
 * read them, so set them before showing.
 */
package com.zoho.desk.asap.chatkit

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.zoho.answerbot.ZohoDeskAnswerBot
import com.zoho.messaging.BusinessMessaging
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.chatkit.util.AuthenticationContract
import com.zoho.desk.asap.chatkit.util.ChatSettings
import com.zoho.desk.asap.chatkit.util.ClearDataContract
import com.zoho.desk.asap.chatkit.util.GcInterfaceImpl
import com.zoho.desk.asap.chatkit.util.TokenHookProvider
import com.zoho.desk.asap.chatkit.util.ZDCustomFunctionsBuilder
import com.zoho.desk.asap.chatkit.util.ZDPortalBMConfiguration
import com.zoho.desk.asap.chatkit.util.ZDPortalGCConfiguration
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.gc.ZohoGC
import com.zoho.gc.chat.util.ZDGCMoreActionOption
import com.zoho.gc.gc_base.ZConfigUtil
import session.ActionFactory
import java.util.EnumSet

/**
 * Holds no instance state; all behaviour lives in the companion object, exposed to Java as statics
 * through JvmStatic and JvmField.
 */
class ZohoDeskPortalChatKit {


    companion object {
        /**
         * Created lazily by getInstance; public and mutable, so callers can replace it or set it
         * to null.
         */
        @JvmField
        var instance: ZohoDeskPortalChatKit? = null
        /**
         * Set only by init and never reset here; it gates the show, session-variable and
         * contact-info calls, but the clear methods do not check it.
         */
        @JvmField
        var isInited: Boolean = false

        /**
         * Creates the instance on the first call and returns the same object afterwards, unless
         * the field is reassigned from outside.
         */
        @JvmStatic
        fun getInstance():ZohoDeskPortalChatKit{
            if(instance == null){
                instance = ZohoDeskPortalChatKit()
            }
            return instance!!
        }

        /**
         * Safe to call repeatedly; the ChatSettings flags keep the clear-data contract and
         * GcInterfaceImpl from being installed twice while those flags stay true.
         */
        @JvmStatic
        fun init(context: Context) {
            isInited = true
            // If the API instance is still null here, visibleFlag stays false, so a later init
            // call can still register the clear-data contract.
            if (ZohoDeskAPIImpl.getInstance() != null) {
                if (!ChatSettings.visibleFlag) {
                    ZohoDeskAPIImpl.getInstance().registerClearDataContract(ClearDataContract(context))
                    ChatSettings.visibleFlag = true
                }
            }
            // Unlike the clear-data contract, the authentication contract is registered again on
            // every init call made once the API instance exists.
            ZohoDeskAPIImpl.getInstance()?.registerAuthenticationContract(AuthenticationContract(context))
            // Mirrors the SDK's logging switch into BusinessMessaging on every init.
            BusinessMessaging.enableLog(ZohoDeskPortalSDK.Logger.isLogsEnabled())
            // Copies the API layer's referer header into ZConfigUtil each time, so a changed
            // header is picked up by the next init.
            var refererHeader = ZohoDeskAPIImpl.getRefererHeader()
            ZConfigUtil.setReferer(refererHeader)
            if (!ChatSettings.enabledFlag) {
                DeskCommonUtil.getInstance().gcInterface = GcInterfaceImpl()
                ChatSettings.enabledFlag = true
            }
        }


        /**
         * Clears Data related to Guided Conversation
         */
        @JvmStatic
        fun clearGC(context: Context) {
            // TextUtils.isEmpty is true for null, so an unset widget id skips the GC clear.
            if (ZohoDeskAPIImpl.getInstance() != null && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getGCWidgetId())) {
                val gcBotname = ZohoDeskPrefUtil.getInstance(context).getGCWidgetId()
                ZohoGC.clearData(context, gcBotname, ChatSettings.cacheBuffer)
            }
            // The stored GC language is cleared even when no widget id or API instance exists.
            ZohoDeskPrefUtil.getInstance(context).clearGCLanguage()
        }


        /**
         * Clears Data related to AnswerBot
         */
        @JvmStatic
        fun clearAnswerBot(context: Context) {
            if (ZohoDeskAPIImpl.getInstance() != null && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getAnswerBotBotId())) {

                val botQuery = ZohoDeskPrefUtil.getInstance(context).getAnswerBotBotId()
                // The non-empty check above means the id is non-null here, so this !! does not
                // throw.
                ZohoDeskAnswerBot.clearData(context, botQuery!!, ChatSettings.cacheBuffer)
            }
        }


        /**
         * Clears Data related to Business Messaging
         */
        @JvmStatic
        fun clearBM(context: Context) {
            if (ZohoDeskAPIImpl.getInstance() != null && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getzBMBotId())) {
                val botId = ZohoDeskPrefUtil.getInstance(context).getzBMBotId()
                BusinessMessaging.clearData(context, botId!!, ChatSettings.cacheBuffer)
            }
        }


        /**
         * To overide the functions which are in FunctionsBuilder
         */
        @JvmStatic
        fun overrideFunctions(customFunctions: ZDCustomFunctionsBuilder) {
            // Replaces any earlier builder; only the latest call is kept.
            ChatSettings.customFunctions = customFunctions
        }

        /**
         * To Set Navigationbar Text Color
         */
        @JvmStatic
        fun setNavBarTextColor(integer: Int?, isTextColor: Boolean?) {
            // Both arguments must be non-null, or !! throws NullPointerException. For example,
            // (color, true) stores the text color and (color, false) stores the background color.
            val intValue = integer!!
            if (isTextColor!!) {
                ChatSettings.textColor = intValue
            } else {
                ChatSettings.backgroundColor = intValue
            }
        }

        @JvmStatic
        fun showAnswerBot(activity: Activity) {
            // prepareSession runs before the init check, so it happens even when the call only
            // logs.
            ActionFactory.prepareSession()
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(activity.applicationContext).getAnswerBotBotId())) {

                val botQuery = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getAnswerBotBotId()!!
                val orgId = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getOrgId().toString()
                val domain = ZohoDeskAPIImpl.getDomainFromResponse(activity.applicationContext)
                // The first argument is true only when live chat has been initiated and the agent
                // transfer is recorded as coming from ZIA.
                ActionFactory.startSession(
                        ZohoDeskPrefUtil.getInstance(activity.applicationContext).isLiveChatInitiated() && ZohoDeskPrefUtil.getInstance(activity.applicationContext).isAgentTransferFromZIA(),
                        botQuery,
                        activity.applicationContext
                )
                // The org id is converted with toString, so a null value would arrive as the text
                // "null".
                ZohoDeskAnswerBot.show(activity, orgId, botQuery, domain)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Answer Bot has to be Initiated")
            }
        }

        @JvmStatic
        fun showGC(activity: Activity) {
            ActionFactory.prepareSession()
            // Hides the language picker unless a GC configuration exists with enableLanguagePicker
            // true; this is set before the init check, so it applies even when the flow is not
            // shown.
            ZConfigUtil.hideLanguageSelectionOption = ChatSettings.gcConfiguration == null || !ChatSettings.gcConfiguration!!.enableLanguagePicker
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(activity.applicationContext).getGCWidgetId())) {
                // With no configuration, neither visibility call is made, and whatever ZohoGC held
                // before stays. Example: disableExportChat and disableEndChat true gives the set
                // {EXPORT_CHAT, END_CHAT}.
                ChatSettings.gcConfiguration?.let {
                    ZohoGC.setMoreOptionVisibility(!it.disableMoreOption)
                    val set = EnumSet.noneOf(ZDGCMoreActionOption::class.java)
                    if (it.disableExportChat) {
                        set.add(ZDGCMoreActionOption.EXPORT_CHAT)
                    }
                    if (it.disableReloadChat) {
                        set.add(ZDGCMoreActionOption.RELOAD_CHAT)
                    }
                    if (it.disableEndChat) {
                        set.add(ZDGCMoreActionOption.END_CHAT)
                    }
                    ZohoGC.setMoreActionOptionsVisibility(set)
                }
                val widgetId = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getGCWidgetId()
                val orgId = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getGCOrgId()
                // The stored GC domain must be non-null, or !! throws before the session starts.
                val domain = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getGCDomain()!!
                // The session flag here depends on agent transfer from GC, not from ZIA as in
                // showAnswerBot.
                ActionFactory.startSession( ZohoDeskPrefUtil.getInstance(activity.applicationContext).isLiveChatInitiated() && ZohoDeskPrefUtil.getInstance(activity.applicationContext).isAgentTransferFromGC(), widgetId,activity.applicationContext)
                val languages = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getLocales().orEmpty()
                val selectedLanguage = DeskCommonUtil.getInstance().getLanguage()
                // Falls back to the English file when no portal locale matches the selected language
                var lFileName = "en_us"
                // Compares locales without case and stops at the first match. For example, a
                // selected "fr" matching a portal locale "FR" uses that locale's i18nFileName.
                for (eachLanguage in languages) {
                    if (selectedLanguage.equals(eachLanguage?.locale, ignoreCase = true)) {
                        lFileName = eachLanguage!!.i18nFileName
                        break
                    }
                }
                ZohoGC.showFlow(activity, orgId, widgetId, domain, lFileName)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Guided conversation has to be Initiated")
            }
        }

        @JvmStatic
        fun showBM(activity: Activity) {
            ActionFactory.prepareSession()
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(activity.applicationContext).getzBMBotId())) {
                // Only the more-option visibility is taken from the BM configuration.
                ChatSettings.bmConfiguration?.let {
                    BusinessMessaging.setMoreOptionVisibility(!it.disableMoreOption)
                }
                val widgetId = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getzBMBotId()!!
                val orgId = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getOrgId().toString()
                val domain = ZohoDeskPrefUtil.getInstance(activity.applicationContext).getIMDomain()!!
                // The token hook is registered for this widget id before the session starts and
                // before show.
                ZConfigUtil.setTokenHook(widgetId,TokenHookProvider(activity.applicationContext))
                // Unlike the GC and Answer Bot paths, this flag depends only on whether live chat
                // was initiated.
                ActionFactory.startSession(ZohoDeskPrefUtil.getInstance(activity.applicationContext).isLiveChatInitiated(), widgetId, activity.applicationContext)
                BusinessMessaging.show(activity, orgId, widgetId, domain)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Business messenger has to be Initiated")
            }
        }

        @JvmStatic
        fun setGCConfiguration(zdPortalChatKitConfiguration: ZDPortalGCConfiguration) {
            // Read by showGC for the language picker and more-action options; it has no effect on
            // a flow that is already showing.
            ChatSettings.gcConfiguration = zdPortalChatKitConfiguration
        }


        @JvmStatic
        fun setBMConfiguration(zdPortalBMConfiguration: ZDPortalBMConfiguration) {
            // Read by showBM the next time it runs.
            ChatSettings.bmConfiguration = zdPortalBMConfiguration
        }

        @JvmStatic
        fun syncGCLanguage(b: Boolean?) {
            // Passes the flag straight to hideLanguageMismatchPopupWindow; a null argument throws
            // at !!.
            ZohoGC.hideLanguageMismatchPopupWindow(b!!)
        }

        @JvmStatic
        fun hideEndChatPopupWindow(b: Boolean?) {
            // Writes the global ZConfigUtil switch; a null argument throws.
            ZConfigUtil.hideEndChatPopupWindow = b!!
        }

        @JvmStatic
        fun disableBMAgentTransfer(b: Boolean?) {
            // The flag is inverted: passing true hides the agent transfer option.
            BusinessMessaging.setAgentTransferOptionVisibility(!b!!)
        }

        /**
         * Unlike setGCSessionVariable, this call also passes the context, org id and domain; the
         * stored GC domain must be non-null.
         */
        @JvmStatic
        fun updateGCSessionVariable(context: Context, variablesToBeUpdated: ArrayList<HashMap<String,Any>>){
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getGCWidgetId())) {
                val widgetId = ZohoDeskPrefUtil.getInstance(context).getGCWidgetId()
                ZohoGC.updateSessionVariables(context,ZohoDeskPrefUtil.getInstance(context).getGCOrgId(),widgetId,ZohoDeskPrefUtil.getInstance(context).getGCDomain()!!,variablesToBeUpdated)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Guided conversation has to be Initiated")
            }
        }

        @JvmStatic
        fun updateBMSessionVariable(context: Context, variablesToBeUpdated: ArrayList<HashMap<String,Any>>){
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getzBMBotId())) {
                val widgetId = ZohoDeskPrefUtil.getInstance(context).getzBMBotId()!!
                // The cast only changes the map's value type to nullable; generics are erased at
                // runtime, so the same list is passed on.
                BusinessMessaging.updateSessionVariables(context,ZohoDeskPrefUtil.getInstance(context).getOrgId().toString(),widgetId,ZohoDeskPrefUtil.getInstance(context).getIMDomain()!!,variablesToBeUpdated as ArrayList<HashMap<String, Any?>>)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Business messenger has to be Initiated")
            }
        }

        @JvmStatic
        fun setGCSessionVariable(context: Context, variablesToBeUpdated: ArrayList<HashMap<String,Any>>){
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getGCWidgetId())) {
                val widgetId = ZohoDeskPrefUtil.getInstance(context).getGCWidgetId()
                // Only the widget id and the variables are passed; no org id or domain is needed
                // here.
                ZohoGC.setSessionVariables(widgetId,variablesToBeUpdated)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Guided conversation has to be Initiated")
            }
        }

        @JvmStatic
        fun setBMSessionVariable(context: Context, variablesToBeUpdated: ArrayList<HashMap<String,Any>>){
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getzBMBotId())) {
                val widgetId = ZohoDeskPrefUtil.getInstance(context).getzBMBotId()!!
                // Uses the same nullable-value cast as updateBMSessionVariable.
                BusinessMessaging.setSessionVariables(widgetId,variablesToBeUpdated as ArrayList<HashMap<String, Any?>>)
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Business messenger has to be Initiated")
            }
        }

        @JvmStatic
        fun setBMContactInfo(context: Context, username:String?, email:String?, phoneNumber:String?){
                // Delegates to the full overload with an empty map of custom parameters.
                setBMContactInfo(context,username,email,phoneNumber,hashMapOf())
        }

        @JvmStatic
        fun setBMContactInfo(context: Context, username:String?, email:String?, phoneNumber:String?,customParams:HashMap<String,String>){
            if (isInited && !TextUtils.isEmpty(ZohoDeskPrefUtil.getInstance(context).getzBMBotId())) {
                // Null name, phone or email become empty strings. Phone is passed before email,
                // the reverse of this method's parameter order. The custom params are copied into
                // a new map with nullable values.
                BusinessMessaging.setContactInfo(ZohoDeskPrefUtil.getInstance(context).getzBMBotId()!!,username ?: "",phoneNumber ?: "",email ?: "",HashMap<String, String?>(customParams))
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Business messenger has to be Initiated")
            }
        }

    }
}
