/*
 * Drives a global search screen made of a search field in the top bar and a paged view of
 * per-module result screens: help center, community, tickets, and an optional combined "All" page.
 * initialize reads the starting module and category ids. The header request builds the page list
 * and the parallel searchIds list, and the view pager reads that same list. Text changes and page
 * switches launch a DelayedSearchAction. The top-bar views captured in bindTopNavigation are
 * reused later to toggle the clear and mic icons, fill in speech results and clear the field.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalSearchBinder(private val c: Context) : ZDPortalDetailsBinder(c) {

    private lateinit var searchField: ZPlatformViewData

    private lateinit var clearIconView: ZPlatformViewData

    private lateinit var micIconView: ZPlatformViewData

    /**
     * Page key ("102", "103" or "104") from the launch bundle naming the single module to search;
     * null means no module was requested.
     */
    internal var currentModule: String? = null

    /**
     * Last text seen by onTextChange; it is compared with the next value before being replaced.
     */
    internal var searchText: String? = null

    /**
     * Tab chosen by the user; once set it overrides the start index derived from currentModule.
     */
    internal var pageIndex: Int? = null

    private var kbCategoryId: String? = null

    private var communityCategoryId: String? = null

    /**
     * Page keys used both as the keys of the page data and as the values currentModule is compared
     * with.
     */
    private val allKey = "101"

    private val kbKey = "102"

    private val communityKey = "103"

    private val ticketKey = "104"

    /**
     * Module ids kept at the same positions as the pages list, so an index into one names the
     * matching entry in the other.
     */
    internal val searchIds = arrayListOf<String?>()

    private val pages = arrayListOf<ZPlatformPageContentPatternData>()

    /**
     * Builds pages in a fixed order: KB, community, tickets, then an "All" page inserted at the
     * front. A module page is added when that module is available (for tickets, when the user is
     * signed in) and one of three holds: module-based search is off, currentModule is null, or
     * currentModule equals that page's key. Example: with KB and tickets available, the user
     * signed in, no department and module search off, this gives pages [All, KB, Tickets] and
     * searchIds [ALL_ID, KB_ID, TICKETS_ID]. With module search on and currentModule "102", only
     * the KB page is built.
     */
    private fun populateSearchPages() {
        // Both lists are cleared so that a rebuild after a locale change does not duplicate
        // entries.
        pages.clear()
        val args = Bundle()
        val searchSlides = arrayListOf<String>()
        args.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, true)
        args.putBoolean("isHideSideMenu", true)
        searchIds.clear()
        if (zdpCommonUtil.isKBAvailable() && (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == kbKey || currentModule == null)))) {
            args.putString("kbSearchCategoryId", kbCategoryId)
            val kbTitle = deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_helpcenter_title)
            pages.add(ZPlatformPageContentPatternData(kbKey, "kbArticleChildListScreen", args, kbTitle))
            searchSlides.add("SOLUTIONS")
            searchIds.add(ZDPCommonConstants.KB_ID)
        }
        if (zdpCommonUtil.isCommunityAvailable() && (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == communityKey|| currentModule == null)))) {
            args.putString("sortOption", "122333")
            args.putString("communitySearchCategoryId", communityCategoryId)
            val communityTitle = deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_community_title)
            pages.add(ZPlatformPageContentPatternData(communityKey, "communityGlobalSearchTopicListScreen", args, communityTitle))
            searchSlides.add("COMMUNITY")
            searchIds.add(ZDPCommonConstants.COMMUNITY_ID)
        }
        if (prefUtil.isUserSignedIn() && (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == ticketKey|| currentModule == null)))) {
            args.putString("sortOption", "122333")
            val ticketTitle = deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_myticket_title)
            pages.add(ZPlatformPageContentPatternData(ticketKey, "ticketChildListScreen", args, ticketTitle))
            searchSlides.add("CASES")
            searchIds.add(ZDPCommonConstants.TICKETS_ID)
        }
        // The "All" page needs at least two module pages, a signed-in user with no department id,
        // and no single module requested under module-based search. It receives the slide names
        // collected above.
        if (pages.size > 1 && prefUtil.isUserSignedIn() && TextUtils.isEmpty(prefUtil.getDepartmentId()) && (!deskCommonUtil.isModuleBasedSearchEnabled() || (deskCommonUtil.isModuleBasedSearchEnabled() && (currentModule == null)))) {
            args.putStringArrayList("globalSearchPages", searchSlides)
            val allTitle = deskCommonUtil.getString(c, R.string.DeskPortal_Community_sub_forum_filter_all)
            pages.add(0, ZPlatformPageContentPatternData(allKey, "globalSearchAllChildListScreen", args, allTitle))
            searchIds.add(0, ZDPCommonConstants.ALL_ID)
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // When a module was requested, the base stack holder is hidden if module-based search is
        // on.
        if (currentModule != null) {
            items.find {
                it.key == "baseStackHolder"
            }
                ?.apply {
                    isHide = deskCommonUtil.isModuleBasedSearchEnabled()
                }
        }
        items.find {
            it.key == "global-TabViewPagingLayout"
        }
            ?.apply {
                // indexOf yields -1 when currentModule is not present in searchIds.
                setData(null, null, pageIndex ?: searchIds.indexOf(currentModule))
            }
        return items
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Pages are built only on the first header request. Later calls reuse them until
        // resumeFromBackStack rebuilds them after a locale change.
        if (pages.isEmpty()) {
            populateSearchPages()
        }
        onHeaderSuccess.invoke(ZPlatformContentPatternData("1"))
    }

    override fun getZPlatformViewPagerData(
        recordId: String, fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData> {
        // Returns the live list, which stays empty until populateSearchPages has run.
        return pages
    }

    override fun onPageSelected(recordId: String, fieldName: String, index: Int) {
        super.onPageSelected(recordId, fieldName, index)
        pageIndex = index
        // Re-runs the search with no delay for the newly selected page.
        CoroutineScope(Dispatchers.IO + Job()).launch(block = DelayedSearchAction(0L, this))
    }

    override fun onTextChange(recordId: String, fieldName: String, updatedValue: String?) {
        super.onTextChange(recordId, fieldName, updatedValue)
        // True only when the text really changes and at least one side is non-blank, with null
        // treated as "". Example: null to "  " gives false, and "a" to "ab" gives true.
        val textChanged =
            (!searchText.isNullOrBlank() || !updatedValue.isNullOrBlank()) && (searchText
                ?: "") != (updatedValue ?: "")
        val hideClearIcon = updatedValue.isNullOrEmpty()
        val previouslyHidden = searchText.isNullOrEmpty()
        // The icons are updated only when the field switches between empty and non-empty. The
        // clear icon shows while there is text, and the mic shows only while the field is empty
        // and voice search is enabled.
        hideClearIcon.takeIf {
            it != previouslyHidden
        }?.let {
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, listOf(
                    clearIconView.apply {
                        isHide = it
                    },
                    micIconView.apply {
                        isHide =
                            !deskCommonUtil.isVoiceToSearchEnabled() || !it
                    })
            )
        }
        // Stored after the comparisons above, which need the previous value.
        searchText = updatedValue
        if (textChanged) {
            // Search again once the typing has paused
            CoroutineScope(Dispatchers.IO + Job()).launch(block = DelayedSearchAction(500L, this))
        }

    }

    override fun onResultData(requestKey: String, result: Bundle?) {
        super.onResultData(requestKey, result)
        if (requestKey == "onSpeechClick" && result != null) {
            val intent = result.getParcelable<Intent>("ZPlatformResultIntent")
            val speechResults = intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (speechResults != null) {
                // The first recognized phrase is written into the search field captured in
                // bindTopNavigation.
                val speechReg = speechResults[0]
                val searchData = searchField.setData(speechReg)
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, searchData
                )
            }
        }
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            when (it.key) {
                "zpsearcheditfield" -> {
                    // References to the field and icons are kept for onTextChange, onResultData
                    // and doPerform, so those must not run before this binding.
                    searchField = it
                    uiHandler?.requestFocusItemUI(it.key)
                    val hint = deskCommonUtil.getString(c, R.string.DeskPortal_Options_search)
                    it.setData(searchText ?: "", hint)
                }
                "zpSpeechIcon" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, R.string.DeskPortal_Accessibility_VoiceToSearch
                        )
                    )
                    // The mic is visible only when voice search is enabled and there is no search
                    // text yet.
                    it.isHide =
                        !deskCommonUtil.isVoiceToSearchEnabled() || !searchText.isNullOrBlank()
                    micIconView = it
                    it.setImageData(
                        placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_mic)
                    )
                }
                "zpclearicon" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, R.string.DeskPortal_Accessibility_Clear
                        )
                    )
                    clearIconView = it
                    it.isHide = searchText.isNullOrBlank()
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close)
                    )
                }
            }
        }
        return items
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        // These values are read here, before the header request builds pages, because
        // populateSearchPages filters on them.
        currentModule = bundle?.getString("currentModule")
        kbCategoryId = bundle?.getString("kbSearchCategoryId")
        communityCategoryId = bundle?.getString("communitySearchCategoryId")
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        onSuccess.invoke()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "clearSearch") {
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                searchField.setData("")
            )
            // Focus returns to the field after it is cleared.
            uiHandler?.requestFocusItemUI("zpsearcheditfield")
        } else if (actionKey == "onSpeechClick") {
            // The request key is set to onSpeechClick so that the recognizer result comes back
            // through onResultData under that key.
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                .setNavigationKey("startSpeechRecognizerAction")
                .setSpeechIndentLanguage(DeskCommonUtil.getInstance().getLanguage()!!).build())
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Rebuilds the pages so their titles use the new locale's strings.
        if (isLocaleChanged) {
            populateSearchPages()
        }
    }
}
