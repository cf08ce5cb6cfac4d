/*
 * Drives a paged ticket list in two modes: browsing tickets of one status with department, account
 * and ticket-type filters, or searching tickets by text with a chosen sort order.
 * getZPlatformListData builds request parameters from the filter and sort state. In browse mode it
 * first shows cached first-page rows from the local database, then passes network pages to
 * renderTicketData, which advances fromIdx by 20 and records whether more pages exist.
 * onResultData takes replies from other screens (filters, search text, sort choice, ticket detail
 * refresh), resets paging and asks the UI to reload. resultSet gates loading: after a status
 * argument arrives, nothing loads until the first filter reply for that status.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsListCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsSearchCallback
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * List binder registered under the tickets id. The base class's isSearchEnabled picks between the
 * search branch and the browse branch in getZPlatformListData, onResultData and doPerform.
 */
internal class TicketsListBinder(c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Shared source of the ticket database, the preference helper and the callback plumbing, taken
     * from the TicketsManager instance for this context.
     */
    private var apiRepository: TicketsRepository

    /**
     * Sent as the "status" parameter and also used as the request key that filter results come
     * back on. It stays "open" unless initialize receives a "currentStatus" argument.
     */
    private var currentStatus: String
    /**
     * "101" sends no departmentId of its own choosing and is the only value that can show the
     * department name on rows.
     */
    private var selectedDeptId: String
    /**
     * "201" sends no accountId parameter.
     */
    private var selectedAccountId: String
    /**
     * "1101" is sent as type Mytickets and hides the owner fields on each row; "1102" and "1103"
     * are sent as Alltickets and Assignedtickets.
     */
    private var selectedTicketType: String
    /**
     * Both browse-mode fetch callbacks set this to false when a page or a failure comes back.
     */
    var isTicketFetchInProgress: Boolean = false
    private var needRefreshAfterFetch: Boolean = false
    /**
     * Taken from the last page's callback; a load-more request returns at once while this is
     * false.
     */
    private var isLoadMoreAvailable = false
    /**
     * Last fetch failure, kept so retryAction can choose between add-ticket navigation and a plain
     * reload.
     */
    var currentException: ZDPortalException? = null
    /**
     * Id of the chosen search sort. While it is null no sortBy is sent, and initialize reads the
     * "sortOption" argument only in this state, so a sort picked on screen is not overwritten.
     */
    private var currentSortOption: String? = null
    /**
     * String resource for the sort label, set only by changeSortLabelValue. Null gives the label
     * null data.
     */
    private var currentSortLabelRes: Int? = null
    /**
     * False blocks getZPlatformListData until onResultData gets a reply keyed by currentStatus.
     */
    private var resultSet = true
    /**
     * Ticket tapped last; getBundle copies its id, number and channel into the detail screen's
     * arguments.
     */
    private var selectedTicket: TicketEntity? = null
    /**
     * Header label view kept from bindItems, so a sort change can update just this view in
     * onResultData.
     */
    private var sortLabelView: ZPlatformViewData? = null
    /**
     * Built lazily by getMapForSortOption and then reused.
     */
    private var sortOptionsMap: LinkedHashMap<String, String>? = null

    /**
     * Defaults select every department, every account and the user's own tickets, and allow
     * loading at once. initialize may later clear resultSet.
     */
    init {
        apiRepository = TicketsManager.getInstance().getRepository(c)
        currentStatus = "open"
        selectedDeptId = "101"
        selectedAccountId = "201"
        selectedTicketType = "1101"
        resultSet = true
    }

    /**
     * Binds the floating header items by key; items with other keys are returned unchanged.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        items.forEach {
            when (it.key) {
                "zpSortDownArrow" -> {
                    it.setBasicAccessibilityData(
                        accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_down_arrow)
                    )
                }

                "zpAddTicket" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_button))

                "ticketSearchSortLabel" -> {
                    // Stored so onResultData can set a new sort label on this same view and push
                    // it to the floating header.
                    sortLabelView = it
                    it.setData(currentSortLabelRes?.let { res ->
                        deskCommonUtil.getString(
                            context,
                            res
                        )
                    })
                }
            }
        }
        return items
    }

    /**
     * Rows whose data is not a TicketEntity are returned untouched. Each item first gets the
     * shared ticket meta rendering, and the keyed cases below then override it.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val ticketEntity = data.data as? TicketEntity
        ticketEntity?.let { ticket ->
            items.forEach {
                TicketBinderUtil.getInstance(context).renderTicketMeta(
                    ticket,
                    it,
                    false,
                    currentStatus
                )
                // Subject and ticket number mark matches of searchString inside the text. A ticket
                // number of 12 is shown as "#12".
                when (it.key) {
                    "zpsubject" -> zdpCommonUtil.bindSearchResult(
                        it,
                        searchString,
                        ticket.subject
                    )

                    "zpticketnumber" -> zdpCommonUtil.bindSearchResult(
                        it,
                        searchString,
                        "#${ticket.ticketNumber}"
                    )

                    // The department name is only shown while all departments are listed
                    "zpdepartmentname" -> it.isHide =
                        !((selectedDeptId == "101") && !it.isHide)

                    "zpticketowner" -> it.isHide =
                        selectedTicketType == "1101"

                    "zpticketownerseparator" -> it.isHide =
                        selectedTicketType == "1101"
                }
            }
        }

        return items
    }

    /**
     * Order matters: the status argument is read before the status key is subscribed, so results
     * arrive under the final status.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // A status argument means the filter screen feeds this list. Clearing resultSet holds
        // loading until that screen's first reply.
        arguments?.getString("currentStatus")?.let {
            resultSet = false
            currentStatus = it
        }
        onSuccess.invoke()
        // The sort argument is taken only on the first run with no sort set, and it sets the label
        // resource at once.
        if (currentSortOption == null && arguments != null) {
            arguments.getString("sortOption")?.let {
                currentSortOption = it
                changeSortLabelValue()
            }
        }
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.TICKETS_ID)
        }
        // Filter results then arrive with currentStatus as their request key, which is the first
        // case matched in onResultData.
        navHandler?.subscribeForResult(currentStatus)
        screenTitle =
            deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
    }

    /**
     * Only filter replies and search-text replies fall through to refreshList at the end. Detail
     * and sort replies do their own work and return, and any other key is ignored.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)

        var searchQry: String? = null
        when (requestKey) {
            currentStatus -> {
                // Each filter value is stored even when unchanged; the analytics event fires only
                // when it differs from the current one.
                data?.getString("deptId")?.let {
                    if (it != selectedDeptId) {
                        triggerAnEvent(
                            ZDPEvents.EventName.TICKETS_FILTER_SELECTION,
                            ZDPEvents.EventScreen.TICKETS_LIST,
                            ZDPEvents.EventSource.TICKET_DEPARTMENT,
                            data.getString("departmentName")
                        )
                    }
                    selectedDeptId = it
                }
                data?.getString("ticketType")?.let {
                    if (it != selectedTicketType) {
                        // Event label for the type: "1103" uses the CC tickets label, "1102" the
                        // team tickets label, and any other value the my-tickets title.
                        val zdPortalEventSource = when (it) {
                            "1103" -> deskCommonUtil.getString(
                                context,
                                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_cc_tickets
                            )

                            "1102" -> deskCommonUtil.getString(
                                context,
                                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_team_tickets
                            )

                            else -> deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Dashboard_myticket_title
                            )
                        }

                        triggerAnEvent(
                            ZDPEvents.EventName.TICKETS_FILTER_SELECTION,
                            ZDPEvents.EventScreen.TICKETS_LIST,
                            ZDPEvents.EventSource.TICKET_TYPE,
                            zdPortalEventSource
                        )
                    }
                    selectedTicketType = it
                }
                data?.getString("accountId")?.let {
                    if (it != selectedAccountId) {
                        triggerAnEvent(
                            ZDPEvents.EventName.TICKETS_FILTER_SELECTION,
                            ZDPEvents.EventScreen.TICKETS_LIST,
                            ZDPEvents.EventSource.TICKET_ACCOUNTS,
                            data.getString("accountName")
                        )
                    }
                    selectedAccountId = it
                }
                // Once results have arrived, a filter reply reloads only if it carries needRefresh
                // true. The first reply after resultSet was cleared always reloads and sets
                // resultSet again.
                if (resultSet && data?.getBoolean("needRefresh", false) != true) {
                    return
                }
                resultSet = true
            }

            ZDPCommonConstants.TICKETS_ID -> {
                // if the search string is same as current return from here itself
                searchQry = data?.getString("searchString")
                // An unchanged query, including both being null, skips the reload. Otherwise
                // searchQry becomes the new searchString through refreshList.
                if (searchQry == searchString) {
                    return
                }
            }

            "openTicketDetail" -> {
                // A detail screen that changed a ticket reloads the list with the current query,
                // and its result is passed on to the parent screen.
                if (data?.getBoolean("needRefresh", false) == true) {
                    refreshList(searchString)
                    navHandler?.setParentResult(requestKey, data)
                }
                return
            }

            "onTicketSearchSort" -> {
                // A reply without selectedId sets the sort to null, which changeSortLabelValue
                // maps to the relevance label.
                if (currentSortOption != data?.getString("selectedId")) {
                    currentSortOption = data?.getString("selectedId")
                    changeSortLabelValue()
                    // If filter changed, clear the list from first page only
                    fromIdx = 1
                    // Replacing the rows keeps the next getZPlatformListData call from returning
                    // the old sorted rows through its early exit.
                    currentListData = arrayListOf()
                    triggerAnEvent(
                        ZDPEvents.EventName.SEARCH_FILTER_SELECTION,
                        ZDPEvents.EventScreen.GLOBAL_SEARCH,
                        ZDPEvents.EventSource.TICKETS_SORT_BY,
                        getMapForSortOption()[currentSortOption]
                    )
                    // Now all loaded data are cleared, Update the UI
                    uiHandler?.refresh()
                    // The label view exists only if bindItems has seen the ticketSearchSortLabel
                    // item.
                    sortLabelView?.let { labelView ->
                        labelView.setData(currentSortLabelRes?.let { res ->
                            deskCommonUtil.getString(
                                context,
                                res
                            )
                        })
                        uiHandler?.updateSegmentItemUI(
                            ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader,
                            labelView
                        )
                    }
                }
                return
            }

            else -> return
        }
        // Reload the list for the changed filter or search query
        refreshList(searchQry)

    }

    /**
     * "122336" gives created time, "122337" gives modified time, and anything else, including null
     * and "122333", gives relevance.
     */
    private fun changeSortLabelValue() {
        currentSortLabelRes = when (currentSortOption) {
            "122336" -> com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_created_time
            "122337" -> com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_modified_time
            else -> R.string.DeskPortal_Label_SortOption_relevance
        }
    }

    /**
     * Filled once with relevance, created time and modified time; LinkedHashMap keeps that order
     * when iterated. Labels are resolved on the first call.
     */
    private fun getMapForSortOption(): LinkedHashMap<String, String> {
        if (sortOptionsMap == null) {
            sortOptionsMap = LinkedHashMap()
            sortOptionsMap!!["122333"] =
                deskCommonUtil.getString(context, R.string.DeskPortal_Label_SortOption_relevance)
            sortOptionsMap!!["122336"] = deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_created_time
            )
            sortOptionsMap!!["122337"] = deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_SortOption_modified_time
            )
        }
        return sortOptionsMap as LinkedHashMap<String, String>
    }

    /**
     * Emptying the rows and resetting fromIdx to 1 makes the refresh fetch a fresh first page
     * instead of taking the early return for stored rows. A null query clears the search.
     */
    private fun refreshList(currentSearchQry: String?) {
        needRefreshAfterFetch = false
        currentListData.clear()
        searchString = currentSearchQry
        fromIdx = 1
        uiHandler?.refresh()
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?, isLoadMore: Boolean
    ) {
        // We dont want the list to load until we get the result from its parent screen.
        if (!resultSet) {
            return
        }
        // If not load more and if list data is available return from here
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess.invoke(currentListData)
            return
        } else if (isLoadMore && !isLoadMoreAvailable) {
            // If load more is called but there is not LoadMore available, return from here
            return
        }
        val onTicketsLoaded: (List<TicketEntity>, Boolean, Boolean) -> Unit =
            { tickets, isLoadMoreAvail, isBgRefreshing ->
                renderTicketData(onListSuccess, tickets, isLoadMoreAvail, isBgRefreshing)
            }
        val onFetchFailed: (ZDPortalException?) -> Unit = { exception ->
            currentException = exception
            onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
        }
        // Search results go through TicketsListRenderer instead of the onTicketsLoaded lambda used
        // by the browse branch.
        val onSearchResultsLoaded = TicketsListRenderer(this, onListSuccess, 0)

        if (isSearchEnabled) {

            if (!searchString.isNullOrBlank()) {
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""

                // Query and start index are copied now, so the request keeps the values current at
                // call time.
                val query = searchString!!
                val startIndex = fromIdx
                val sortOption = currentSortOption
                val params = HashMap<String, String>()
                params["searchStr"] = query
                params["from"] = startIndex.toString()
                // Page size 20 matches the fromIdx step in renderTicketData and getLoadMoreOffset.
                params["limit"] = "20"
                val prefUtil = apiRepository.prefUtil!!
                // A department stored in preferences limits the search to that department.
                if (!TextUtils.isEmpty(prefUtil.getDepartmentId())) {
                    params["departmentId"] = prefUtil.getDepartmentId()!!
                }
                if (sortOption != null) {
                    // Sort ids map to API values: "122336" to -createdTime, "122337" to
                    // -modifiedTime, others to relevance.
                    params["sortBy"] = when (sortOption) {
                        "122336" -> "-createdTime"
                        "122337" -> "-modifiedTime"
                        else -> "relevance"
                    }
                }
                params["type"] = "Mytickets"
                // Accounts tickets turned on widens the search type from Mytickets to Alltickets.
                if (prefUtil.isAccountsTicketsEnabled()) {
                    params["type"] = "Alltickets"
                }
                ZDPortalTicketsAPI.searchTickets(
                    TicketsSearchCallback(apiRepository, onFetchFailed, onSearchResultsLoaded, query),
                    params
                )
            } else {
                // An empty or blank query sends no request and shows the start-search empty state.
                noDataErrorHeaderRes = R.string.DeskPortal_Label_start_search
                noDataErrorDescRes = ""
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }
        } else {
            if (!isSearchEnabled) {
                val startIndex = fromIdx
                // A filter result refreshes twice (the base's needRefresh, then refreshList with the new ids): a reply to
                // the filter before, a page or a failure (no tickets comes as one), is dropped, or it could land last and
                // replace the new filter's rows or put its error state over them.
                val filter = listOf(selectedTicketType, selectedDeptId, selectedAccountId)
                val onTicketsFetched: (List<TicketEntity>, Boolean, Boolean) -> Unit =
                    { tickets, isLoadMoreAvail, isBgRefreshing ->
                        isTicketFetchInProgress = false
                        if (filter == listOf(selectedTicketType, selectedDeptId, selectedAccountId)) onTicketsLoaded(tickets, isLoadMoreAvail, isBgRefreshing)
                    }
                val onTicketsFetchFailed: (ZDPortalException) -> Unit = { exception ->
                    isTicketFetchInProgress = false
                    if (filter == listOf(selectedTicketType, selectedDeptId, selectedAccountId)) TicketsFetchErrorHandler(this, onFetchFailed)(exception)
                }
                // Show the cached tickets of the first page while the list is fetched
                if (startIndex == 1) {
                    val cachedTickets = apiRepository.ticketsDatabase.ticketsDao().checkConditionAndGetTickets(
                        currentStatus,
                        selectedTicketType,
                        selectedDeptId,
                        selectedAccountId
                    )!!
                    if (cachedTickets.isNotEmpty()) {
                        onTicketsFetched(cachedTickets, false, true)
                    }
                }
                val params = HashMap<String, String>()
                params["from"] = startIndex.toString()
                params["limit"] = "20"
                params["include"] = "assignee"
                params["status"] = currentStatus
                val prefUtil = apiRepository.prefUtil!!
                // A department from preferences takes priority over the department chosen in the
                // filter.
                if (!TextUtils.isEmpty(prefUtil.getDepartmentId())) {
                    params["departmentId"] = prefUtil.getDepartmentId()!!
                } else if (selectedDeptId != "101") {
                    params["departmentId"] = selectedDeptId
                }
                if (selectedAccountId != "201") {
                    params["accountId"] = selectedAccountId
                }
                // Any other type value sends no type parameter.
                when (selectedTicketType) {
                    "1101" -> params["type"] = "Mytickets"
                    "1102" -> params["type"] = "Alltickets"
                    "1103" -> params["type"] = "Assignedtickets"
                }
                ZDPortalTicketsAPI.getTicketsList(
                    TicketsListCallback(
                        apiRepository,
                        startIndex,
                        currentStatus,
                        selectedTicketType,
                        selectedDeptId,
                        selectedAccountId,
                        onTicketsFetchFailed,
                        onTicketsFetched
                    ),
                    params
                )
            }
        }
    }

    /**
     * Matches the page size of 20 used for every request.
     */
    override fun getLoadMoreOffset(): Int {
        return 20
    }

    /**
     * Example: the first page arrives with fromIdx 1, so rows are cleared and fromIdx becomes 21,
     * and the next page moves it to 41. Cached rows keep fromIdx at 1, so the network reply for
     * page one then clears them. Only this batch goes to onListSuccess, while currentListData
     * keeps all rows.
     */
    internal fun renderTicketData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, ticketsList: List<TicketEntity>,
        isLoadMoreAvail: Boolean, isBgrefreshing: Boolean
    ) {
        isLoadMoreAvailable = isLoadMoreAvail
        val contentList = ArrayList<ZPlatformContentPatternData>()
        if (!isBgrefreshing) {
            if (fromIdx == 1) {
                currentListData.clear()
            }
            fromIdx += 20
        }
        for (ticket in ticketsList) {
            // Each ticket needs an id to build its row; a ticket with a null id throws.
            contentList.add(ticket.id?.let { ZPlatformContentPatternData(it, ticket) }!!)
        }
        currentListData.addAll(contentList)
        onListSuccess.invoke(contentList)
        uiHandler?.enableLoadMore(isLoadMoreAvailable)

    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)

        when (actionKey) {

            "openTicketDetail" -> {
                // Data that is not a ticket row leaves selectedTicket null, and the detail
                // arguments then carry no ticket fields.
                selectedTicket = (data as? ZPlatformContentPatternData)?.data as? TicketEntity
                val eventName: ZDPEvents.EventName
                val eventScreen: ZDPEvents.EventScreen
                val eventData: String?
                if (isSearchEnabled) {
                    eventName = ZDPEvents.EventName.SEARCH_TICKET_CLICK
                    eventScreen = ZDPEvents.EventScreen.GLOBAL_SEARCH
                    eventData = selectedTicket?.ticketNumber
                } else {
                    eventName = ZDPEvents.EventName.TICKETS_DETAIL_CLICK
                    eventScreen = ZDPEvents.EventScreen.TICKETS_LIST
                    eventData = selectedTicket?.ticketNumber
                }
                triggerAnEvent(
                    eventName,
                    eventScreen,
                    null,
                    eventData
                )
                // The request key "openTicketDetail" routes the detail screen's result back to the
                // matching case in onResultData.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().add()
                        .setNavigationKey("ticketDetailScreen")
                        .setRequestKey(actionKey)
                        .passData(getBundle(actionKey)).build()
                )
            }

            "onTicketSearchSort" -> {
                // The sort picker replies under "onTicketSearchSort", which onResultData handles
                // with the chosen id.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey).add()
                        .passData(getBundle(actionKey)).build()
                )
            }

            "addButtonClick" -> {
                val bundle = Bundle()
                // When a form to load is known, its pair supplies the department and layout ids
                // for the property editor. Otherwise the department picker opens with an empty
                // bundle.
                val navigationKey = deskCommonUtil.getFormToLoad()?.let { formId ->
                    bundle.putString("departmentId", formId.first)
                    bundle.putString("layoutId", formId.second)
                    deskCommonUtil.getSubmitTicketTitle()?.let {
                        bundle.putString("submitTicketTitle", it)
                    }
                    "ticketPropertyEditorScreen"
                } ?: "ticketDepartmentScreen"
                triggerAnEvent(
                    ZDPEvents.EventName.TICKETS_ADD_TICKET_CLICK,
                    ZDPEvents.EventScreen.TICKETS_LIST,
                    ZDPEvents.EventSource.EMPTY_TICKETS_VIEW
                )
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().add()
                        .setNavigationKey(navigationKey)
                        .passData(bundle).build()
                )
            }

        }

    }

    /**
     * Starts from the base class bundle and adds only the fields needed by the screen for the
     * given action.
     */
    override fun getBundle(actionKey: String): Bundle {

        val bundle = super.getBundle(actionKey)

        when (actionKey) {

            "openTicketDetail" -> {
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                selectedTicket?.let {
                    bundle.putString("ticketId", it.id)
                    bundle.putString("ticketNumber", it.ticketNumber)
                    bundle.putString("ticketChannel", it.channel)
                }
            }

            "onTicketSearchSort" -> {
                // Without a chosen sort, no pick-list data is added, so the picker gets only the
                // base bundle.
                currentSortOption?.let {
                    val selectPair = zdpCommonUtil.getBundleForPickList(
                        getMapForSortOption(),
                        deskCommonUtil.getString(context, R.string.DeskPortal_Label_sory_by), it
                    )
                    bundle.putAll(selectPair)
                }
            }
        }
        return bundle
    }


    /**
     * Error code 104 opens the add-ticket screen with the base bundle for an empty action key. Any
     * other error, or none, reloads the list.
     */
    override fun retryAction() {
        if (currentException?.errorCode == 104) {
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().add()
                    .setNavigationKey("navigateToAddTicket")
                    .passData(getBundle("")).build()
            )
        } else {
            uiHandler?.refresh()
        }
    }

}
