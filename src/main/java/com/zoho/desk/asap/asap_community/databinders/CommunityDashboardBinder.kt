/*
 * Binds the community dashboard: a two-page pager (categories and recent topics) with a tab bar
 * and top toolbar whose visibility follows canShowPagerTitle. initialize renders the top bar,
 * container and bottom bar segments and subscribes to "isBgRefreshing". bindItems and
 * bindTopNavigation keep the tab bar and toolbar view data, so changeTabBarVisibility can update
 * them after a result arrives. onResultData handles toolbar progress, passes control to another
 * screen, and forwards category ids. Header data is loaded by syncing preferences through the
 * repository.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class CommunityDashboardBinder(private val c : Context): ZDPortalDetailsBinder(c,ZDPCommonConstants.COMMUNITY_ID) {

    /**
     * Shared repository from getInstance; supplies the landing page preference and the preference
     * sync.
     */
    var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)

    /**
     * Starts false, so the tab bar and toolbar are hidden at first. Only the "communityPasson"
     * branch of onResultData sets it, and only to true.
     */
    var canShowPagerTitle: Boolean = false

    /**
     * Kept from bindItems so changeTabBarVisibility can update it later; null until an item keyed
     * "communityTypeTabBar" has been bound.
     */
    private var tabBarView: ZPlatformViewData? = null

    /**
     * Kept from bindTopNavigation; null until an item keyed "topNavigationHolder" has been bound.
     */
    private var toolbarParent: ZPlatformViewData? = null

    private var selectedCategory: CommunityCategoryEntity? = null
    /**
     * Pushes the current flag onto each view kept so far. A view not yet bound is skipped, and
     * bindItems and bindTopNavigation read the flag themselves when they run later.
     */
    fun changeTabBarVisibility(){
        tabBarView?.let {
            it.isHide = canShowPagerTitle.not()
            uiHandler?.updateSegmentItemUI(ZPSegmentType.container,it)
        }

        toolbarParent?.let {
            it.isHide = canShowPagerTitle.not()
            uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar,it)
        }
    }


    /**
     * Sets data by item key and leaves items with other keys untouched. It returns the same list
     * it was given.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach { it ->
            when(it.key){
                "communityTopicListScreen" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_recent))
                }
                "communityTypeTabBar" -> {
                    it.isHide = canShowPagerTitle.not()
                    tabBarView = it
                }
                "community-TabViewPagingLayout" -> {
                    // Opens on the recent topics page unless the landing preference is all categories
                    it.setData(rawData = if (communityRepository.getLandingPagePreference() != "ALLCATEGORY") 1 else 0)
                }
                "categories" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_sections_subheading))
                }
            }
        }
        return items
    }

    /**
     * Keeps the first item keyed "topNavigationHolder". If super returns null, the list passed in
     * is returned.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.firstOrNull{ it.key=="topNavigationHolder"}?.apply {
            toolbarParent = this
            isHide = canShowPagerTitle.not()
        }
        return super.bindTopNavigation(items) ?: items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title)
        // All three calls are null-safe, so nothing renders and nothing subscribes when uiHandler
        // or navHandler is null.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        navHandler?.subscribeForResult("isBgRefreshing")
    }


    /**
     * super runs first for every key, then this class's own handling.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey){
            "isBgRefreshing" -> {
                data?.let {
                    // getBoolean gives false when the key is absent, so such a bundle passes false
                    // to the toolbar progress.
                    val isLoading = it.getBoolean("isBgRefreshing")
                    showHideToolbarProgress(isLoading)
                }
            }

            "communityPasson" -> {
                // When "screenId" is present, the whole bundle is passed on to that screen and
                // this one is finished.
                data?.let {
                    val nextScreen = it.getString("screenId")
                    nextScreen?.let {
                        navHandler?.startNavigation(ZPlatformNavigationData().passOn().setNavigationKey(it).passData(data).finishCurrentScreen().build())
                    }
                }

                data?.let {
                    // takeIf keeps the value only when it is false. So {communityPasson=false}, or
                    // a bundle with no such key, shows the tab bar and toolbar, while true leaves
                    // them as they are. This runs even after navigation started above.
                    val b = it.getBoolean("communityPasson").takeIf { p-> p.not() }
                    b?.let {
                        this.canShowPagerTitle = true
                        changeTabBarVisibility()
                    }
                }
            }

            "reqCommunityCategId" -> {
                data?.let {
                    // Forwards the bundle unchanged under the same key.
                    navHandler?.setResult("reqCommunityCategId",it)
                }
            }
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // On return from the back stack, publishes "reqCommunityCategId" with both id keys set to
        // null.
        navHandler?.setResult("reqCommunityCategId", Bundle().apply {
            putString("communityCategId", null)
            putString("communitySubCategoryId", null)
        })
    }
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail:
            (ZPUIStateType) -> Unit
    ) {

        // The same handler class wraps the success and failure callbacks, told apart by 0 and 1.
        communityRepository.syncPreferences(DashboardResultHandler(this, onHeaderSuccess, 0), DashboardResultHandler(this, onFail, 1))

    }

    /**
     * Always returns the same two pages, with ids "1" and "2"; recordId and fieldName are not
     * used.
     */
    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData> {
        val pages = arrayListOf<ZPlatformPageContentPatternData>()

        pages.add(ZPlatformPageContentPatternData("1", "communityCategoryListScreen").apply {
            pageTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_sections_subheading)
        })

        pages.add(ZPlatformPageContentPatternData("2", "communityTopicChildListScreen").apply {
            pageTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_recent)
        })
        return pages
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // A null screen defaults to CATEGORIES_LIST.
        super.triggerAnEvent(eventName,eventScreen?:ZDPEvents.EventScreen.CATEGORIES_LIST,eventSource, eventData)
    }
}
