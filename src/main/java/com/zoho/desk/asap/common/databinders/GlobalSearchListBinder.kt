/*
 * Lists global search results across tickets, community topics and help-center articles.
 * initialize reads the modules to search, subscribes for results under ALL_ID and renders the
 * list. onResultData receives a new search string, clears the cached rows, resets paging and
 * refreshes. getZPlatformListData then either returns the cached rows, calls the globalSearch API,
 * or reports noData with a "start search" prompt when the string is blank. Tapping a row stores
 * its id and module-specific fields, and getBundle packs them for the matching detail screen, so
 * doPerform must set those fields before the navigation builds the bundle.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.HashMap

internal class GlobalSearchListBinder(c: Context) : ZDPortalListBinder(c) {

    private var searchModules: ArrayList<String>? = null
    private var searchPending = false
    /**
     * This field and the fields that follow describe the most recently tapped row. doPerform
     * writes them and getBundle reads them.
     */
    private var itemId: String? = null
    private var ticketNumber: String? = null
    private var topicSubject: String? = null
    private var articleTitle: String? = null
    private var categoryName: String? = null
    private var moduleName: String? = null
    private val apiRepository = DeskBaseAPIRepository.getInstance(context)
    /**
     * This is the start offset of the next page request. onResultData resets it to 1 whenever the
     * search string changes.
     */
    internal var fromIndex = 1

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        (data.data as JsonObject?)?.let { jsonObject ->
            var subject = ""
            var date = ""
            var userName = ""
            // The module decides which JSON fields are read. Any other module value leaves
            // subject, date and userName empty, so the row shows blank text.
            when (jsonObject["module"].asString) {
                "tickets" -> {
                    subject = jsonObject["subject"].asString
                    // Ticket rows show the customer response time, while community and article
                    // rows show their creation time.
                    date = jsonObject["customerResponseTime"].asString
                    userName =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
                }
                "Community" -> {
                    subject = jsonObject["subject"].asString
                    date = jsonObject["createdTime"].asString
                    userName =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)
                }
                "Solutions" -> {
                    // Articles carry their heading in "title", not "subject".
                    subject = jsonObject["title"].asString
                    date = jsonObject["createdTime"].asString
                    userName =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
                }
            }
            items.forEach {
                when(it.key) {
                    "subject" -> {
                        // The current search string is passed along with the text, so the subject
                        // is bound relative to what the user typed.
                        zdpCommonUtil.bindSearchResult(it, searchString, subject)
                    }
                    "dueDate" -> {
                        it.setData(
                            deskCommonUtil.getDisplayTimeString(context, date).toString(),
                            null,
                            null
                        )
                    }
                    "contactName" -> {
                        it.setData(userName, null, null)
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "openDetail") {
            // The action data is assumed to be a ZPlatformContentPatternData that carries a
            // JsonObject.
            val itemData = (data as ZPlatformContentPatternData).data as JsonObject?
            if (itemData != null) {
                itemId = itemData["id"].asString
                moduleName = itemData["module"].asString
                when (moduleName) {
                    "tickets" -> {
                        // Ticket taps fire no analytics event, unlike community and article taps,
                        // which report their permalink.
                        ticketNumber = itemData["ticketNumber"].asString
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add().setNavigationKey("ticketDetailScreen")
                                .passData(getBundle(actionKey)).build()
                        )
                    }
                    "Community" -> {
                        triggerAnEvent(
                            ZDPEvents.EventName.SEARCH_TOPIC_CLICK,
                            ZDPEvents.EventScreen.GLOBAL_SEARCH,null,itemData["permalink"].asString
                        )
                        topicSubject = itemData["subject"].asString
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add().setNavigationKey("communityTopicDetailScreen")
                                .passData(getBundle(actionKey)).build()
                        )
                    }
                    "Solutions" -> {
                        articleTitle = itemData["title"].asString
                        // The category name is read from the nested "category" object, not from a
                        // flat field.
                        categoryName = itemData["category"].asJsonObject["name"].asString
                        triggerAnEvent(
                            ZDPEvents.EventName.SEARCH_ARTICLE_CLICK,
                            ZDPEvents.EventScreen.GLOBAL_SEARCH,null,itemData["permalink"].asString
                        )
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add().setNavigationKey("kbArticleDetailScreen")
                                .passData(getBundle(actionKey)).build()
                        )
                    }
                }
            }
        }
    }

    /**
     * This extends the base bundle only for openDetail, choosing the keys from the moduleName
     * stored by the last tap. For example, tapping a "Solutions" row adds articleId, categoryName
     * and articleTitle, plus isHideSideMenu=true.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "openDetail") {
            moduleName?.let {
                when (it) {
                    "tickets" -> {
                        bundle.apply {
                            putString("ticketId",itemId)
                            putString("ticketNumber",ticketNumber)
                        }
                    }
                    "Community" -> {
                        bundle.apply {
                            putString("communityTopicId",itemId)
                            putString("topicSubject",topicSubject)
                            // Both keys are written explicitly as null strings, so the key is
                            // present but empty.
                            putString("isLocked",null)
                            putString("communityPermission",null)
                        }
                    }
                    "Solutions" -> {
                        bundle.apply {
                            putString("articleId",itemId)
                            putString("categoryName",categoryName)
                            putString("articleTitle",articleTitle)
                        }
                    }
                }
            }
            // This is added for every openDetail, even when moduleName is null and no module keys
            // were written.
            bundle.putBoolean("isHideSideMenu",true)
        }
        return bundle
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The cached rows are reused unless the list is empty or more rows are requested. A new
        // search clears currentListData in onResultData, which forces a fresh request.
        if (currentListData.isEmpty() || isLoadMore) {
            // A null or blank search string sends no request and shows the start-search state
            // instead.
            val searchKey = searchString?.takeIf { !it.isBlank() }
            if (searchKey != null) {
                // The no-result visuals are set before the request, so an empty response shows "no
                // matching results" rather than the start-search prompt.
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""
                val params = HashMap<String, String>().apply {
                    put("from",fromIndex.toString())
                    // The page size of 50 matches getLoadMoreOffset.
                    put("limit","50")
                    // The list is turned into a comma-separated value, e.g. ["tickets",
                    // "Solutions"] becomes "[tickets, Solutions]", then "tickets,Solutions". The
                    // replace call removes every space, including any space inside a module name.
                    put("searchModule", searchModules.toString().removeSurrounding("[","]").replace(" ", "", false))
                    put("searchStr",searchKey)
                    put("locale",DeskCommonUtil.getInstance().getKBLocaleToSend(context)!!)
                }
                // The callback receives this binder, both result handlers and the exact key that
                // was searched.
                apiRepository.globalSearch(GlobalSearchResultCallback(this, onFail, searchKey, onListSuccess), params)
            } else {
                noDataErrorHeaderRes = R.string.DeskPortal_Label_start_search
                noDataErrorDescRes = ""
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }
        } else {
            onListSuccess(currentListData)
        }
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // Only results under ALL_ID that carry a bundle are handled. An unchanged search string
        // triggers no reload.
        if (requestKey == ZDPCommonConstants.ALL_ID && data != null) {
            data.getString("searchString")?.let {
                if (it != searchString) {
                    searchString = it
                    currentListData.clear()
                    fromIndex = 1
                    uiHandler?.refresh()
                }
            }
        }
    }

    override fun getLoadMoreOffset(): Int {
        // The load-more offset equals the "limit" sent with each search request.
        return 50
    }

    override fun initialize(
        data: Bundle?,
        onSuccess: (() -> Unit),
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(data, onSuccess, onFail, listUIHandler, navigationHandler)
        // The module list comes from the "globalSearchPages" entry. It is read once here and is
        // later joined into the searchModule parameter.
        searchModules = data?.getStringArrayList("globalSearchPages")
        // Subscribing under ALL_ID is what lets onResultData receive new search strings.
        navHandler?.subscribeForResult(ZDPCommonConstants.ALL_ID)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        // Success is reported at once, without loading any data; rows are fetched later when the
        // list asks getZPlatformListData.
        onSuccess()
    }

    override fun retryAction() {
        super.retryAction()
        // The refresh runs getZPlatformListData again with the current search string and
        // fromIndex.
        uiHandler?.refresh()
    }
}
