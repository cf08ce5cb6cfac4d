/*
 * Backs a ticket filter list screen. It holds the chosen ticket type, department and account, lets
 * the user change them, and hands them back to the caller. initialize seeds these selections from
 * the incoming arguments and renders the top bar, list and bottom bar. getZPlatformListData loads
 * departments and accounts through one dispatcher group before handing off to
 * TicketFilterListLambda. Department and account rows open a lookup screen whose reply arrives in
 * onResultData, which stores the id and name and refreshes the row kept in viewDataMap; the done
 * action returns all five values in a Bundle.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TicketFilterBinder(var c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    val TICKETS_ID = "1001"
    private var apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(c)
    /**
     * Holds the uniqueId of the selected ticket type row. bindListItem compares each row's
     * uniqueId with it to highlight and tick that row, and onDepartmentFilterClick accepts only
     * "1101", "1102" or "1103" as new values.
     */
    private var selectedTicketType = "1101"
    var viewDataMap = HashMap<String, ZPlatformContentPatternData>()
    var deptList = ArrayList<DepartmentEntity>()
    var accountsList = ArrayList<ASAPAccount>()
    /**
     * These default ids apply when initialize gets no "accountId" or "deptId". They are also sent
     * to the lookup screen as "selectedId".
     */
    private var currentAccountId = "201"
    private var currentDepartmentId = "101"
    /**
     * Both names start as the localized "all" labels. They are replaced by initialize arguments or
     * lookup results, and are returned unchanged on done if neither arrives.
     */
    var currentAccountsName: String = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_account)
    var currentDepartmentName: String = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_all_dept)

    private fun getBundle(
        actionKey: String,
        data: ZPlatformPatternData?
    ): Bundle {
        // actionKey is not read. For any uniqueId other than "1002" or "1003", the bundle carries
        // only the title and the two flags. The title is null unless data is a content pattern
        // that wraps a TicketFieldWrapper.
        return Bundle().also { bundle ->
            bundle.putString("screenTitle", ((data as? ZPlatformContentPatternData)?.data as? TicketFieldWrapper)?.displayName)
            bundle.putBoolean("isLookup",true)
            bundle.putBoolean("123001",true)
            when(data?.uniqueId){
                "1002" -> {
                    // reqKey matches the request key that doPerform derives from the same
                    // uniqueId, so the lookup's reply lands in the matching onResultData branch.
                    bundle.putString("reqKey", "1002")
                    bundle.putString("fieldApiName","departmentId")
                    bundle.putString("selectedId",currentDepartmentId)
                }
                "1003" ->{
                    bundle.putString("reqKey", "1003")
                    bundle.putString("fieldApiName","accountId")
                    bundle.putString("selectedId",currentAccountId)
                }
            }
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        bindContents: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val sectionTitle = data.uniqueId
        // A row carries either a String title or a TicketFieldWrapper. For a wrapper row titleTxt
        // is empty, and for a String row dataWrapper is null, so each row kind fills only its own
        // views.
        val titleTxt = (data.data as? String)?:""
        val dataWrapper = data.data as? TicketFieldWrapper
        bindContents.forEach { viewData ->
            when(viewData.key){
                "zpDepartmentFilterLabel" ->{
                    viewData.setData(titleTxt)
                }
                "filterCell" ->{
                    // Example: with selectedTicketType "1102", only the row whose uniqueId is
                    // "1102" gets the list selector colour, and every other row gets the plain
                    // item background.
                    viewData.dataColor = if (selectedTicketType == sectionTitle) deskCommonUtil.getCurrentThemeBuilder().listSelector else
                        deskCommonUtil.getCurrentThemeBuilder().itemBackground
                }
                "zpeditfield" -> {
                    viewData.setData(dataWrapper?.value)
                }
                "zpediticon" -> {
                    viewData.setBasicAccessibilityData(
                        null,
                        null,
                        ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_down_arrow))
                }
                "zpFilterTitle" -> {
                    viewData.setData(titleTxt)
                }
                "zpseperator" -> {
                    // The separator hides only when neither list has more than one entry. For
                    // example, 1 department and 0 accounts hides it, while 2 departments shows it
                    // whatever the account count.
                    viewData.isHide = (deptList.isEmpty() || deptList.size <= 1) && (accountsList.isNullOrEmpty() || accountsList.size <= 1)
                }
                "zplabel" -> {
                    viewData.setData(dataWrapper?.displayName)
                }
                "zpTickIcon" -> {
                    // The tick is hidden by default and shown only on the row that matches
                    // selectedTicketType, together with its "selected" accessibility text.
                    viewData.isHide = true
                    if (selectedTicketType == sectionTitle) {
                        viewData.setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Accessibility_Selected))
                            .setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                            .isHide = false
                    }
                }
            }
        }
        return bindContents
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey){
            "1002" ->{
                data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                    currentDepartmentName = it
                }
                data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                    currentDepartmentId = it
                }
                // If the row is not in viewDataMap, the new id and name are still kept for the
                // done result, and only the on-screen refresh is skipped.
                val viewData = viewDataMap["1002"]?:return
                (viewData.data as? TicketFieldWrapper)?.value = currentDepartmentName
                uiHandler?.updateData(viewData)
            }
            "1003" ->{
                data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                    currentAccountsName = it
                }
                data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                    currentAccountId = it
                }
                val viewData = viewDataMap["1003"]?:return
                (viewData.data as? TicketFieldWrapper)?.value = currentAccountsName
                uiHandler?.updateData(viewData)
            }
        }
    }

    override fun bindTopNavigation(bindViews: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(bindViews)
        bindViews.find { it.key == "zpdone" }?.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_done))
        return bindViews
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "openLookup" ->{
                // The row's uniqueId becomes the request key, so the lookup result is routed back
                // to the onResultData branch for that row.
                data?.uniqueId?.let {
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                        .setRequestKey(it).add().passData(getBundle(actionKey, data)).build())
                }
            }
            "doneSelection" -> {
                val bundle = Bundle().apply {
                    putString("deptId",currentDepartmentId)
                    putString("ticketType",selectedTicketType)
                    putString("accountId",currentAccountId)
                    putString("departmentName",currentDepartmentName)
                    putString("accountName",currentAccountsName)
                }
                // reqKey comes from the base binder. The caller receives the current selections
                // under the same keys that initialize reads.
                navHandler?.setResultAndFinish(reqKey,bundle)
            }
            "onDepartmentFilterClick" ->{
                // The previous type is saved so that both the old row and the new row are
                // refreshed, which moves the highlight and tick. An unknown uniqueId keeps the
                // selection and refreshes the same row twice.
                var tempPrevType = selectedTicketType
                selectedTicketType = when(data?.uniqueId){
                    "1101" -> "1101"
                    "1102" -> "1102"
                    "1103" -> "1103"
                    else -> selectedTicketType
                }
                viewDataMap[tempPrevType]?.let {
                    uiHandler?.updateData(it)
                }
                viewDataMap[selectedTicketType]?.let {
                    uiHandler?.updateData(it)
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        loadMore: Boolean
    ) {
        // The map is emptied before each load, so the row lookups in onResultData and doPerform
        // only find entries added after this call.
        viewDataMap.clear()
        val dispatcherGroup = ASAPDispatcherGroup()
        fetchDepartments(dispatcherGroup)
        fetchAccounts(dispatcherGroup)
        // notify receives the lambda with this binder and the success callback. Each fetch calls
        // enter before its request and leave in its callback, pairing both loads with this
        // notification.
        dispatcherGroup.notify(TicketFilterListLambda(this, onListSuccess))
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navHandler)
        // Each key is optional. A missing key keeps the default or the current value, so a partial
        // bundle overrides only what it contains.
        arguments?.getString("deptId")?.let {
            currentDepartmentId = it
        }
        arguments?.getString("accountId")?.let {
            currentAccountId = it
        }
        arguments?.getString("accountName")?.let {
            currentAccountsName = it
        }
        arguments?.getString("departmentName")?.let {
            currentDepartmentName = it
        }
        arguments?.getString("ticketType")?.let {
            selectedTicketType = it
        }
        // onSuccess runs before the screen title is set and the three segments are rendered.
        onSuccess.invoke()
        val title = deskCommonUtil.getString(context,R.string.DeskPortal_Label_filters)
        screenTitle = title
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    private fun fetchAccounts(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getAccounts(null, 1) { accounts, _ ->
            @Suppress("UNCHECKED_CAST")
            accountsList = ArrayList(accounts as List<ASAPAccount>)
            dispatcherGrp.leave()
        }
    }

    private fun fetchDepartments(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getDepartments(
            {
                @Suppress("UNCHECKED_CAST")
                deptList = ArrayList(it as List<DepartmentEntity>)
                dispatcherGrp.leave()
            },
            {
                // On failure deptList keeps its earlier contents, which are empty on first load.
                // The group is still left, so the department fetch still counts as done.
                dispatcherGrp.leave()
            }
        )
    }

}
