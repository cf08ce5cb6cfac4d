/*
 * Drives the tickets list screen, which has one pager page per ticket status and a shared filter
 * of department, account and ticket type. onPageSelected tracks the visible list. onResultData
 * takes results from the filter screen and other screens, updates the filter, and marks lists for
 * refresh in listAndRefreshMap. State reaches a list as a bundle sent through
 * navHandler.setResult, keyed by the displayed status or the current list. initialize must run
 * first: it seeds the refresh map, can lock the screen to one status and can jump straight to a
 * ticket's detail screen.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TicketsListHolderBinder(private val c: Context) :
    ZDPortalDetailsBinder(c, ZDPCommonConstants.TICKETS_ID) {

    private var apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(c)
    /**
     * These defaults go out unchanged under deptId, accountId and ticketType until a filter result
     * replaces them.
     */
    private var selectedDeptId = "101"
    private var selectedAccountId = "201"
    private var selectedDeptName = deskCommonUtil.getString(
        context,
        com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_dept
    )
    private var selectedAccountName = deskCommonUtil.getString(
        context,
        com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_account
    )
    private var selectedTicketType = "1101"
    /**
     * Changed only by onPageSelected, and read as the key for the refresh flag and, in all-status
     * mode, for results.
     */
    private var currentList = "open"
    private val ticketUtil: TicketsManager
    /**
     * Keeps the jump to ticket details to the first initialize call that carries a ticketId.
     */
    private var ticketNavToDetails = false
    /**
     * When set, the screen shows only this status and results are sent under this key instead of
     * currentList.
     */
    private var ticketStatusNeedToDisplay: String? = null
    /**
     * Each list's flag records whether that list still owes a refresh. Keys exist only after
     * initialize adds open, closed and onhold.
     */
    private var listAndRefreshMap = hashMapOf<String, Boolean>()

    init {
        ticketUtil = TicketsManager.getInstance()
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // Only department, account or ticket type changes trigger a refresh; a result carrying
        // only display names just updates the labels.
        if (requestKey == "filterTicket") {
            var needRefresh = false
            data?.getString("deptId")?.let {
                selectedDeptId = it
                needRefresh = true
            }
            data?.getString("accountId")?.let {
                selectedAccountId = it
                needRefresh = true
            }
            data?.getString("ticketType")?.let {
                selectedTicketType = it
                needRefresh = true
            }
            data?.getString("departmentName")?.let {
                selectedDeptName = it
            }
            data?.getString("accountName")?.let {
                selectedAccountName = it
            }
            if (needRefresh) {
                changeListRefreshState()
            }
        } else if (requestKey == "openTicketDetail") {
            if (data?.getBoolean("needRefresh", false) == true) {
                // Every list is marked stale, but nothing is sent to the visible list now.
                changeListRefreshState(false)
            }
        } else {
            // Other request keys, including the addTicketRes result subscribed in initialize,
            // refresh only when the bundle carries needRefresh true.
            val needRefresh =
                data?.getBoolean("needRefresh", false) == true
            if (needRefresh) changeListRefreshState()
        }
    }

    private fun changeListRefreshState(
        notifyCurrentList: Boolean = true
    ) {
        // Only keys already in the map are flipped, so before initialize this marks nothing.
        listAndRefreshMap.keys.forEach {
            listAndRefreshMap[it] = true
        }
        if (notifyCurrentList) {
            // The bundle is built after the flags are set, so the visible list receives
            // needRefresh true.
            notifyCurrentListAndSaveForOtherList(getCurrentStateBundle())
        }
    }

    private fun checkAndSetResultForCurrentScreen() {
        // The bundle is read before the flag is cleared, so a pending refresh reaches this list
        // once and later selections send false.
        notifyCurrentListAndSaveForOtherList(getCurrentStateBundle())
        listAndRefreshMap[currentList] =
            false
    }

    /**
     * A given bundle is filled in place, and any existing values under these keys are overwritten.
     */
    private fun getCurrentStateBundle(bundle: Bundle? = null): Bundle {
        val myBundle = bundle ?: Bundle()
        myBundle.putString("deptId", selectedDeptId)
        myBundle.putString("accountId", selectedAccountId)
        myBundle.putString("accountName", selectedAccountName)
        myBundle.putString("departmentName", selectedDeptName)
        myBundle.putString("ticketType", selectedTicketType)
        myBundle.putBoolean(
            "needRefresh",
            listAndRefreshMap[currentList] == true
        )
        return myBundle
    }

    private fun notifyCurrentListAndSaveForOtherList(data: Bundle?) {
        data?.let {
            navHandler?.setResult(ticketStatusNeedToDisplay ?: currentList, it)
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "filterTicket") {
            // The state bundle goes to the filter screen with the request key filterTicket, the
            // same key onResultData checks.
            navHandler?.startNavigation(
                ZPlatformNavigationData().setRequestKey(actionKey).passData(getBundle(actionKey)).build()
            )
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // Search and language-chooser actions get the base bundle without the filter state; every
        // other action gets the filter state added.
        return if (actionKey == "zpsearch" || actionKey == "onLangChoserClick") {
            bundle
        } else getCurrentStateBundle(bundle)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The header is shown on failure as well, so both callbacks report success.
        apiRepository.getDepartments({
            // On success the header carries the departments result as its content.
            onHeaderSuccess(ZPlatformContentPatternData("ticketsHeader", it))
        }, {
            // On failure the header content is null.
            onHeaderSuccess(ZPlatformContentPatternData("ticketsHeader", null))
        })
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData> {
        val list = ArrayList<ZPlatformPageContentPatternData>()
        // With no fixed status, all three pages are built in the order open, closed, onhold, which
        // matches positions 0, 1 and 2 in onPageSelected. A fixed status yields just its page, and
        // an unknown status yields an empty list.
        if (ticketStatusNeedToDisplay == null || ticketStatusNeedToDisplay == "open") {
            val bundle = Bundle().apply {
                putString(
                    "currentStatus",
                    "open"
                )
            }
            list.add(
                ZPlatformPageContentPatternData(
                    "open",
                    "ticketListScreen",
                    bundle,
                    deskCommonUtil.getString(c, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_status_open)
                )
            )
        }

        if (ticketStatusNeedToDisplay == null || ticketStatusNeedToDisplay == "closed") {
            val bundle = Bundle().apply {
                putString(
                    "currentStatus",
                    "closed"
                )
            }
            list.add(
                ZPlatformPageContentPatternData(
                    "closed",
                    "ticketListScreen",
                    bundle,
                    deskCommonUtil.getString(c, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_status_closed)
                )
            )
        }

        if (ticketStatusNeedToDisplay == null || ticketStatusNeedToDisplay == "onhold") {
            val bundle = Bundle().apply {
                putString(
                    "currentStatus",
                    "onhold"
                )
            }
            list.add(
                ZPlatformPageContentPatternData(
                    "onhold",
                    "ticketListScreen",
                    bundle,
                    deskCommonUtil.getString(c, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_status_on_hold)
                )
            )
        }

        return list
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach { item ->
            when (item.key) {
                "baseStackHolder" -> {
                    // The base stack is hidden whenever a single status is shown.
                    item.isHide = ticketStatusNeedToDisplay != null
                }

                "zpFilter" -> {
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_TicketFilter
                        )
                    )
                    item.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_filter))
                    // The filter is hidden only when a configuration exists and disallows
                    // filtering; with no configuration it stays visible.
                    item.isHide =
                        ticketUtil.configuration?.let { !it.isTicketFilterAllowed() } == true
                }
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        // If no zpticketFilter item is present, items are returned as they were. Unlike bindItems,
        // this never hides the filter.
        val unReadItem = items.find { viewData ->
            viewData.key == "zpticketFilter"
        }
        unReadItem?.apply {
            setBasicAccessibilityData(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Accessibility_TicketFilter
                )
            )
            setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_filter))
        }
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // When a ticketId arrives, the whole argument bundle is passed to the detail screen, and
        // the flag stops a second jump on a later initialize.
        if (arguments?.getString("ticketId") != null) {
            if (!ticketNavToDetails) {
                arguments.let {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData().passOn().add().setNavigationKey(
                            "ticketDetailScreen"
                        ).passData(it).build()
                    )
                }
            }
            ticketNavToDetails = true
        }
        arguments?.getString("ticketStatus")?.let {
            ticketStatusNeedToDisplay = it
        }
        // A missing moduleTitle falls back to the default my-tickets title.
        var title = arguments?.getString("moduleTitle")
        if (title == null) {
            title = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
        }
        screenTitle = title
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Each call resets all three refresh flags to false, which discards any pending refresh.
        listAndRefreshMap["open"] =
            false
        listAndRefreshMap["closed"] =
            false
        listAndRefreshMap["onhold"] =
            false
        navHandler?.subscribeForResult("addTicketRes")
    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        // Positions outside 0 to 2 leave currentList unchanged, but the state is still sent. With
        // a single fixed status, position 0 sets open even when another status is displayed.
        when(position){
            0 -> {
                currentList = "open"
            }
            1 ->{
                currentList = "closed"
            }
            2 -> {
                currentList = "onhold"
            }
        }
        checkAndSetResultForCurrentScreen()
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // A null event screen defaults to the tickets list screen.
        super.triggerAnEvent(
            eventName,
            eventScreen ?: ZDPEvents.EventScreen.TICKETS_LIST,
            eventSource,
            eventData
        )
    }
}
