/*
 * Exposes static entry points that open the knowledge base, either its category list or one
 * article or category by permalink. Each public call lazily creates the shared KBCommonHelper and
 * does nothing beyond logging until init has set isKBVisible. When the initial fetch is recorded
 * as done it launches straight away; otherwise it first asks ZohoDeskAPIImpl to sync the ASAP
 * config with a callback. The private check methods start ZDPBaseActivity only when portal
 * settings and local configuration allow KB, and otherwise log the reason and, unless called after
 * a sync, request one.
 */
package com.zoho.desk.asap.kb

import callbacks.ActionHandler2
import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep
import com.zoho.desk.asap.api.ZohoDeskPortalSDK.Logger
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.ASAPSyncRedirectCallback
import com.zoho.desk.asap.kb.utils.KBDataClearer
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.utils.KBCommonHelper
import com.zoho.desk.asap.kb.utils.ZDPKBConfiguration

/**
 * The main class need to use ZDPortal KB Functionalities
 */
@Keep
open class ZDPortalKB {

    companion object {

        /**
         * Starts the help center once the ASAP config sync has finished.
         */
        @JvmStatic
        fun showKBSynced(activity: Activity) {
            // Passing true marks the sync as done, so if the checks still fail the reason is only
            // logged and no further sync is started.
            startHelpCenterAfterCheck(activity, true)
        }

        /**
         * Opens the article or category permalink once the ASAP config sync has finished.
         */
        @JvmStatic
        fun startKBWithPermalinkAfterSync(activity: Activity, permaLink: String?, isCategory: Boolean) {
            // The true flag keeps a failed permalink check from requesting yet another sync.
            startKBWithPermalinkAfterCheck(activity, permaLink, isCategory, true)
        }

        /**
         *
         * Initialize KB SDK
         */
        @JvmStatic
        fun init() {
            // Everything below is skipped when the core API is not initialised, which leaves
            // isKBVisible false so later show calls only log.
            if(ZohoDeskAPIImpl.checkInit()) {
                ZDPortalConfiguration.init()
                // The helper created here is the same shared instance that the other entry points
                // reuse or create.
                val mHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
                mHelper.isKBVisible = true
                // The isTabletLayout flag is set only after the clearer is registered, so repeated
                // init calls register KBDataClearer once; if getInstance returns null the flag
                // stays false and the next init tries again.
                if (!mHelper.isTabletLayout) {
                    val apiInstance = ZohoDeskAPIImpl.getInstance()
                    if (apiInstance != null) {
                        apiInstance.registerClearDataContract(KBDataClearer(mHelper))
                        mHelper.isTabletLayout = true
                    }
                }
            }
        }

        /**
         *  To show KB in your application you need to use this function.
         */
        @JvmStatic
        fun show(activity: Activity) {
            // Before init, isKBVisible is false, so this call logs and opens nothing.
            val mHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
            if (!mHelper.isKBVisible) {
                Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.")
            }
            if (mHelper.isKBVisible) {
                // Example: on a first launch isInitFetchDone is false, so the ASAP config is
                // synced first instead of checking KB settings straight away.
                if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                    startHelpCenterAfterCheck(activity, false)
                } else {
                    initSyncAndStartHelpCenter(activity)
                }
            }
        }

        @JvmStatic
        fun setSearchScope(searchScope: SearchScope) {
            // The scope is stored in the shared helper only after init; before that the value is
            // dropped with a log message.
            val mHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
            if (!mHelper.isKBVisible) {
                Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.")
            }
            if (mHelper.isKBVisible) {
                mHelper.searchScope = searchScope
            }
        }

        /**
         *  To open the article with article permalinks
         */
        @JvmStatic
        fun showArticleWithPermalink(
            activity: Activity,
            artilcePermalink: String?
        ) {

            val mHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
            if (!mHelper.isKBVisible) {
                Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.")
            }
            if (mHelper.isKBVisible) {
                // Articles pass isCategory false and false for the synced flag, so a failed check
                // falls back to a sync.
                if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                    startKBWithPermalinkAfterCheck(activity, artilcePermalink, false, false)
                } else {
                    initSyncAndStartKBWithPermalink(activity, artilcePermalink, false)
                }
            }

        }

        /**
         *  To open the category with category permalinks
         */
        @JvmStatic
        fun showCategoryWithPermalink(
            activity: Activity,
            categoryPermalink: String?
        ) {

            val mHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
            if (!mHelper.isKBVisible) {
                Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.")
            }
            if (mHelper.isKBVisible) {
                // Same flow as showArticleWithPermalink but with isCategory true, which picks the
                // section list screen and the category launch event.
                if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                    startKBWithPermalinkAfterCheck(activity, categoryPermalink, true, false)
                } else {
                    initSyncAndStartKBWithPermalink(activity, categoryPermalink, true)
                }
            }

        }

        /**
         * The sync is requested on the API instance for the application context, with a redirect
         * callback built from the activity and the fixed code 1.
         */
        private fun initSyncAndStartHelpCenter(activity: Activity) {
            ZohoDeskAPIImpl.getInstance(activity.getApplicationContext())
                .checkAndSyncASAPConfig(ASAPSyncRedirectCallback(activity, 1))
        }

        /**
         * The permalink and isCategory are carried in the ActionHandler2 callback, so they are
         * available to it when the sync completes.
         */
        private fun initSyncAndStartKBWithPermalink(activity: Activity, permaLink: String?, isCategory: Boolean) {
            ZohoDeskAPIImpl.getInstance(activity.getApplicationContext())
                .checkAndSyncASAPConfig(ActionHandler2(activity, permaLink, isCategory))
        }

        /**
         * Start Help center after verifying ASAP config.
         *
         */
        private fun startHelpCenterAfterCheck(activity: Activity, initSynced: Boolean) {
            val zdPrefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext())
            // All three must hold: KB enabled for the portal, the help center public or a user
            // signed in, and KB available in local configuration.
            if (zdPrefUtil.isKBVisisble() && (zdPrefUtil
                    .isHelpCenterPublic() || zdPrefUtil.isUserSignedIn()) && ZDPCommonUtil.getInstance(
                    activity
                ).isKBAvailable()
            ) {
                val intent = Intent(activity.getApplicationContext(), ZDPBaseActivity::class.java)
                // Only the Solutions value is passed, with no permalink extra; the launch event is
                // sent after startActivity, with no source or value.
                intent.putExtra("onLangChanged", "Solutions")
                activity.startActivity(intent)
                DeskCommonUtil.getInstance().checkAndTriggerEvent(
                    ZDPEvents.EventName.KB_CATEGORY_LAUNCH,
                    ZDPEvents.EventScreen.CATEGORIES_LIST,
                    null,
                    null
                )
            } else {
                // Reasons are checked in order, so a portal with KB disabled reports that even if
                // local configuration also disables it; only when both pass is the failure put
                // down to a private help center with no signed-in user.
                if(!zdPrefUtil.isKBVisisble()){
                    Logger.checkAndLogMessage("KB is disabled for your portal")
                }else if(!ZDPCommonUtil.getInstance(activity).isKBAvailable()){
                    Logger.checkAndLogMessage("KB is disabled via ZDPortalConfiguration")
                }else{
                    Logger.checkAndLogMessage("Help center is private. User is not set to SDK")
                }
                // This guard keeps the post-sync call from starting another sync.
                if(!initSynced) {
                    initSyncAndStartHelpCenter(activity)
                }
            }
        }

        /**
         * Start KB with the given permalink after verifying ASAP config.
         *
         */
        private fun startKBWithPermalinkAfterCheck(activity: Activity, permaLink : String?, isCategory: Boolean, isInitSyned: Boolean) {
            val zdPrefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext())
            if (zdPrefUtil.isKBVisisble() && (zdPrefUtil
                    .isHelpCenterPublic() || zdPrefUtil.isUserSignedIn()) && ZDPCommonUtil.getInstance(
                    activity
                ).isKBAvailable()
            ) {
                val intent = Intent(activity.getApplicationContext(), ZDPBaseActivity::class.java)
                intent.putExtra("onLangChanged", "Solutions")
                // The permalink is put as is, even when null, together with isCategory.
                intent.putExtra("kbPermaLink", permaLink)
                intent.putExtra("isCategory", isCategory)
                activity.startActivity(intent)
                // Example: isCategory true sends KB_CATEGORY_LAUNCH with SECTIONS_LIST, false
                // sends KB_ARTICLE_LAUNCH with ARTICLE_DETAIL; both report LAUNCH_WITH_PERMALINK
                // and the permalink.
                DeskCommonUtil.getInstance().checkAndTriggerEvent(
                    if (isCategory) ZDPEvents.EventName.KB_CATEGORY_LAUNCH else ZDPEvents.EventName.KB_ARTICLE_LAUNCH,
                    if (isCategory) ZDPEvents.EventScreen.SECTIONS_LIST else ZDPEvents.EventScreen.ARTICLE_DETAIL,
                    ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK,
                    permaLink
                )
            } else {
                if(!zdPrefUtil.isKBVisisble()){
                    Logger.checkAndLogMessage("KB is disabled for your portal")
                }else if(!ZDPCommonUtil.getInstance(activity).isKBAvailable()){
                    Logger.checkAndLogMessage("KB is disabled in ZDPortal Configuration")
                }else{
                    Logger.checkAndLogMessage("Help center is private. User is not set to SDK")
                }
                if(!isInitSyned) {
                    initSyncAndStartKBWithPermalink(activity, permaLink, isCategory)
                }
            }
        }

        @JvmStatic
        fun setConfiguration(kbConfiguration: ZDPKBConfiguration) {
            // Unlike the other setters, this does not check isKBVisible, so the configuration is
            // stored even before init.
            val mHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
            mHelper.kbConfiguration = kbConfiguration
        }
    }

    /**
     * Each constant carries the string returned by scopeVal; GLOABAL maps to GLOBAL.
     */
    enum class SearchScope(private val scope: String) {
        GLOABAL("GLOBAL"),
        CATEGORY("CATEGORY"),
        SECTION("SECTION");



        val scopeVal: String
            get() = scope
    }
}
