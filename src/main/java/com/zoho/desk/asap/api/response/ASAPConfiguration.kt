/*
 * Holds the app configuration that Gson parses from JSON and answers feature questions about it.
 * populateModules sorts the module entries of the nested asapApp object into per-module slots, and
 * each module getter calls it first. checkForStatus then decides whether a module is on for
 * Android. Some values are normalised on read: the desk domain gains a trailing slash, a
 * department id of "-1" reads as empty, and SalesIQ keys fall back to the mobile chat config. The
 * agent-transfer flags read the slots without populating them, so they see modules only after a
 * populating getter has run.
 */
package com.zoho.desk.asap.api.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class ASAPConfiguration {
    @SerializedName("appSecretId")
    var appSecretId: String? = null
        /**
         * Setters are private, so callers can only read these values; Gson fills the backing
         * fields by reflection.
         */
        private set

    @SerializedName("businessHours")
    var businessHoursPref: BusinessHoursPreference? = null
        private set
    @SerializedName("clientAuthDomain")
    var clientAuthDomain: String? = null
        private set
    @SerializedName("communityRootCategoryIds")
    var communityRootCategoryIds: ArrayList<String>? = null
        private set

    @SerializedName("deskDomain")
    var deskDomain: String? = null
        get() {
            // A null or empty domain is returned unchanged. Otherwise a missing trailing slash is
            // added and written back to the field, so "abc" reads as "abc/" on this and every
            // later call.
            if (!TextUtils.isEmpty(field)) {
                field = field!!.let { if (it.endsWith("/")) it else "$it/" }
            }
            return field
        }
        private set


    @SerializedName("gcDomain")
    private var gcDomain: String? = null

    @SerializedName("helpCenterURL")
    var helpcenterURL: String? = null
        private set
    @SerializedName("kbRootCategoryIds")
    var rootKBCategoryIds: ArrayList<String>? = null
        private set

    @SerializedName("locales")
    var locales: List<ASAPLocale>? = null
        private set
    @SerializedName("portalId")
    var portalId: String? = null
        private set

    @SerializedName("primaryLocale")
    var primaryLocale: String? = null
        private set

    @SerializedName("pushNotificationConfiguration")
    private var pushNotificationConfiguration = false

    @SerializedName("staticPath")
    var staticPath: String? = null
        private set

    @SerializedName("staticVersion")
    var kbArticleCSSVersion: String? = null
        private set

    @SerializedName("imDomain")
    private var imDomain: String? = null

    @SerializedName("asapApp")
    private var asapAppDetails: ASAPConfigASAPApp? = null
    /**
     * These per-module slots are filled by populateModules from asapApp's module list, together
     * with ticketsModuleObj below. Each slot stays null when no module with its name exists.
     */
    private var kbModuleObj: ASAPConfigModule? = null
    private var communityModuleObj: ASAPConfigModule? = null
    private var gcModuleObj: ASAPConfigModule? = null
    private var sIQModule: ASAPConfigModule? = null
    private var answerBotModule: ASAPConfigModule? = null
    private var zbmModule: ASAPConfigModule? = null
    @SerializedName("helpCenterId")
    private var hcId: String? = null
    private var ticketsModuleObj: ASAPConfigModule? = null

    val appId: String?
        get() = asapAppDetails?.id
    val departmentId: String
        get() {
            // Returns "" when the app details or the department id are missing, and also for "-1".
            // So "-1" gives "" and "42" gives "42", and callers never get null.
            val departId = asapAppDetails?.departmentId ?: return ""
            return if (departId == "-1") "" else departId
        }
    /**
     * True only when the module exists, its clients list is non-null and contains the exact string
     * "android", and its status is set. For example, clients ["ios","android"] with status false
     * gives false.
     */
    private fun checkForStatus(curObj: ASAPConfigModule?): Boolean {
        if (curObj != null) {
            val clientsList = curObj.clients ?: return false
            return clientsList.contains("android") && curObj.status
        }
        return false
    }

    private fun populateModules(){
        val modulesList: List<ASAPConfigModule>? = asapAppDetails?.modules
        // Scans only while none of the six slots checked here is filled, and gcModuleObj is not
        // among them. After a scan that fills any of those six, later calls do nothing. A null
        // module list leaves every slot null.
        if (kbModuleObj == null && communityModuleObj == null && ticketsModuleObj == null && sIQModule == null && answerBotModule == null && zbmModule == null && modulesList != null) {
            for (curModule in modulesList) {
                // Names must match exactly. Unknown names are ignored, and when a name repeats,
                // the last entry ends up in its slot.
                when(curModule.name){
                    "Ticket" -> ticketsModuleObj = curModule
                    "SalesIQ" -> sIQModule = curModule
                    "AnswerBot" -> answerBotModule = curModule
                    "GC" -> gcModuleObj = curModule
                    "ZBM" -> zbmModule = curModule
                    "Community" -> communityModuleObj = curModule
                    "Knowledge Base" -> kbModuleObj = curModule
                }
            }
        }
    }

    val isKBEnabledForAndroid: Boolean
        get() {
            // Populating first makes the answer independent of which getter ran earlier.
            populateModules()
            return checkForStatus(kbModuleObj)
        }

    val KBDisplayName: String?
        get() {
            populateModules()
            return kbModuleObj?.displayName
        }


    val isCommunityEnabledForAndroid: Boolean
        get() {
            populateModules()
            return checkForStatus(communityModuleObj)
        }

    val communityDisplayName: String?
        get() {
            populateModules()
            return communityModuleObj?.displayName
        }


    val isTicketsEnabledForAndroid: Boolean
        get() {
            populateModules()
            return checkForStatus(ticketsModuleObj)
        }

    val ticketsDisplayName: String?
        get() {
            populateModules()
            return ticketsModuleObj?.displayName
        }

    val isGCEnabledForAndroid: Boolean
        get() {
            populateModules()
            return checkForStatus(gcModuleObj)
        }

    val GCDisplayName: String?
        get() {
            populateModules()
            return gcModuleObj?.displayName
        }

    val GCOrgId: String?
        get() = if (isGCEnabledForAndroid) gcModuleObj?.tabProperties?.orgId else null

    val GCWidgetId: String?
        get() = if (isGCEnabledForAndroid) gcModuleObj?.tabProperties?.widgetId else null

    val isSIQEnabledForAndroid: Boolean
        get() {
            populateModules()
            return checkForStatus(sIQModule)
        }

    val SIQDisplayName: String?
        get() {
            populateModules()
            return sIQModule?.displayName
        }

    val SIQChatAccessKey: String?
        get() {
            if(!isSIQEnabledForAndroid){
                return null
            }
            val accessKey = sIQModule?.tabProperties?.chatAccessKey
            // A null or empty key in the SalesIQ tab properties falls back to the app-level mobile
            // chat config. For example, "" in the tab and "k1" in the config yields "k1".
            return if (TextUtils.isEmpty(accessKey)) {
                asapAppDetails?.asapMobileChatConfig?.chatAccessKey
            }else{
                accessKey
            }
        }

    val SIQChatAppKey: String?
        get() {
            if(!isSIQEnabledForAndroid){
                return null
            }
            val chatAppKey = sIQModule?.tabProperties?.chatAppKey
            // Same fallback as SIQChatAccessKey, applied to the app key.
            return if (TextUtils.isEmpty(chatAppKey)) {
                asapAppDetails?.asapMobileChatConfig?.chatAppKey
            }else{
                chatAppKey
            }
        }

    val isAnswerBotEnabledForAndroid: Boolean
        get() {
            populateModules()
            return checkForStatus(answerBotModule)
        }

    val answerBotDisplayName: String?
        get() {
            populateModules()
            return answerBotModule?.displayName
        }

    val answerBotBotId: String?
        get() = if (isAnswerBotEnabledForAndroid) answerBotModule?.tabProperties?.botId else null

    val isPushNotifAllowed: Boolean
        get() = pushNotificationConfiguration

    val clientId: String?
        get() = asapAppDetails?.mobilePrivacySettings?.clientId

    val clientSecretId: String?
        get() = asapAppDetails?.mobilePrivacySettings?.clientSecret

    val greetingMessage: String?
        get() = asapAppDetails?.defaultWelcomeMessages?.greetingMessage

    val introMessage: String?
        get() = asapAppDetails?.defaultWelcomeMessages?.introMessage

    val headerLogoURL: String?
        get() = asapAppDetails?.botAppearance?.webAppAppearance?.headerLogoUrl

    val wallpaperURL: String?
        get() = asapAppDetails?.botAppearance?.webAppAppearance?.wallpaperUrl
    /**
     * Comparing with true makes a missing appearance chain or a null flag read as false.
     */
    fun showZohoTag(): Boolean = asapAppDetails?.botAppearance?.webAppAppearance?.showZohoTag == true

    val IMDomain: String?
        get() = imDomain

    val GCDomain: String?
        get() = gcDomain

    val isZBMEnabledForAndroid: Boolean
        get() {
            populateModules()
            return checkForStatus(zbmModule)
        }

    val ZBMDisplayName: String?
        get() {
            populateModules()
            return zbmModule?.displayName
        }

    /**
     * Reads answerBotModule without calling populateModules, so it stays false until a populating
     * getter has run, even when the bot allows transfer.
     */
    val isAgentTransferFromZIA: Boolean
        get() = answerBotModule?.tabProperties?.isAgentTransfer == true

    val isAgentTransferFromGC: Boolean
        get() = gcModuleObj?.tabProperties?.isAgentTransfer == true

    val ZBMBotId: String?
        get() = if (isZBMEnabledForAndroid) zbmModule?.tabProperties?.botId else null

    val helpCenterId: String?
        get() = hcId
}
