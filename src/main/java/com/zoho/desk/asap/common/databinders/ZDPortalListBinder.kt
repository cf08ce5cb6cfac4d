/*
 * Serves as a shared base for list screens on the platform list bridge: it holds the rows on
 * screen, binds the top and bottom navigation and error states, drives the "download all"
 * attachment controls and turns user actions into navigation. initialize must run first, because
 * it stores the UI and navigation handlers that every later call goes through, and it reads
 * reqKey, screenTitle and flags from the arguments. A silent refresh saves the rows on screen,
 * empties the list and asks the UI to reload; the error paths put the saved rows back when nothing
 * new arrived for the first page. Download-all takes two steps: doPerform asks a document writer
 * for a target, and onResultData starts the download with the returned URI, while status maps
 * keyed by row id keep the label, progress and tick views in step across rebinds.
 * resumeFromBackStack pops the screen, reports a module change or restarts the screen after a
 * language change.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.AttachmentFileUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.bumptech.glide.load.model.GlideUrl
import java.util.Locale

/**
 * Subclasses supply the rows and item bindings; currentModuleId picks which search event fires and
 * is reported to the side menu on resume.
 */
abstract class ZDPortalListBinder(val context: Context, var currentModuleId: String? = null) :
    ZPlatformListDataBridge {

    /**
     * These helpers are fetched once per binder from the context given at construction.
     */
    val attachmentUtil : ZDPAttachmentUtil = ZDPAttachmentUtil.getInstance(context)
    val deskCommonUtil : DeskCommonUtil = DeskCommonUtil.getInstance()
    val zdpCommonUtil : ZDPCommonUtil = ZDPCommonUtil.getInstance(context)
    val deskFileHandler: AttachmentFileUtil = AttachmentFileUtil(context)
    val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)

    /**
     * Set in initialize from BUNDLE_KEY_IS_GLOBAL_SEARCH; stays false when the argument is
     * missing, because Bundle.getBoolean returns false for absent keys.
     */
    var isSearchEnabled: Boolean = false
    /**
     * Built in doPerform for "zpAttachmentDownloadAll" and used as the file name offered to the
     * document writer.
     */
    private var zipFileName: String? = null

    var screenTitle: String = ""
    /**
     * Read from the arguments only when there is no saved state; onBackPressed returns it as the
     * result key when needToPassDataOnBackPress is set.
     */
    var reqKey: String = ""

    /**
     * The default returns null, so "zpAttachmentDownloadAll" does nothing unless a subclass
     * supplies the attachments of the tapped row.
     */
    open fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData>? {
        return null
    }

    /**
     * Rows on screen now; handleSilentRefresh swaps in an empty list, and the error paths may
     * restore the earlier rows.
     */
    var currentListData: ArrayList<ZPlatformContentPatternData> = arrayListOf()

    var isHideSideMenu: Boolean = false

    var needRefresh: Boolean = false

    var oldListData: ArrayList<ZPlatformContentPatternData> = arrayListOf()

    var searchString: String? = null
    /**
     * The value 1 marks the first page; the error paths compare against it to tell a first or
     * refreshed load apart from a load-more, and handleSilentRefresh resets it.
     */
    var fromIdx: Int = 1

    var isLocaleChanged: Boolean = false
    /**
     * Snapshot of the language, refreshed in initialize; it is shown in "zpLanguage", preselected
     * in the language picker and compared in resumeFromBackStack.
     */
    private var localLanguage = DeskCommonUtil.getInstance().getLanguage()

    /**
     * When true, onBackPressed hands reqKey and getBundleForBackPress() back to the caller instead
     * of the default handling.
     */
    var needToPassDataOnBackPress: Boolean = false

    /**
     * Set by bindDataError; nothing in this class resets it.
     */
    var isErrorShowing: Boolean = false
    var listHasData: Boolean = false
    /**
     * When false, bindTopNavigation hides the search icon.
     */
    var isSearchAvailale: Boolean = true

    /**
     * Passed to search as "kbSearchCategoryId"; the community value below goes as
     * "communitySearchCategoryId".
     */
    var currentKBSearchCategory: String? = null

    var currentCommunitySearchCategory: String? = null

    var selectedTag: String? = null

    /**
     * Attachments captured when download-all is tapped; they must outlive the document-writer
     * round trip, since onResultData reads them afterwards.
     */
    private var dataList : ArrayList<ZDPortalAttachmentData>? = null

    /**
     * Captured from "zpIndicatorView" in bindTopNavigation; until then it is null and
     * showHideToolbarProgress does nothing.
     */
    var toolBarProgressBar : ZPlatformViewData? = null

    /**
     * Rows that were showing when handleSilentRefresh started, kept so an error can fall back to them.
     */
    private var listBeforeRefresh: ArrayList<ZPlatformContentPatternData> = arrayListOf()

    /**
     * Restores only when no new rows arrived and the load was for the first page, then drops the
     * backup so a later error cannot bring old rows back. Example: 20 rows on screen, a refresh
     * fails before any row arrives, fromIdx is 1, so the 20 rows return.
     */
    private fun restoreListBeforeRefresh() {
        if (currentListData.isEmpty() && fromIdx == 1) {
            currentListData = listBeforeRefresh
        }
        listBeforeRefresh = arrayListOf()
    }
    // region ==> List handlers

    open fun handleSilentRefresh() {
        // The spinner is hidden again by invokeOnFail when the reload fails.
        showHideToolbarProgress(true)
        /**refreshing list API**/
        fromIdx = 1
        listBeforeRefresh = currentListData
        currentListData = arrayListOf()
        // Asks the UI to fetch the list again; before initialize uiHandler is null and nothing is
        // fetched.
        uiHandler?.refresh()
    }

    /**
     * Handle error case
     * **/
    fun handleListError(
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        exception: ZDPortalException?
    ) {
        // Restoring first lets the checks below see the pre-refresh rows. With rows present and
        // errorCode 101 the rows stay and a toast is shown; with rows present on a later page only
        // load-more stops; otherwise the list is cleared and the full error state is shown.
        restoreListBeforeRefresh()
        if (currentListData.isNotEmpty() && exception != null && exception.errorCode == 101) {
            //Keep showing old data if silently refreshing fails.
            invokeOnFail(onFail, exception, true)
        } else if (currentListData.isNotEmpty() && fromIdx != 1) {
            // Example: 40 rows on screen, loading page 2 fails with another code, fromIdx is not
            // 1, so the rows stay and only load-more is turned off.
            uiHandler?.enableLoadMore(false)
        } else {
            // Also reached when restored rows exist, fromIdx is 1 and the code is not 101; those
            // rows are then dropped.
            currentListData.clear()
            invokeOnFail(onFail, exception)
        }
    }


    /**
     * isHide is the inverse of show; the changed view is pushed to the top navigation bar segment
     * so it redraws.
     */
    fun showHideToolbarProgress(show: Boolean) {
        if (toolBarProgressBar != null) {
            toolBarProgressBar!!.isHide = !show
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                toolBarProgressBar!!
            )
        }
    }

    /**
     * Like the other overrides here that only call super, this keeps the interface default for
     * subclasses to override.
     */
    override fun getLoadMoreOffset(): Int {
        return super.getLoadMoreOffset()
    }
    // endregion

    var navHandler: ZPlatformOnNavigationHandler? = null
    /**
     * Set in initialize; every UI call goes through ?. and is skipped while it is null.
     */
    var uiHandler: ZPlatformOnListUIHandler? = null
    var savedInstanceBundle: Bundle? = null
    var serverErrorHeaderRes =
        R.string.DeskPortal_Errormsg_server_error_general
    /**
     * Resolved once at construction and again in initialize, so the text follows the language at
     * initialize time.
     */
    var serverErrorDescRes = deskCommonUtil.getString(
            context,
        R.string.DeskPortal_errormsg_server_error_desc
    )
    var networkErrorDescRes =
        R.string.DeskPortal_errormsg_no_network_connection_desc
    var networkErrorToastRes =
        R.string.DeskPortal_errormsg_no_network_connection_toast
    var noDataErrorHeaderRes = R.string.DeskPortal_Nodatamsg_general
    /**
     * Starts as the text of the no-data header resource; initialize resolves it again.
     */
    var noDataErrorDescRes: String = deskCommonUtil.getString(context, noDataErrorHeaderRes)

    var noDataErrorImg = R.drawable.zdp_ic_no_data

    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night

    /**
     * Passed unchanged to bindErrorData.
     */
    var addBtnMsg: Int = -1





    var gson: Gson = Gson()

    /**
     * Runs for the "zpRetry" action; the default does nothing.
     */
    open fun retryAction() {}



    /**
     * Forwards to checkAndTriggerEvent; source and data default to null.
     */
    open fun triggerAnEvent(eventName : ZDPEvents.EventName , eventScreen: ZDPEvents.EventScreen? , eventSource : ZDPEvents.EventSource? = null , eventData : String? = null) {
        deskCommonUtil.checkAndTriggerEvent(eventName , eventScreen , eventSource , eventData)
    }

    //region ==> Error handling

    /**
     * Shows the error as a toast when showToast is true.
     * Otherwise clears the list and passes the error on to onFail.
     * **/
    fun invokeOnFail(
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        exception: ZDPortalException?,
        showToast: Boolean? = false
    ) {
        // Both branches first hide the toolbar spinner and stop load-more.
        showHideToolbarProgress(false)
        uiHandler?.enableLoadMore(false)
        // showToast is nullable and only true takes the toast path, so null acts like false.
        if (showToast == true) {
            // getErrorMessage picks a string resource from the exception and the three resources
            // given, and that resource is then turned into text.
            uiHandler?.showToast(
                deskCommonUtil.getString(
                    context,
                    ZDPCommonUtil.getInstance(context).getErrorMessage(
                        exception,
                        serverErrorHeaderRes,
                        networkErrorToastRes,
                        noDataErrorHeaderRes
                    )
                )
            )
        } else {
            // The UI data is cleared before ZDPCommonUtil.invokeOnFail passes an error state to
            // onFail.
            uiHandler?.clearData()
            ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, exception, showToast)
        }
    }

    /**
     * Takes the same steps as handleListError: restore, then toast, stop load-more or show the
     * full error.
     */
    fun checkDataAndInvokeOnFail(
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        exception: ZDPortalException?
    ) {
        restoreListBeforeRefresh()
        if (currentListData.isNotEmpty() && exception != null && exception.errorCode == 101) {
            invokeOnFail(onFail, exception, true)
        } else if (currentListData.isNotEmpty() && fromIdx != 1) {
            uiHandler?.enableLoadMore(false)
        } else {
            currentListData.clear()
            invokeOnFail(onFail, exception)
        }
    }
    //endregion


    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {


        // Re-resolved here because the language may differ from the one at construction.
        serverErrorDescRes = deskCommonUtil.getString(
            context,
            R.string.DeskPortal_errormsg_server_error_desc
        )
        noDataErrorDescRes = deskCommonUtil.getString(
            context,
            R.string.DeskPortal_Nodatamsg_general
        )
        this.uiHandler = listUIHandler
        this.navHandler = navigationHandler
        // A saved state means the screen is being restored; reqKey and screenTitle then keep their
        // current values instead of being read from the arguments.
        savedInstanceBundle = listUIHandler.getSavedInstanceState()
        if(savedInstanceBundle == null) {
            arguments?.getString("reqKey")?.let {
                reqKey = it
            }

            arguments?.getString("screenTitle")?.let {
                screenTitle = it
            }
        }

        arguments?.let {
            isSearchEnabled =
                it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)
        }

        arguments?.let {
            isHideSideMenu = it.getBoolean("isHideSideMenu")
        }

        // Fresh snapshot so resumeFromBackStack detects only changes made after initialize.
        localLanguage = deskCommonUtil.getLanguage()
    }


    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        // Stored for every action before dispatch; data must be null or a
        // ZPlatformContentPatternData, or the cast throws.
        selectedItem = data as ZPlatformContentPatternData?
        when (actionKey) {
            "onMenuClick", "onLangChoserClick" -> navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().add().passData(
                    getBundle(
                        actionKey
                    )
                ).build()
            )
            "zpRetry" -> retryAction()
            "backPress" -> navHandler?.onBackPressed()
            "zpAttachmentDownloadAll" -> {
                getAttachmentData(data as ZPlatformContentPatternData)?.let { attachmentData ->
                    zipFileName = AttachmentFileUtil.buildZipFileName(context,
                        Locale.getDefault())
                    zipFileName?.let {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke().setRequestKey(actionKey).setNavigationKey("startDocumentWriter")
                                .setDocumentWriterData(it, deskCommonUtil.getAttachmentType(it) ?: "*/*").build())
                    }
                    // Stored for onResultData, which runs once the user has picked where to save.
                    dataList = attachmentData
                }
            }
            "zpsearch" -> {
                // The module id picks the event: KB, community or tickets search, and home search
                // for any other id, including null.
                triggerAnEvent(if (currentModuleId == ZDPCommonConstants.KB_ID) ZDPEvents.EventName.KB_SEARCH_CLICK else if (currentModuleId == ZDPCommonConstants.COMMUNITY_ID) ZDPEvents.EventName.COMMUNITY_SEARCH_CLICK else if (currentModuleId == ZDPCommonConstants.TICKETS_ID) ZDPEvents.EventName.TICKETS_SEARCH_CLICK else ZDPEvents.EventName.HOME_SEARCH_CLICK, null)
                // The bundle from getBundle carries the module and the search categories.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().add().passData(
                        getBundle(
                            actionKey
                        )
                    ).build()
                )
            }

        }
    }

    /**
     * For download-all this is the tapped row, and its uniqueId keys the status maps; any later
     * action replaces it.
     */
    var selectedItem: ZPlatformContentPatternData? = null
    /**
     * These maps are keyed by row uniqueId: bindAttachmentItems fills the view maps and
     * updateDownloadALLProgress fills the status map, so a rebound row gets the right visibility.
     */
    private val downloadAllLabelViewMap = HashMap<String, ZPlatformViewData>()
    private val downloadAllProgressViewMap = HashMap<String, ZPlatformViewData>()
    private val downloadAllTickIconViewMap = HashMap<String, ZPlatformViewData>()
    private val downloadAllStatus = HashMap<String, AttachmentDownloadStatus>()
    private var filesArray: ArrayList<String> = arrayListOf()
    var attachmentsBridge: HashMap<String, ZDPortalAttachmentsBridge> = HashMap()

    /**
     * The super call runs first for every request key.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "zpAttachmentDownloadAll") {
            // The writer result comes as an Intent whose data URI is the chosen target; with no
            // URI nothing happens.
            val resultIntent = data?.get("ZPlatformResultIntent") as Intent?
            val uri = resultIntent?.data
            if (uri != null) {
                // The event uses the type of the first captured attachment.
                zdpCommonUtil.triggerAttachmentEvent(true, dataList?.get(0)?.type)
                selectedItem?.let {
                    // Marking the row as DOWNLOADING before the call shows the spinner at once.
                    updateDownloadALLProgress(AttachmentDownloadStatus.DOWNLOADING, it.uniqueId)
                    // Two DownloadStatusAction instances are passed for the same row, told apart
                    // only by their third argument.
                    dataList?.let { it1 ->
                        attachmentUtil.downloadAll(it1, uri,  DownloadStatusAction(this@ZDPortalListBinder, it, 0) , DownloadStatusAction(this@ZDPortalListBinder, it, 1))
                    }
                }
            }
        } else if(data != null) {
            // Any other result that carries needRefresh as true reloads the list silently; a
            // missing key reads as false.
            val shouldRefresh = data.getBoolean("needRefresh")
            if (shouldRefresh) {
                handleSilentRefresh()
            }
        }
    }


    /**
     * Stores the status, then shows exactly one of the label, tick and progress views for the row.
     * Example: DOWNLOADED hides the label and progress and shows the tick. Views not bound yet are
     * skipped, but the stored status still applies when bindAttachmentItems runs.
     */
    fun updateDownloadALLProgress(status: AttachmentDownloadStatus, uniqueId: String) {
        downloadAllStatus[uniqueId] = status
        val viewDataList = ArrayList<ZPlatformViewData>()
        downloadAllLabelViewMap[uniqueId]?.let {
            it.isHide = status != AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
            viewDataList.add(it)
        }
        downloadAllTickIconViewMap[uniqueId]?.let {
            it.isHide = status != AttachmentDownloadStatus.DOWNLOADED
            viewDataList.add(it)
        }
        downloadAllProgressViewMap[uniqueId]?.let {
            it.isHide = status != AttachmentDownloadStatus.DOWNLOADING
            viewDataList.add(it)
        }
        // The update is addressed by a pattern built from uniqueId for both arguments, so the UI
        // finds the row by its id.
        uiHandler?.updateData(
            ZPlatformContentPatternData(
                uniqueId,
                uniqueId
            ), viewDataList
        )
    }

    /**
     * The URL is built by buildLogoURL, and its result reaches onCompletion through a
     * LogoUrlCallback that holds the original URL.
     */
    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String) -> Unit) {
        deskCommonUtil.buildLogoURL(
            context,
            photoUrl,
            LogoUrlCallback(
                photoUrl,
                onCompletion
            )
        )
    }


    /**
     * With no stored status, visibility is left as bound; either way each view is recorded so
     * later status updates can reach it.
     */
    fun bindAttachmentItems(data : ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) {
        for (viewData in items) {
            val status = downloadAllStatus[data.uniqueId]
            when (viewData.key) {
                "zpAttachmentDownloadLabel" -> {
                    status?.let {
                        viewData.isHide = status != AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
                    }
                    downloadAllLabelViewMap[data.uniqueId] = viewData
                    // The label text is set whatever the status is.
                    viewData.setData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Label_download_all)
                    )
                }

                "zpProgressView" -> {
                    status?.let {
                        viewData.isHide = status != AttachmentDownloadStatus.DOWNLOADING
                    }
                    downloadAllProgressViewMap[data.uniqueId] = viewData
                }

                "zpTickIcon" -> {
                    status?.let {
                        viewData.isHide = status != AttachmentDownloadStatus.DOWNLOADED
                    }
                    viewData.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Selected
                        )
                    )
                    // The tick icon gets its drawable each time it is bound, with null as the
                    // first argument.
                    viewData.setImageData(
                       null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_select
                        )
                    )

                    downloadAllTickIconViewMap[data.uniqueId] = viewData
                }
            }
        }
    }

    override fun onFocusChange(id: String, type: String, hasFocus: Boolean) {
        super.onFocusChange(id, type, hasFocus)
    }

    override fun onCheckedChange(id: String, type: String, isChecked: Boolean) {
        super.onCheckedChange(id, type, isChecked)
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return super.getDiffUtil()
    }

    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }

    override fun getZPlatformSuggestionData(query: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return super.getZPlatformSuggestionData(query)
    }

    override fun getZPlatformViewPagerData(
        id: String,
        type: String
    ): ArrayList<ZPlatformPageContentPatternData>? {
        return super.getZPlatformViewPagerData(id, type)
    }

    override fun getZPlatformListHeaderData(
        doOnSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean {
        return super.getZPlatformListHeaderData(doOnSuccess, onFail)
    }

    override fun bindSectionItem(
        sectionItem: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindSectionItem(sectionItem, items)
    }

    override fun bindDataError(
        errorType: ZPlatformUIProtoConstants.ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The no-data header is formatted with searchString, and the dark theme picks the night
        // image.
        isErrorShowing = true
        return ZDPCommonUtil.getInstance(context).bindErrorData(
            errorType, items,
            serverErrorHeaderRes, serverErrorDescRes!!,
            deskCommonUtil.getString(
                context,
                noDataErrorHeaderRes,
                searchString
            ),
            addBtnMsg,
            noDataErrorDesc = noDataErrorDescRes,
            noDataImg = if (deskCommonUtil.isDarkTheme()) {
                noDataErrorImgDark
            } else {
                noDataErrorImg
            },
        )
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpsearchicon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_GlobalSearch))
                    // Hidden when search is unavailable, the side menu is hidden, or global search
                    // is turned off.
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search)
                    ).isHide = !isSearchAvailale || isHideSideMenu || !deskCommonUtil.isGlobalSearchEnabled()
                }

                "zpIndicatorView" -> {
                    // Kept so showHideToolbarProgress can toggle it later.
                    toolBarProgressBar = it
                }

                "zpMenu" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_title_menu))
                    // Hidden by the argument flag or when the side menu is turned off.
                    it.isHide = isHideSideMenu || !deskCommonUtil.isSideMenuEnabled()
                    it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_menu_hamburger),
                        )
                }

                "zpback" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Back))
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back),
                    )
                }

                "zpLanguageDownArrow" -> {
                    // This arrow is left out of accessibility.
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(
                        null,
                        DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_arrow_down),
                    )
                }

                "zpLanguage" -> {
                    // Shows the name of the snapshot language, not a fresh lookup.
                    it.setData(
                        ZDPCommonUtil.getInstance(context)
                            .getDisplayLanguage(
                                localLanguage
                            )
                    )

                }

                "zpscreentitle" -> {
                    it.setData(screenTitle)
                }

                "zpLanguageHolder" -> {
                    // The whole language holder follows the language chooser setting.
                    it.isHide = !deskCommonUtil.isLangChooserEnabled(context)
                }
            }
        }
        return items
    }

    override fun bindNestedListItem(
        listItem: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindNestedListItem(listItem, items)
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The bottom bar is bound only by bindPoweredBy.
        return ZDPCommonUtil.getInstance(context).bindPoweredBy(items)
    }

    open fun getBundle(
        actionKey: String
    ): Bundle {
        // Every bundle carries reqKey set to the action; "onMenuClick" gets nothing more.
        val bundle = Bundle()
        bundle.putString("reqKey", actionKey)
        // The language picker gets the language menu map with localLanguage preselected.
        if (actionKey == "onLangChoserClick") {
            bundle.putAll(
                zdpCommonUtil.getBundleForPickList(
                    zdpCommonUtil.getMapForLangMenu(),
                    deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_lang_title),
                    localLanguage
                )
            )
        } else if (actionKey == "zpsearch") {
            // The module and category ids may be null and are stored as given.
            bundle.putString("currentModule", currentModuleId)
            bundle.putString("kbSearchCategoryId", currentKBSearchCategory)
            bundle.putString(
                "communitySearchCategoryId",
                currentCommunitySearchCategory
            )

        }
        return bundle
    }

    override fun bindItems(
        sectionItem: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindItems(sectionItem, items)
    }

    open fun getBundleForBackPress(): Bundle {
        return Bundle()
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        // Removing this binder first pairs with the check in resumeFromBackStack.
        ZDPCommonUtil.getInstance(context).removeFromRemoveList(this)
        if (needToPassDataOnBackPress) {
            // The false in the pair is returned with reqKey and the back-press bundle as the
            // result.
            return Pair(false, Pair(reqKey, getBundleForBackPress()))
        }
        return super.onBackPressed()
    }

    override fun bindListItem(
        listItem: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindListItem(listItem, items)
    }

    override fun passData(): Bundle? {
        return super.passData()
    }

    override fun onTextSubmit(id: String, viewType: String, query: String?) {
        super.onTextSubmit(id, viewType, query)
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindSearch(items)
    }

    override fun onTextChange(id: String, viewType: String, query: String?) {
        super.onTextChange(id, viewType, query)
    }

    override fun onRequestPermissionsResult(permissionResults: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(permissionResults)
    }

    override fun onCheckPermissionsResult(permissionResults: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(permissionResults)
    }

    override fun onPageSelected(id: String, viewType: String, index: Int) {
        super.onPageSelected(id, viewType, index)
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // A binder still in the remove list pops itself instead of showing.
        if (ZDPCommonUtil.getInstance(context).isAvailableInRemoveList(this)) {
            navHandler?.onBackPressed()
        } else if (currentModuleId != null && zdpCommonUtil.currentSelectedModule != currentModuleId) {
            navHandler?.setResult(
                "reqKeySideMenu", Bundle().apply {
                    putString("currentModuleId", currentModuleId)
                }
            )
        }
        // Checked after either branch; the snapshot is updated before the restart, so the next
        // resume compares against the new language.
        if (deskCommonUtil.isLanguageChanged(localLanguage)) {
            isLocaleChanged = true
            localLanguage = deskCommonUtil.getLanguage()
            navHandler?.restartFragment()
        }
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onListRendered() {
        super.onListRendered()
    }

    override fun onWebContentLoaded(id: String, viewType: String) {
        super.onWebContentLoaded(id, viewType)
    }
}
