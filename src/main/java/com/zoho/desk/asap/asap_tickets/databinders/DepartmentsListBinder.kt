/*
 * Lists the departments a user picks from before adding a ticket, on top of the ticket search list
 * binder. getZPlatformListData serves the cached totalList when there is no search, filters that
 * cache during a search, and otherwise asks the repository. A row click stores selectedDepartment,
 * fires an analytics event and navigates on with a bundle holding that department's id and portal
 * name. Results from later screens set needToCloseForm or layoutPassedOn, and layoutPassedOn
 * decides whether a back-stack resume runs.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

internal class DepartmentsListBinder(con :Context) : TicketSearchListBinder(con) {

    /**
     * Built from the inherited context c and used only in the fetch branch of
     * getZPlatformListData.
     */
    private val apiRepository = TicketsManager.getInstance()
        .getRepository(c)

    var con: Context = con

    /**
     * Reassigned on every doPerform, whatever the action key, and read by getBundle.
     */
    var selectedDepartment: DepartmentEntity? = null

    /**
     * Becomes true once a layoutPassOnRes result carries true; a later false or missing value
     * leaves it as it was.
     */
    private var layoutPassedOn = false

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Null when the row holds something other than a DepartmentEntity, and every branch below
        // then passes nulls along.
        val department = (data.data as? DepartmentEntity)
        items.forEach { platformViewData ->
            when (platformViewData.key) {
                "zptitle" -> {
                    // The portal-facing name goes through the shared search-result helper together
                    // with searchString.
                    zdpCommonUtil.bindSearchResult(
                        platformViewData,
                        searchString,
                        department?.nameInCustomerPortal
                    )
                }

                "zpcontent" -> {
                    // Falls back to the portal name when there is no usable description
                    val content = department?.description?.takeIf { it.isNotBlank() } ?: department?.nameInCustomerPortal
                    zdpCommonUtil.bindSearchResult(platformViewData, searchString, content)
                    // Hidden only when both the description and the portal name are null or blank.
                    platformViewData.isHide = content.isNullOrBlank()
                }

                "zplogoimage" -> {
                    // Placeholder text made from the portal name is passed with the photo URL; the
                    // middle argument stays null.
                    platformViewData.setImageData(
                        deskCommonUtil.getPlaceHolderText(department?.nameInCustomerPortal),null,department?.photoURL)
                }
                "arrowIcon" -> {
                    platformViewData.setBasicAccessibilityData(
                        accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    platformViewData.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(
                                context, R.drawable.zdp_ic_arrow_right
                            )
                    )
                }

            }
        }

        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {

        // The parent's handling runs first for every action key, before the selection changes.
        super.doPerform(actionKey, data)
        // Pattern data that is not a department clears the selection to null.
        selectedDepartment = (data as? ZPlatformContentPatternData)?.data as? DepartmentEntity

        if (actionKey.equals("onListItemClick")) {
            triggerAnEvent(
                ZDPEvents.EventName.TICKETS_DEPARTMENTS_CLICK,
                ZDPEvents.EventScreen.TICKET_DEPARTMENTS_LIST,
                null,
                selectedDepartment?.nameInCustomerPortal
            )

            // getBundle has to run after selectedDepartment is set above, or the bundle would lack
            // the clicked department's id and name.
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().add()
                .passData(getBundle(actionKey)).build())
        }

    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // Search actions get only the parent's bundle; any other key also carries departmentId and
        // departmentName when a department is selected.
        if (!actionKey.equals("zpsearch")) {
            selectedDepartment?.let {
                bundle.putString("departmentId", it.id)
                bundle.putString("departmentName", it.nameInCustomerPortal)
            }

        }

        return bundle
    }


    override fun getZPlatformListData(
        onListSuccess: (departmentList: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: ((ZPUIStateType) -> Unit),
        search: String?, isLoadMore: Boolean
    ) {
        // oldListData is emptied on every call and, on success, holds the list shown before this
        // call.
        oldListData.clear()

        // With a filled cache and no search, the full cached list is shown again without a
        // repository call.
        if (totalList.isNotEmpty() && searchString.isNullOrBlank()) {
            oldListData.addAll(currentListData)
            currentListData.clear()
            currentListData.addAll(totalList)
            onListSuccess(totalList)
            return
        }
        // Search filters the cached totalList only, matching name, nameInCustomerPortal or
        // description case-insensitively, e.g. "pay" matches "Payments". An empty cache always
        // ends in the no-data error.
        if (!searchString.isNullOrBlank()) {
            noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
            noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
            noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
            noDataErrorDescRes = ""
            val department = totalList.filterTo(ArrayList()) { listData ->
                (listData.data as? DepartmentEntity)?.let {
                    it.name?.contains(searchString ?: "", true) == true ||
                            it.nameInCustomerPortal?.contains(searchString ?: "", true) == true ||
                            it.description?.contains(searchString ?: "", true) == true
                } == true
            }

            if (department.isNotEmpty()) {
                oldListData.addAll(currentListData)
                currentListData.clear()
                currentListData.addAll(department)
                onListSuccess(department)
            } else {
                // No match reports a ZDPortalException with code 104 through invokeOnFail instead
                // of an empty list.
                invokeOnFail(onFail, ZDPortalException(104, "No data"), false)
            }
        } else {
            // Reached only with an empty cache and no search; the Canvas2 wrappers get index 0 for
            // the success callback and 1 for the failure callback.
            apiRepository.getDepartments(
                    Canvas2(this, onListSuccess as (Any?) -> Unit, 0),
                    Canvas2(this, onFail as (Any?) -> Unit, 1)
            )
        }

    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)

        // Success is reported before titles, subscriptions and segments are set up, and before any
        // department data has loaded.
        onSuccess()
        screenTitle =
            deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title)
        chooseTitle =
            deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_choose_dept)
        navHandler?.subscribeForResult("resumeFromBackStackDepartment")
        navHandler?.subscribeForResult("layoutPassOnRes")
        navHandler?.subscribeForResult("addTicketResDept")

        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey) {
            "addTicketResDept" -> {
                if (data != null) {
                    // Any non-null result from the add-ticket screen sets needToCloseForm,
                    // whatever the bundle holds.
                    needToCloseForm = true
                }
            }
            "layoutPassOnRes" -> {
                layoutPassedOn = data?.getBoolean("layoutPassOnRes")?.takeIf {  it } ?: layoutPassedOn
            }
            "resumeFromBackStackDepartment" -> {
                // takeIf turns false into null, so this resumes only when resumeFromBackStack is
                // true and a layout pass-on was recorded earlier.
                if (data != null && (data.getBoolean("resumeFromBackStack").takeIf { it } != null) && layoutPassedOn) {
                    resumeFromBackStack()
                }
            }
        }

    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
