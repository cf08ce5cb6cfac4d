/*
 * Lists the ticket layouts of one department so the user can pick one before filling in a new
 * ticket. initialize reads the department from the screen arguments and subscribes to two
 * navigation results. getZPlatformListData then serves the list from totalList, from a
 * case-insensitive filter of it, or from the repository cache and the layouts API. A click stores
 * the chosen layout and opens the property editor with a bundle from getBundle. Results that come
 * back through onResultData can close the form or resume from the back stack.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class LayoutsListBinder(var con:Context) : TicketSearchListBinder(con) {

    private var apiRepository: TicketsRepository
    /**
     * "-1" stays the department key for the cache lookup and the API call when no departmentId
     * argument is given.
     */
    private var departmentId:String = "-1"
    private var isDeptFinished = false
    private var departmentName:String? = null
    var selectedLayout:Layout? = null

    init {
        // The repository's layoutsMap is the per-department cache read in getZPlatformListData.
        apiRepository = TicketsManager.getInstance().getRepository(c)
    }
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        var layout= data.data as? Layout
        items.forEach {
            when(it.key){
                "zplogoimage"->{
                    it.setImageData(deskCommonUtil.getPlaceHolderText(layout?.layoutName),null, layout?.photoURL)
                }
                "zptitle"->{
                    zdpCommonUtil.bindSearchResult(it, searchString, layout?.layoutName)
                }
                "zpcontent"->{
                    // The description falls back to the layout name, so the row hides only when
                    // both are blank. A layout named "Bugs" with no description shows "Bugs" in
                    // both title and content.
                    val desc = if(layout?.layoutDesc.isNullOrBlank()) layout?.layoutName else layout?.layoutDesc
                    zdpCommonUtil.bindSearchResult(it, searchString, desc)
                    it.isHide = desc.isNullOrBlank()
                }
                "arrowIcon"->{
                    // The arrow gets accessibility turned off and only the right-arrow drawable as
                    // its image.
                    it.setBasicAccessibilityData(
                        accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_arrow_right
                        )
                    )
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The selection is taken from every action, not just clicks. Data that is not a Layout row
        // resets it to null, which also drops the layout fields from getBundle.
        selectedLayout = (data as? ZPlatformContentPatternData)?.data as? Layout
        if(actionKey == "onListItemClick") {
            triggerAnEvent(
                ZDPEvents.EventName.TICKETS_LAYOUTS_CLICK,
                ZDPEvents.EventScreen.TICKET_LAYOUTS_LIST, null, selectedLayout?.layoutName
            )
            navHandler?.startNavigation(
                ZPlatformNavigationData().add()
                    .setNavigationKey("ticketPropertyEditorScreen").passData(getBundle(actionKey))
                    .build()
            )
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // oldListData is emptied on every call. It is refilled with the previously shown items
        // only in the branches that replace currentListData; the fetch branch leaves both
        // untouched here.
        oldListData.clear()
        // The search parameter is not read; all three branches go by the searchString field. With
        // layouts already loaded and no search, the full totalList is shown again without a
        // request.
        if(!totalList.isNullOrEmpty() && searchString.isNullOrBlank()){
            oldListData.addAll(currentListData)
            currentListData.clear()
            currentListData.addAll(totalList)
            onListSuccess(totalList)
        }else if(!searchString.isNullOrBlank()){
            // Swaps in the search-specific empty-state images and header, with a blank
            // description, before filtering.
            noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
            noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
            noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
            noDataErrorDescRes = ""

            // Matches the name or the description, ignoring case, so searching "INC" keeps a
            // layout named "Incident". If nothing matches, error code 104 is reported through
            // invokeOnFail.
            val updatedList = totalList.filter {
                val layout= (it as ZPlatformContentPatternData).data as? Layout
                layout?.layoutName?.contains(searchString!!, true) == true || layout?.layoutDesc?.contains(searchString!!, true) == true
            } as ArrayList<ZPlatformContentPatternData>
            if(updatedList.isNotEmpty()){
                oldListData.addAll(currentListData)
                currentListData.clear()
                currentListData.addAll(updatedList)
                onListSuccess(updatedList)
            }else{
                invokeOnFail(onFail, ZDPortalException(104, "No data"), false)
            }
        }else {
            // Kind 0 wraps the success callback and kind 1 the failure callback. The same wrappers
            // serve both the cached path and the fetched path.
            val onLayoutsSuccess = DragController(this, onListSuccess as (Any?) -> Unit, 0)
            val onLayoutsFail = DragController(this, onFail as (Any?) -> Unit, 1)
            // Layouts already fetched for this department are served from the repository cache
            val cachedLayouts = apiRepository.layoutsMap[departmentId]
            if (!cachedLayouts.isNullOrEmpty()) {
                // A cache hit returns before any request is made. An empty cached list counts as a
                // miss and is fetched again.
                onLayoutsSuccess.invoke(cachedLayouts)
                return
            }
            ZDPortalAPI.getLayouts(
                LayoutsFetchHandler(apiRepository, departmentId, onLayoutsSuccess, onLayoutsFail),
                hashMapOf("departmentId" to departmentId)
            )

        }

    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(
            arguments,
            onSuccess,
            onFail,
            listUIHandler,
            navigationHandler
        )
        // A null bundle or a missing key keeps the current value, so departmentId stays "-1".
        // departmentName becomes "" when the key is missing and null when there is no bundle.
        departmentId = arguments?.getString("departmentId") ?: departmentId
        isDeptFinished = arguments?.getBoolean("isDeptFinished",false) ?: isDeptFinished
        departmentName = arguments?.getString("departmentName","")
        // Success is reported before the titles, subscriptions and segments below are set up.
        onSuccess()
        screenTitle = deskCommonUtil.getString(context,com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title)
        chooseTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Ticket_Label_choose_layout)

        navHandler?.subscribeForResult("resumeFromBackStackLayout")
        navHandler?.subscribeForResult("addTicketResLayout")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    override fun getBundle(actionKey: String): Bundle {
        val baseBundle = super.getBundle(actionKey)
        // The department fields are always passed on. The department name and the layout fields
        // are added only once a layout is selected.
        baseBundle.putString("departmentId", departmentId);
        baseBundle.putBoolean("isDeptFinished", isDeptFinished);
        selectedLayout?.let {
            baseBundle.putString("departmentName", departmentName);
            baseBundle.putString("layoutName", it.layoutName)
            baseBundle.putString("layoutId", it.id)
        }
        return  baseBundle
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if(requestKey =="addTicketResLayout"){
            if (data != null) {
                // Any non-null reply from the ticket form, whatever it holds, marks this form to
                // be closed.
                needToCloseForm = true
            }
        }else if(requestKey == "resumeFromBackStackLayout" && data != null){
            // A missing flag reads as false, so only an explicit true resumes.
            var value = data.getBoolean("resumeFromBackStack")
            if (value) {
                resumeFromBackStack()
            }
        }
    }
}
