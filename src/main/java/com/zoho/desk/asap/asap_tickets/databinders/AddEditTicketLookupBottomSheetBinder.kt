/*
 * Backs a paged pick-list bottom sheet for lookup ticket fields. initialize reads the field API
 * name, department, layout and the "all" flag from the arguments. getZPlatformListData then
 * chooses a repository call by field API name and hands it callback objects. invokeSuccess turns a
 * fetched page into list state, sharing fromIdx, isLoadMoreAvail, isLoadingMore and the old and
 * current list data with the base pick-list binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.R as ZDPCommonR
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class AddEditTicketLookupBottomSheetBinder(var con: Context): ZDPBottomSheetPickListBinder(con) {

    /**
     * The repository is taken from the TicketsManager instance once, when the binder is
     * constructed.
     */
    private var apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(con)

    /**
     * If the arguments lack these keys, the "-1" ids stay in place and are passed as-is to the
     * template and product requests.
     */
    private var fieldApiName = ""
    private var departmentId = "-1"
    private var layoutId = "-1"
    private var selectedId: String? = null
    private var showAllId : Boolean = false

    /**
     * Set to true only when the last page had exactly 50 items. While it is false, load-more
     * requests are dropped.
     */
    private var isLoadMoreAvail = false
    /**
     * Records whether the current request is a load-more, so the "all" entry is added only before
     * a first page.
     */
    private var isLoadingMore = false

    /**
     * The page size of 50 here matches the checks on 50 in invokeSuccess.
     */
    override fun getLoadMoreOffset(): Int {
        return 50
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (error: ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        arguments?.getString(
            "fieldApiName"
        )?.let {
            fieldApiName = it
        }
        arguments?.getString(
            "deptId"
        )?.let {
            departmentId = it
        }

        arguments?.getString(
            "layoutId"
        )?.let {
            layoutId = it
        }

        // Whether an "all" entry is put on top of the list
        showAllId = arguments?.getBoolean(
            "123001", false) == true

        super.initialize(
            arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler
        )
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return PatternDataDiffUtil()
    }

    override fun getZPlatformListData(
        onSuccess: ((response: ArrayList<ZPlatformContentPatternData>) -> Unit),
        onFail: (error: ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        val patList = arrayListOf<ZPlatformContentPatternData>()
        // A load-more request when no further page exists returns without calling either onSuccess
        // or onFail.
        if (isLoadMore && !isLoadMoreAvail) {
            return
        }
        isLoadingMore = isLoadMore
        // A field API name that matches none of these branches makes no request and invokes no
        // callback.
        when(fieldApiName){
            "departmentId" -> {
                // The department request passes neither fromIdx nor searchString. Its second
                // lambda reports a failure as dataError.
                apiRepository.getDepartments(
                    LookupItemsFilter(this, patList, onSuccess, onFail, 1),
                    {
                        onFail(ZPUIStateType.dataError)
                    }
                )
            }
            "template" -> {
                // The template request uses the department, the layout and the offset, but not the
                // search text.
                apiRepository.getTemplates(
                    departmentId,
                    layoutId, fromIdx,
                    LookupItemsFilter(this, patList, onSuccess, onFail, 0)
                )
            }
            "productId" -> {
                // The product request passes an empty string when there is no search text, while
                // the account request below passes searchString as it is.
                apiRepository.getProducts(
                    departmentId,
                    searchString ?: "",
                    fromIdx,
                    LookupResultMapper(this, patList, onSuccess, onFail, 0),
                    EmptyLookupFallback(this, onSuccess, onFail, 0)
                )
            }
            "accountId" -> {
                apiRepository.getAccounts(
                    searchString,
                    fromIdx,
                    LookupResultMapper(this, patList, onSuccess, onFail, 1)
                )
            }
        }
    }

    /**
     * To handle the success case and perform the changes if needed before sending data to UI
     */
    internal fun invokeSuccess(
        changeFromIdx: Boolean,
        values: ArrayList<ZPlatformContentPatternData>,
        onSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit),
        onFail: (error: ZPUIStateType) -> Unit
    ) {
        // An empty page sets the generic no-data image and message. A non-empty search string then
        // overrides them with the no-matching-results variants.
        if (values.isEmpty()) {
            uiHandler?.enableLoadMore(false)
            noDataErrorImg = (ZDPCommonR.drawable.zdp_ic_no_data)
            noDataErrorImgDark = (ZDPCommonR.drawable.zdp_ic_no_data_night)
            noDataErrorRes = (ZDPCommonR.string.DeskPortal_Nodatamsg_general)
            noDataErrorDesc = ("")

            if (!searchString.isNullOrEmpty()) {
                noDataErrorImg = (ZDPCommonR.drawable.zdp_ic_error_search)
                noDataErrorImgDark = (ZDPCommonR.drawable.zdp_ic_error_search_night)
                noDataErrorRes = (ZDPCommonR.string.DeskPortal_errormsg_no_matching_results)
                noDataErrorDesc = ("")
            }

            // The sheet is marked to close on collapse only when a non-blank search produced no
            // results.
            needToCloseOnCollapse = !searchString.isNullOrBlank()
            oldListData.clear()
            currentListData.clear()
            onFail.invoke(ZPUIStateType.noData)
            uiHandler?.setExpanded(true)
        } else {
            // Load more is offered for 50 or more items, but isLoadMoreAvail needs exactly 50.
            // With a full page of 50 and changeFromIdx set, a fromIdx of 1 becomes 51.
            uiHandler?.enableLoadMore(values.size >= 50)
            isLoadMoreAvail = values.size == 50
            if (changeFromIdx) {
                fromIdx += 50
            }
            val patList = arrayListOf<ZPlatformContentPatternData>()
            // The "all" entry is put in front of the first non-empty page when showAllId is set,
            // and not in front of load-more pages.
            val allRecord = getAllIdData()
            if (allRecord != null && !isLoadingMore) {
                patList.add(allRecord)
            }
            patList.addAll(values)
            // The previous current list is copied into oldListData before the new page is
            // appended, so the old and new lists can be diffed.
            oldListData.clear()
            oldListData.addAll(currentListData)
            needToCloseOnCollapse = false
            onSuccess.invoke(patList)
            // The page, including any "all" entry, is appended to currentListData only after
            // onSuccess has received it.
            currentListData.addAll(patList)
            if (!isSearchEnabled) {
                // Search is hidden only when fromIdx is at most 51 and the list holds five items
                // or fewer. For example, four departments plus the "all" entry make five, which
                // hides search, while six items show it.
                needSearch = !(fromIdx <= 51 && patList.size <= 5)
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            }
        }
    }

    /**
     * Builds the "all" entry only when showAllId is set and the field is department or account,
     * using fixed ids that isSelected checks to mark the cell. In every other case it returns
     * null.
     */
    private fun getAllIdData(): ZPlatformContentPatternData? {
        var data: ZPlatformContentPatternData? = null
        if (showAllId){
            when(fieldApiName) {
                "departmentId" -> {
                    data = ZPlatformContentPatternData(
                        "101",
                        deskCommonUtil.getString(context,
                            R.string.DeskPortal_Ticket_Label_all_dept),
                        if(isSelected("101"))
                            "selectedCell" else null
                    )
                }
                "accountId" -> {
                    data = ZPlatformContentPatternData(
                        "201",
                        deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_all_account),
                        if(isSelected("201"))
                            "selectedCell" else null
                    )
                }
            }
        }
        return data
    }
}
