/*
 * Base binder for portal detail screens that links a platform UI renderer to shared portal
 * utilities. The platform calls initialize first, which stores the UI and navigation handlers and
 * reads reqKey and isHideSideMenu from the arguments. The bind callbacks then fill view data for
 * the toolbar, the bottom bar, error states and the attachment and share holders. While binding,
 * they keep references to the toolbar indicator, the title and the three download-all views so
 * later updates can be pushed through uiHandler. User actions arrive in doPerform, which fires
 * events and starts navigation, and results come back through onResultData. Download-all moves
 * downloadAllAttachmentStatus from DOWNLOAD_NOT_STARTED to DOWNLOADING once a document location is
 * chosen, and resumeFromBackStack restarts the fragment when the portal language changed while the
 * screen was covered.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.AttachmentFileUtil
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.bumptech.glide.load.model.GlideUrl
import java.util.Locale

/**
 * Subclasses add module-specific binding. When currentModuleId is set, doPerform uses it to pick
 * the search event, and resumeFromBackStack sends it back as a side-menu result.
 */
abstract class ZDPortalDetailsBinder(var context: Context, var currentModuleId: String? = null):ZPlatformDetailDataBridge {
    /**
     * Both handlers stay null until initialize runs. Every use goes through a safe call, so UI
     * updates or navigation requested before then are silently skipped.
     */
    var uiHandler:ZPlatformOnDetailUIHandler? = null
    var navHandler:ZPlatformOnNavigationHandler? = null

    var currentContentData:ZPlatformContentPatternData? = null

    /**
     * String resource resolved in bindDataError each time it runs, and used as the no-data header.
     * The no-data description is the separately held noDataErrorDescRes.
     */
    var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    val deskFileHandler = AttachmentFileUtil(context)
    val zdpCommonUtil: ZDPCommonUtil = ZDPCommonUtil.getInstance(context)
    val attachmentUtil = ZDPAttachmentUtil.getInstance(context)
    val deskCommonUtil = DeskCommonUtil.getInstance()
    val prefUtil = ZohoDeskPrefUtil.getInstance(context)
    var screenTitle:String = ""
    var paginationTitle = ""
    var gson = Gson()
    var addBtnMsg = -1
    /**
     * Copied from the "reqKey" argument in initialize, and returned as the request key by
     * onBackPressed when needToPassDataOnBackPress is true.
     */
    var reqKey = ""
    /**
     * When true, onBackPressed returns reqKey with getBundleForBackPress's bundle instead of the
     * platform default result.
     */
    var needToPassDataOnBackPress = false
    /**
     * Captured from the "zpIndicatorView" item in bindTopNavigation. Until then,
     * showHideToolbarProgress has nothing to update.
     */
    var toolBarProgressBar :ZPlatformViewData? = null
    /**
     * Language seen when the screen was built. It is refreshed in initialize and
     * resumeFromBackStack and compared against the current language to detect a change.
     */
    private var localLanguage = deskCommonUtil.getLanguage()
    /**
     * Hides both the side-menu icon and the search icon in the top bar, whatever the global
     * settings say.
     */
    var isHideSideMenu = false
    var isSearchAvailable = true
    var attachmentsBridge: ZDPortalAttachmentsBridge? = null

    var shareViewHolder : ZPlatformViewData? = null
    var liveChatHolder: ZPlatformViewData? = null
    var submitTicketHolder: ZPlatformViewData? = null
    /**
     * Together with currentKBSearchCategory, this is passed in the "zpsearch" navigation bundle so
     * search opens scoped to the current category.
     */
    var currentCommunitySearchCategory: String? = null
    var currentKBSearchCategory: String? = null
    private var downloadAllLabelView: ZPlatformViewData? = null
    private var downloadAllProgressView:ZPlatformViewData? = null
    private var downloadAllTickIcon:ZPlatformViewData? = null
    /**
     * Download-all state. It is changed only by updateAttachmentDownloadViews and gates both the
     * download-all action and the initial visibility of the download views.
     */
    private var downloadAllAttachmentStatus : AttachmentDownloadStatus = AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
    /**
     * Built when download-all starts. It serves both as the document writer's file name and as the
     * input for choosing its mime type.
     */
    private lateinit var zipFileName: String
    var otherItemsHolder: ZPlatformViewData? = null
    var attachmentData: ArrayList<ZDPortalAttachmentData>? = null

    /**
     * Captured in bindTopNavigation, which also writes screenTitle into it. Changing screenTitle
     * afterwards does not update the view unless this item is updated too.
     */
    var screenTitleViewData: ZPlatformViewData? = null


    /**
     * Set only in resumeFromBackStack, right before the fragment is restarted for a new language.
     */
    var isLocaleChanged = false
    /**
     * Reset to true by initialize and applied to the "bottomActionsHolder" item in
     * bindBottomNavigation.
     */
    var isHideBottomActions = true
    /**
     * By default this shows the bottom actions and runs the no-argument onWebContentLoaded, so
     * subclasses can override that method or replace the lambda.
     */
    var onContentLoaded: () -> Unit = { DetailsUpdateLambda(this, 0).invoke() }

    /**
     * Sent under "needRefresh" in the default back-press bundle.
     */
    var needRefresh = false
    /**
     * Dispatches platform actions by key. Unknown keys are ignored, and the submit-request and
     * chat buttons do nothing at this level.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when(actionKey) {
            "onLangChoserClick" -> {
                // Opens a pick list built by getBundle for "onLangChoserClick", with the current
                // language preselected.
                navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle(actionKey)).build())
            }
            "backPress" -> {
                navHandler?.onBackPressed()
            }
            "zpsearch" -> {
                // The event follows the module: for example, KB_ID gives KB_SEARCH_CLICK, while a
                // null or unlisted module gives HOME_SEARCH_CLICK.
                triggerAnEvent(when(currentModuleId) {
                    ZDPCommonConstants.KB_ID -> ZDPEvents.EventName.KB_SEARCH_CLICK
                    ZDPCommonConstants.COMMUNITY_ID -> ZDPEvents.EventName.COMMUNITY_SEARCH_CLICK
                    ZDPCommonConstants.TICKETS_ID -> ZDPEvents.EventName.TICKETS_SEARCH_CLICK
                    else ->  ZDPEvents.EventName.HOME_SEARCH_CLICK
                }, null)
                navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle(actionKey)).build())
            }
            "zpSubmitRequestButtonClicked" -> {

            }
            "zpChatWithAIBotButtonClicked" -> {

            }
            "zpRetry" -> {
                retryAction()
            }
            "zpAttachmentDownloadAll" -> {
                // Once a download is in progress or finished, repeated taps return here, so only
                // one zip write is started per screen state.
                if(downloadAllAttachmentStatus != AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED) {
                    return
                }
                // The first attachment's type goes with the event. If attachmentData is null, the
                // event still fires with a null type, but no navigation follows.
                val type = attachmentData?.get(0)?.type
                zdpCommonUtil.triggerAttachmentEvent(true, type)
                if (attachmentData != null) {
                    val locale = Locale.getDefault()
                    zipFileName = AttachmentFileUtil.buildZipFileName(context,locale)
                    navHandler?.startNavigation(ZPlatformNavigationData()
                        .setRequestKey(actionKey)
                        .add()
                        .setNavigationKey("startDocumentWriter")
                        .setDocumentWriterData(zipFileName, deskCommonUtil.getAttachmentType(zipFileName) ?: "*/*")
                        .build())

                }
            }
        }
    }

    /**
     * Hook for the "zpRetry" action; it does nothing unless a subclass overrides it.
     */
    open fun retryAction() {

    }

    /**
     * For "zpsearch" the bundle carries reqKey, the module and both category ids. For
     * "onLangChoserClick" a separate pick-list bundle is returned instead, so the reqKey bundle
     * built here is dropped for that key.
     */
    open fun getBundle(actionKey: String) : Bundle {

        val bundle = Bundle()
        bundle.putString("reqKey",actionKey)
        if(actionKey == "zpsearch") {
            bundle.putString("currentModule", currentModuleId)
            bundle.putString("kbSearchCategoryId",currentKBSearchCategory)
            bundle.putString("communitySearchCategoryId",currentCommunitySearchCategory)
        }
        if(actionKey == "onLangChoserClick") {
            return zdpCommonUtil.getBundleForPickList(
                zdpCommonUtil.getMapForLangMenu(),
                context.let {
                    deskCommonUtil.getString(
                        it, R.string.DeskPortal_Dashboard_lang_title)
                },
                localLanguage
            )
        }
        return bundle
    }

    /**
     * Handles only the download-all result. The platform returns an Intent under
     * "ZPlatformResultIntent" whose data is the location the user chose.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if(requestKey == "zpAttachmentDownloadAll") {
            val intent = data?.get("ZPlatformResultIntent") as Intent?
            val uri: Uri? = intent?.data
            // Without a location, the status stays DOWNLOAD_NOT_STARTED, so the user can start
            // download-all again.
            if (uri != null) {
                // The status changes before the download starts, so doPerform already rejects
                // further download-all taps while the download runs.
                updateAttachmentDownloadViews(AttachmentDownloadStatus.DOWNLOADING)
                attachmentData?.let{ it ->
                    // Success marks the attachments downloaded; failure resets the status and
                    // shows the label again.
                    attachmentUtil.downloadAll(it,uri,{
                        DetailsUpdateLambda(this, 1).invoke()
                    }, {
                        DetailsUpdateLambda(this, 2).invoke()
                    })
                }
            }
        }
    }

    /**
     * No-argument hook run by the default onContentLoaded; it is empty unless overridden.
     */
    open fun onWebContentLoaded() {
    }

    /**
     * Only forwards to the platform default; it does not call the no-argument overload.
     */
    override fun onWebContentLoaded(url: String, content: String) {
        super.onWebContentLoaded(url, content)
    }

    /**
     * Thin wrapper over the shared failure handler. Toasts are off unless showToast is true.
     */
    fun invokeOnFail(onFail:(ZPUIStateType) -> Unit, exception: ZDPortalException?, showToast: Boolean? = false) {
        ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, exception, showToast)
    }

    /**
     * Flips the captured indicator's visibility and pushes it as a topNavigationBar segment
     * update.
     */
    fun showHideToolbarProgress(show: Boolean) {
        toolBarProgressBar?.apply {
            isHide = !show
            uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar, this)
        }
    }


    /**
     * Records the status, then sends all captured download views in one container update, skipping
     * any not yet bound. For example, DOWNLOADING hides the label and the tick and shows the
     * progress view, so at most one of the three is visible.
     */
    internal fun updateAttachmentDownloadViews(status: AttachmentDownloadStatus) {
        downloadAllAttachmentStatus = status
        val updatedSegments : ArrayList<ZPlatformViewData> = ArrayList();
        downloadAllLabelView?.apply {
            updatedSegments.add(this)
            isHide = status != AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
        }
        downloadAllProgressView?.apply {
            isHide = status != AttachmentDownloadStatus.DOWNLOADING
            updatedSegments.add(this)
        }
        downloadAllTickIcon?.apply {
            isHide = status != AttachmentDownloadStatus.DOWNLOADED
            updatedSegments.add(this)
        }
        uiHandler?.updateSegmentItemUI(
            ZPSegmentType.container,
            updatedSegments
        )
    }

    /**
     * Open so subclasses can add screens or sources; by default it only forwards to the shared
     * event trigger.
     */
    open fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource? = null,
        eventData: String? = null
    ) {
        deskCommonUtil.checkAndTriggerEvent(eventName, eventScreen, eventSource, eventData)
    }

    /**
     * Adjusts the list returned by bindPoweredBy. If that call returns null, this method returns
     * null and none of the share or bottom-action settings are applied. The return inside apply
     * leaves the whole function.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>) : ArrayList<ZPlatformViewData>? {
        ZDPCommonUtil.getInstance(context).bindPoweredBy(items)?.apply {

            find { data -> data.key == "zpShareHolder" }?.apply {
                isHide = !DeskCommonUtil.getInstance().isShareEnabled()
            }

            find { data -> data.key == "zpShareIcon" }?.apply {
                setBasicAccessibilityData(context.let { deskCommonUtil.getString(it, R.string.DeskPortal_Options_share) })
                setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_article_share) }, null, null)
            }

            find { data -> data.key == "bottomActionsHolder" }?.apply {
                isHide = isHideBottomActions
            }
            return this
        }
        return null
    }

    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Any other state, such as content being shown again, clears the flag.
        isErrorShowing = uiStateType == ZPUIStateType.dataError ||
                uiStateType == ZPUIStateType.networkError ||
                uiStateType == ZPUIStateType.noData
        // Dark theme switches both images to their night variants. The no-data header is resolved
        // from noDataErrorRes at this point.
        return ZDPCommonUtil.getInstance(context).bindErrorData(uiStateType, items, serverErrorHeaderRes, serverErrorDescRes!!, context.let {
            deskCommonUtil.getString(
                it, noDataErrorRes)
        }, serverErrorImg = if (deskCommonUtil.isDarkTheme()) serverErrorImgDark else serverErrorImg,
            noDataErrorDesc = noDataErrorDescRes!!, noDataImg = if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindItems(data, items)
    }


    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindNestedListItem(data, items)
    }

    /**
     * Written only by bindDataError.
     */
    var isErrorShowing = false
    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindSearch(items)
    }

    /**
     * Configures top-bar items by key and keeps references to the indicator and the title for
     * later updates. Items with other keys pass through unchanged, and the same list is returned.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        items.forEach {
            when(it.key) {
                "zpLanguage" -> {
                    it.setData(ZDPCommonUtil.getInstance(context).getDisplayLanguage(localLanguage))
                }
                "zpMenu" -> {
                    it.setBasicAccessibilityData(
                        context.let { deskCommonUtil.getString(it, R.string.DeskPortal_Dashboard_title_menu) }
                    )
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_menu_hamburger) }, null, null)

                    // Hidden when this screen asks for it or when the side menu is disabled
                    // globally.
                    it.isHide = isHideSideMenu || !deskCommonUtil.isSideMenuEnabled()
                }
                "zpback" -> {
                    it.setBasicAccessibilityData(
                        context.let { deskCommonUtil.getString(it, R.string.DeskPortal_Accessibility_Back) }
                    )
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_arrow_back) }, null, null)

                }
                "zpLanguageHolder" -> {
                    it.isHide = !deskCommonUtil.isLangChooserEnabled(context)
                }

                "zpsearchicon" -> {
                    it.setBasicAccessibilityData(
                        context.let {
                            deskCommonUtil.getString(
                                it,
                                R.string.DeskPortal_Accessibility_GlobalSearch
                            )
                        }
                    )
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_action_search) }, null, null)
                    // Shown only when search is available on this screen, the side menu is not
                    // hidden, and global search is enabled.
                    it.isHide = !isSearchAvailable || isHideSideMenu || !deskCommonUtil.isGlobalSearchEnabled()
                }
                "zpLanguageDownArrow" -> {
                    // The arrow is decorative, so it is removed from accessibility; the language
                    // label carries the text.
                    it.setBasicAccessibilityData(
                        null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(
                        null,
                        context.let {
                            DeskCommonUtil.getInstance()
                                .getDrawable(it, R.drawable.zdp_ic_arrow_down)
                        },
                        null,
                        null
                    )
                }
                "zpIndicatorView" -> {
                    toolBarProgressBar = it
                }
                "zpscreentitle" -> {
                    screenTitleViewData = it
                    screenTitleViewData!!.setData(screenTitle)
                }
            }
        }
        return items
    }

    /**
     * Not a platform callback; subclasses call it while binding their content. The attachment
     * holder is bound first with the attachment count, which is null when there are no
     * attachments, and then the texts, icons and holder references are filled in by key.
     */
    fun bindSubmitTicketLiveChatHolder(items: ArrayList<ZPlatformViewData>) {
        ZDPAttachmentUtil.getInstance(context).bindAttachmentHolder(items, attachmentData?.size)
        items.forEach {
            when(it.key) {
                "shareBarHolder" -> {
                    shareViewHolder = it
                }
                "zpSubmitRequestIcon" -> {
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_details_submit_ticket) }, null, null)
                }
                "zpChatWithAIBotIcon" -> {
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_details_chat) }, null, null)
                }
                "zpSubmitRequestTitle" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Helpcenter_title_submit_ticket_option) })
                }
                "zpChatWithAIBotTitle" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Dashboard_chat_button) })
                }
                "zpSubmitRequestDescription" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Helpcenter_title_submit_ticket_desc) })
                }
                "zpChatWithAIBotDescription" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Helpcenter_title_submit_ticket_desc) })
                }
                "zpSubmitRequestButton" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Dashboard_addticket_button) })
                }
                "zpChatWithAIBotButton" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Dashboard_chat_button) })
                }
                "zpShareLabel" -> {
                    it.setData(context.let { deskCommonUtil.getString(it,R.string.DeskPortal_Options_share)})
                }
                "zpShareIcon" -> {
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_article_share) }, null, null)
                }
                "zpAttachmentDownloadLabel" -> {
                    downloadAllLabelView = it
                    // Hidden when downloads are disabled or already started, so rebinding during
                    // or after a download keeps the label hidden.
                    it.isHide = !DeskCommonUtil.getInstance().isAttachmentDownloadEnabled() || downloadAllAttachmentStatus != AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
                }
                "zpProgressView" -> {
                    downloadAllProgressView = it
                    it.isHide = downloadAllAttachmentStatus != AttachmentDownloadStatus.DOWNLOADING
                }
                "zpTickIcon" -> {
                    it.setBasicAccessibilityData(context.let { deskCommonUtil.getString(it, R.string.DeskPortal_Accessibility_Selected) })
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_select) }, null, null)
                    it.isHide = downloadAllAttachmentStatus != AttachmentDownloadStatus.DOWNLOADED
                    // Together with the label and progress references, this is one of the three
                    // views updateAttachmentDownloadViews toggles.
                    downloadAllTickIcon = it
                }
                "zpSubmitRequestHolder" -> {
                    // Both the submit and chat holders start hidden. Their references are kept so
                    // subclasses can reveal them later.
                    submitTicketHolder = it
                    submitTicketHolder!!.isHide = true
                }
                "zpChatWithAIBotHolder" -> {
                    liveChatHolder = it
                    liveChatHolder!!.isHide = true
                }
                "zpTagsTitle" -> {
                    it.setData(context.let { deskCommonUtil.getString(
                        it, R.string.DeskPortal_Label_tags) })
                }
                "zpTagsIcon" -> {
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null, context.let { deskCommonUtil.getDrawable(it, R.drawable.zdp_ic_tags) }, null, null)
                }
            }
        }
    }


    /**
     * Open so subclasses can add their own results. By default it carries only needRefresh.
     */
    open fun getBundleForBackPress(): Bundle{
        val bundle = Bundle()
        bundle.putBoolean("needRefresh", needRefresh)
        return bundle
    }

    var serverErrorHeaderRes = R.string.DeskPortal_Errormsg_server_error_general
    /**
     * Resolved to text once at construction and again in initialize, so it follows the language
     * current at initialize time.
     */
    var serverErrorDescRes = context.let { deskCommonUtil.getString(
        it, R.string.DeskPortal_errormsg_server_error_desc) }
    var serverErrorImg = R.drawable.zdp_ic_server_error
    var serverErrorImgDark = R.drawable.zdp_ic_server_error_night
    /**
     * Built from noDataErrorRes at construction, but initialize overwrites it with the general
     * no-data message. A subclass needing a different description has to set it after
     * super.initialize.
     */
    var noDataErrorDescRes = context.let {
        deskCommonUtil.getString(
            it,
            noDataErrorRes
        )
    }
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night

    /**
     * Builds the logo URL, then hands the completion both the result and the original photoUrl, so
     * the caller can match each image to its request.
     */
    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String) -> Unit) {
        context.let {
            deskCommonUtil.buildLogoURL(it, photoUrl) { downloadedImage ->
                onCompletion(
                    downloadedImage,
                    photoUrl
                )
            }
        }
    }

    override fun getZPlatformSuggestionData(query: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return super.getZPlatformSuggestionData(query)
    }

    override fun getZPlatformViewPagerData(
        itemId: String,
        groupId: String
    ): ArrayList<ZPlatformPageContentPatternData>? {
        return super.getZPlatformViewPagerData(itemId, groupId)
    }

    /**
     * Resets per-screen flags and error texts, stores the handlers, reads arguments, refreshes the
     * language and subscribes to "onLangChanged" results. It must run before any handler-based
     * update can take effect.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        isHideBottomActions = true
        serverErrorDescRes = context.let { deskCommonUtil.getString(
            it, R.string.DeskPortal_errormsg_server_error_desc) }
        noDataErrorDescRes = context.let {
            deskCommonUtil.getString(
                it,
                R.string.DeskPortal_Nodatamsg_general
            )
        }
        this.uiHandler = detailUIHandler
        this.navHandler = navigationHandler
        arguments?.let {
            it.getString("reqKey")?.let {
                this.reqKey = it
            }
        }
        // Bundle.getBoolean yields false for an absent key, so present arguments without the key
        // reset the flag to false. Null arguments leave it unchanged.
        arguments?.getBoolean("isHideSideMenu")?.let {
            isHideSideMenu = it
        }
        localLanguage = deskCommonUtil.getLanguage()
        navHandler?.subscribeForResult("onLangChanged")
    }

    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        // Removes this screen from the shared remove list before deciding what result to return.
        ZDPCommonUtil.getInstance(context).removeFromRemoveList(this)
        if(needToPassDataOnBackPress) {
            return Pair(false, Pair(reqKey, getBundleForBackPress()))
        }
        return super.onBackPressed()
    }

    override fun onCheckPermissionsResult(result: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(result)
    }

    override fun onCheckedChange(sectionName: String, key: String, isChecked: Boolean) {
        super.onCheckedChange(sectionName, key, isChecked)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onFocusChange(sectionName: String, key: String, hasFocus: Boolean) {
        super.onFocusChange(sectionName, key, hasFocus)
    }

    override fun onPageSelected(sectionName: String, key: String, position: Int) {
        super.onPageSelected(sectionName, key, position)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(result: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(result)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(data: Bundle) {
        super.onSaveInstanceState(data)
    }

    override fun onTextChange(sectionName: String, key: String, text: String?) {
        super.onTextChange(sectionName, key, text)
    }

    override fun onTextSubmit(sectionName: String, key: String, text: String?) {
        super.onTextSubmit(sectionName, key, text)
    }

    override fun passData(): Bundle? {
        return super.passData()
    }

    /**
     * A screen still in the remove list pops itself at once, so a chain of marked screens unwinds
     * as each one resumes. Otherwise, if this screen's module differs from the selected one,
     * currentModuleId is reported under "reqKeySideMenu".
     */
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        if(ZDPCommonUtil.getInstance(context).isAvailableInRemoveList(this)) {
            navHandler?.onBackPressed()
        }else {
            if (currentModuleId != null && zdpCommonUtil.currentSelectedModule != currentModuleId) {
                val bundle = Bundle()
                bundle.putString("currentModuleId", currentModuleId)
                navHandler?.setResult("reqKeySideMenu", bundle)
            }
        }
        // Runs in both branches. If the stored language, say "en", no longer matches the current
        // one, the shared and local flags are set, the new language is stored and the fragment
        // restarts.
        if(deskCommonUtil.isLanguageChanged(localLanguage)) {
            DeskCommonUtil.getInstance().localeChanged = true
            isLocaleChanged = true
            localLanguage = deskCommonUtil.getLanguage()
            navHandler?.restartFragment()
        }
    }
}
