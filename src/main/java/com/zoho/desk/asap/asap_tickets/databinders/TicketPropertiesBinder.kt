/*
 * Builds the read-only property list for one ticket and keeps it current while the screen is open.
 * initialize must run first: it reads the ticket, contacts and closed/on-hold flags from the
 * arguments and creates the cc chip binder. getZPlatformListData then starts up to four fetches
 * (fields, form sections, layout rules, attachments) on one shared ASAPDispatcherGroup. It hands
 * row building to TicketPropertiesBuilder once the group notifies. checkAndValidateForLayoutRules
 * turns layout-rule results into hidden/shown flags on TicketFieldWrapper rows, and bindListItem
 * fills each view from those wrappers. onResultData takes results from other screens and patches
 * only the affected rows.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleAction
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.databinders.DispatcherLeaveCallback
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketRuleEvaluator
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentListData
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TicketPropertiesBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Parsed from the "ticketDetails" argument or result bundle; when it is null,
     * getZPlatformListData fails with error 106 instead of fetching.
     */
    var ticketDetails: Ticket? = null
    /**
     * Row references read by onResultData so that a status, on-hold or contact change can refresh
     * just that row; nothing in this class assigns them, and a null reference skips the refresh.
     */
    var dueDateData: ZPlatformContentPatternData? = null
    var onHoldSinceData: ZPlatformContentPatternData? = null
    var secondaryContactFieldData: ZPlatformContentPatternData? = null
    var ticketSectionsList: ArrayList<TicketSection>? = null
    var ticketId: String? = null
    /**
     * Keyed by field id, as getPropertyValue looks up default values with field.id; an empty map
     * makes getZPlatformListData fetch the fields again.
     */
    var ticketFieldsList = LinkedHashMap<String, TicketField>()
    var layoutRulesList = ArrayList<LayoutRule>()
    /**
     * Attachment rows whose uniqueId is the attachment id, which is what updateDownloadProgress
     * matches on; getBundle serializes all of them for the preview screen.
     */
    var attachList = ArrayList<ZPlatformContentPatternData>()
    var secondaryContactField: TicketField? = null
    var statusViewData: ZPlatformContentPatternData? = null

    private val ticketIdFieldId = "ticketId"
    /**
     * Created only in initialize when there is no saved instance state; bindListItem and the
     * "contactsData" result read it.
     */
    private lateinit var ccChipListBinder: ChipListBinder

    private val apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(context)

    /**
     * The group is entered before the request so the builder passed to notify waits for this
     * fetch; both callbacks handed to the repository carry the same group.
     */
    private fun fetchTicketFields(dispatcherGroup: ASAPDispatcherGroup, deptId: String, layoutId: String){
        dispatcherGroup.enter()
        // A fresh map replaces the old one so fields from an earlier layout are not mixed into the
        // new response.
        ticketFieldsList = LinkedHashMap()
        apiRepository.getTicketFields(deptId, layoutId, TicketPropertiesCallback(this,dispatcherGroup, 3), DispatcherLeaveCallback(dispatcherGroup, 11))
    }

    private fun fetchTicketForm(dispatcherGroup: ASAPDispatcherGroup, deptId: String, layoutId: String){
        dispatcherGroup.enter()
        apiRepository.getTicketForm(deptId, layoutId, TicketPropertiesCallback(this,dispatcherGroup, 0), DispatcherLeaveCallback(dispatcherGroup, 4))
    }

    private val ticketUtil: TicketsManager = TicketsManager.getInstance()

    /**
     * Layout rules are cached per department and then per layout; a cache hit calls the callback
     * at once, without going to the network.
     */
    private fun fetchLayoutRules(dispatcherGroup: ASAPDispatcherGroup, deptId: String, layoutId: String){
        // Entered before the cache check, because the synchronous callback on a hit receives the
        // same group as the network path.
        dispatcherGroup.enter()
        val callback = TicketPropertiesCallback(this,dispatcherGroup, 1)
        val rules = apiRepository.layoutRulesCache[deptId]?.get(layoutId)

        if(rules != null){
            callback.invoke(rules)
            return
        }

        // On a cache miss the API is queried by department and layout, and the handler gets the
        // repository and both ids along with the callback.
        val query = HashMap<String, String>()
        query["departmentId"] = deptId
        query["layoutId"] = layoutId
        ZDPortalTicketsAPI.getLayoutRules(
            LayoutRulesFetchHandler(
                apiRepository,
                layoutId,
                deptId,
                callback
            ), query
        )
    }

    private val secondaryContacts = ArrayList<ASAPContact>()

    private fun fetchTicketAttachments(dispatcherGroup: ASAPDispatcherGroup){
        dispatcherGroup.enter()
        val callback = TicketPropertiesCallback(this,dispatcherGroup, 2)
        // Attachments are requested for the current ticketId, which initialize sets from the
        // arguments.
        ZDPortalTicketsAPI.getTicketAttachments(
            TicketAttachmentsCallback(
                DispatcherLeaveCallback(dispatcherGroup, 10),
                callback
            ), ticketId, null
        )
    }

    /**
     * Applies one condition's actions to the rendered rows, inverted by doReverse. The reverse
     * pass acts only when the condition is false, and the forward pass only when it is true. A
     * flag value of true means hidden: the row filter skips wrappers whose isChecked or isVisible
     * is true. Example: showFields ["f1"] with a false condition sets f1.isChecked = true (hidden)
     * in the reverse pass, and a true condition sets it to false (shown) in the forward pass.
     */
    private fun applyLayoutRules(
        pattern: String,
        conditionResults: ArrayList<Int>?,
        action: LayoutRuleAction?,
        propertyMap: HashMap<String, TicketFieldWrapper>,
        fieldViewsMap: LinkedHashMap<String, ZPlatformContentPatternData>,
        doReverse: Boolean
    ) {
        if (action == null) return

        val showFields = action.showFields ?: ArrayList()
        val showSections = action.showSections ?: ArrayList()
        val setMandatoryFields = action.setMandatoryFields ?: ArrayList()

        val result = TicketsManager.evaluateCondition(pattern, conditionResults)

        if (!doReverse && !result) return

        if (doReverse && result) return

        fieldViewsMap.keys.forEach { id ->
            val fieldData = fieldViewsMap[id]?.data as? TicketFieldWrapper ?: return@forEach

            val indexOfShowField = showFields.indexOf(id)
            // Sections are matched by display name, not by id, so a section header is hidden or
            // shown by its title.
            val indexOfShowSection = showSections.indexOf(fieldData.displayName)
            val indexOfMandatory = setMandatoryFields.indexOf(id)

            if (indexOfShowField != -1) {
                fieldData.isChecked = !result
                propertyMap[id]?.isChecked = !result
            }

            if (indexOfShowSection != -1) {
                fieldData.isVisible = !result
                propertyMap[id]?.isVisible = !result
            }

            // Mandatory marking sets isEditable in both passes and is never cleared here; the
            // render row is updated even when propertyMap has no entry for the id.
            if (indexOfMandatory != -1) {
                fieldData.isEditable = true
                propertyMap[id] ?: return@forEach
                propertyMap[id]?.isEditable = true
            }
        }
    }

    /**
     * Runs every condition twice over the same evaluated results: first the reverse pass hides
     * rows of failing conditions, then the forward pass shows rows of passing ones. A row named by
     * both a failing and a passing condition therefore ends up shown. It returns the rows left
     * after hidden fields and empty sections are removed.
     */
    fun checkAndValidateForLayoutRules(layoutRulesList: ArrayList<LayoutRule>, propertyMap : HashMap<String, TicketFieldWrapper>, fieldsToRender: LinkedHashMap<String, ZPlatformContentPatternData>):
            ArrayList<ZPlatformContentPatternData> {
        val previousViews = TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(fieldsToRender)
        // Counts conditions across all rules in flattened order; ruleResultMap is indexed the same
        // way, so both passes must walk rules and conditions in the same order.
        var conditionIndex = 0
        val ruleResultMap = TicketRuleEvaluator(context).evaluateRules(layoutRulesList, propertyMap)
        layoutRulesList.forEach { rule ->
            rule.fieldConditions?.forEach { condition ->
                val pattern = condition.pattern
                val actions = condition.actions
                val ruleEvalResults = ruleResultMap[conditionIndex]
                applyLayoutRules(pattern, ruleEvalResults, actions, propertyMap, fieldsToRender, true)
                conditionIndex++
            }
        }

        // Reset so the forward pass reads the same per-condition results as the reverse pass.
        conditionIndex = 0

        layoutRulesList.forEach { rule ->
            rule.fieldConditions?.forEach { condition ->
                val pattern = condition.pattern
                val actions = condition.actions
                val ruleEvalResults = ruleResultMap[conditionIndex]
                applyLayoutRules(pattern, ruleEvalResults, actions, propertyMap, fieldsToRender, false)
                conditionIndex++
            }
        }

        val currentViews = TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(fieldsToRender)
        // True when any key is visible in only one of the two snapshots; the recursive call then
        // mutates fieldsToRender again, and its return value is dropped because the list is
        // rebuilt below from the updated map.
        val cycleDetectionFlag = previousViews.keys.any { !currentViews.containsKey(it) } || currentViews.keys.any { !previousViews.containsKey(it) }

        // The rules changed which fields are visible, so they are evaluated again
        if (cycleDetectionFlag) {
            checkAndValidateForLayoutRules(layoutRulesList, propertyMap, fieldsToRender)
        }

        // Hidden fields are skipped and a section header without any visible field is dropped
        val updatedFieldsToRender = ArrayList<ZPlatformContentPatternData>()
        // Read-only wrappers act as section headers. prevEditableView is the latest header, and
        // addedAllCases records whether a visible non-header row has followed it. Example: header
        // A, hidden a1, header B, visible b1 gives A added, a1 skipped, A removed when B arrives,
        // then B and b1 kept.
        var prevEditableView: ZPlatformContentPatternData? = null
        var addedAllCases = false
        fieldsToRender.entries.forEach {
            val value = it.value
            // Rows without a TicketFieldWrapper, such as attachments, count as visible fields and
            // are always kept.
            val wrapper = value.data as? TicketFieldWrapper

            if (wrapper?.isReadOnly == true && prevEditableView != value) {
                if (addedAllCases.not() && prevEditableView != null) {
                    updatedFieldsToRender.remove(prevEditableView)
                }
                addedAllCases = false
                prevEditableView = value
            }
            if (wrapper?.isChecked == true || wrapper?.isVisible == true) {
                return@forEach
            }
            if (wrapper?.isReadOnly != true) {
                addedAllCases = true
            }
            updatedFieldsToRender.add(value)
        }
        // Handles the last section, which no later header would remove.
        if (addedAllCases.not()) {
            prevEditableView?.let { updatedFieldsToRender.remove(it) }
        }
        return updatedFieldsToRender
    }

    val emptyValue = "-"

    /**
     * Builds the display string for one field. Custom fields read customFields by apiName and fall
     * back to the field's default value; other fields are read from ticketDetails through
     * TicketBinderUtil. When nothing is found, needDash chooses between "-" and null.
     */
    fun getPropertyValue(field: TicketField, details: Ticket?, needDash: Boolean): String? {
        return if (field.isCustomField) {
            var value = details?.customFields?.get(field.apiName)
            if (TextUtils.isEmpty(value)) {
                value = ticketFieldsList[field.id]?.defaultValue?.toString()
            }
            if (TextUtils.isEmpty(value)) {
                value = if (needDash) emptyValue else null
            }
            // Date types are formatted only when a real value exists, so "-" and null pass through
            // unchanged.
            when (field.type) {
                "DateTime" -> if (TextUtils.isEmpty(value)|| value== emptyValue) value else {
                    val zDate = deskCommonUtil.getDisplayTime(context, value ?: "")
                    deskCommonUtil.getFullDisplayDate(context, zDate)
                }
                "Date" -> if (TextUtils.isEmpty(value)|| value== emptyValue) value else
                    TicketsManager.formatDateOnly(value ?: "")
                "Picklist" -> {
                    // A "-None-" picklist value or a blank one is shown as empty, just like a
                    // missing value.
                    if (value == "-None-" || value?.isBlank() == true) {
                        if (needDash) emptyValue else null
                    } else {
                        value
                    }
                }
                else -> value
            }
        } else {
            var value = TicketBinderUtil.getInstance(context).getTicketPropValueFromTicketResponse(field.apiName, ticketDetails)
            // The department id is replaced by the portal display name from the local department
            // table; if no row is found the value becomes null and falls to the dash/null case.
            if ("departmentId" == field.apiName) {
                val departmentId = details?.departmentId
                val dbObj = apiRepository.ticketsDatabase.departmentDao()
                    .getDeptNameInCustPortal(departmentId)
                value = dbObj?.nameInCustomerPortal
            }
            if (TextUtils.isEmpty(value)) {
                if (needDash) emptyValue else null
            }else{
                value
            }
        }
    }

    /**
     * Fetches only on load-more or when no rows are cached; otherwise it returns currentListData
     * unchanged. Each fetch is skipped when its data is already held, so a reload after
     * "ticketPropertiesReqKey" re-requests only what is missing. Every fetch enters the group
     * before notify is registered.
     */
    override fun getZPlatformListData(
        onListSuccess: (listOfData: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        if(isLoadMore || currentListData.isEmpty()) {
            ticketDetails?.let {
                val dispatcherGroup = ASAPDispatcherGroup()
                val deptId = it.departmentId
                val ticketLayoutId = it.layoutId
                if (ticketFieldsList.isEmpty()) {
                    fetchTicketFields(
                        dispatcherGroup,
                        deptId,
                        ticketLayoutId
                    )
                }
                if (ticketSectionsList.isNullOrEmpty()) {
                    fetchTicketForm(
                        dispatcherGroup,
                        deptId,
                        ticketLayoutId
                    )
                }
                if (layoutRulesList.isEmpty()) {
                    fetchLayoutRules(
                        dispatcherGroup,
                        deptId,
                        ticketLayoutId
                    )
                }
                if (attachList.isEmpty()) {
                    fetchTicketAttachments(dispatcherGroup)
                }
                dispatcherGroup.notify(TicketPropertiesBuilder(this, onListSuccess))
            } ?: run {
                // The error header is set before invokeOnFail so the failure screen shows the
                // ticket-fetch message.
                serverErrorHeaderRes = R.string.DeskPortal_Errormsg_tickets_fetch_failure
                invokeOnFail(
                    onFail,
                    ZDPortalException(106, "Server exception")
                )
            }
        }else{
            onListSuccess(currentListData)
        }
    }

    /**
     * Builds the "late by" text for the given due date, measured in the user's time zone when one is set.
     */
    private fun getOverDueValue(wrapper: TicketFieldWrapper?): String {
        // The due date is parsed as GMT. The current time is moved into the user's zone only when
        // that zone is named, is not listed in missingTZ, and resolves; otherwise the device time
        // is used.
        val userTimeZone = ZohoDeskPrefUtil.getInstance(context).getUserTimeZone()
        val dueTime = TicketsManager.parseGmtDate(wrapper?.value).time
        val now = Date().time
        val currentTime = if (!TextUtils.isEmpty(userTimeZone)
            && !DeskCommonUtil.getInstance().missingTZ.containsKey(userTimeZone)
            && TimeZone.getTimeZone(userTimeZone) != null
        ) {
            // The device zone offset is removed to get GMT, then the user zone offset is added.
            // Example: with a UTC+5:30 device and a UTC−5 user, now moves back by 10.5 hours.
            val gmtTime = now - TimeZone.getDefault().getOffset(now)
            gmtTime + TimeZone.getTimeZone(userTimeZone).getOffset(gmtTime)
        } else {
            Date().time
        }
        val seconds = (currentTime - dueTime) / 1000L
        // Not yet due, or less than a minute late, both give an empty string.
        if (seconds <= 0L) {
            return ""
        }
        val minutes = seconds / 60L
        if (minutes <= 0L) {
            return ""
        }
        val hours = minutes / 60L
        if (hours <= 0L) {
            return if (minutes == 1L) {
                DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_min)
            } else {
                DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_mins, minutes)
            }
        }
        val days = hours / 24L
        if (days <= 0L) {
            return if (hours == 1L) {
                DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_hour)
            } else {
                DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_hours, hours)
            }
        }
        // Month counting uses today's calendar month, stepping backwards, and is used only to
        // decide whether a year has passed; otherwise the text is given in days.
        val calendar = Calendar.getInstance()
        var month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val daysInMonth = intArrayOf(
            31, if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28,
            31, 30, 31, 30, 31, 31, 30, 31, 30, 31
        )
        val currentMonthDays = daysInMonth[month].toLong()
        val months: Int
        // Example: on March 10 with days = 70, remaining = 70 − 31 = 39; the loop subtracts
        // March's 31 again, giving 8 with month moving to February and count 1; 8 ≤ 28 ends the
        // loop; 70 > 10 makes count 2; months = 2 gives years 0, so the result is "late by 70
        // days".
        if (days > currentMonthDays) {
            var remainingDays = days - currentMonthDays
            var count = 0
            while (remainingDays > daysInMonth[month]) {
                remainingDays -= daysInMonth[month]
                month = if (month - 1 < 0) 11 else month - 1
                count++
            }
            if (days > dayOfMonth) {
                count++
            }
            months = count
        } else {
            // −1 keeps years at 0 when the lateness fits within the current month's length.
            months = -1
        }
        val years = (months / 12).toLong()
        return if (years > 0L) {
            if (years == 1L) {
                DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_year)
            } else {
                DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_years, years)
            }
        } else if (days == 1L) {
            DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_day)
        } else {
            DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_days, days)
        }
    }

    /**
     * Attachment rows are bound by attachmentUtil first. Every view of every row, attachment rows
     * included, then goes through renderTicketField with a wrapper that may be null, before the
     * per-key handling below.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val wrapper = data.data as? TicketFieldWrapper
        if(data.data is ZDPAttachmentListData){
            attachmentUtil.bindAttachments(data, items)
        }
        items.forEach { viewData ->
            TicketBinderUtil.getInstance(context).renderTicketField(viewData, wrapper)
            when(viewData.key) {
                "ccFieldHolder" -> {
                    // The cc row is hidden whenever there are no secondary contacts, whatever the
                    // field holds.
                    viewData.isHide = secondaryContacts.isEmpty()
                }

                "overdueValue" -> {
                    viewData.setData(getOverDueValue(wrapper))
                    val dueDate = wrapper?.value
                    // Shown only for an open ticket whose due date has passed by the device clock;
                    // the text itself comes from getOverDueValue, which uses the user's time zone.
                    viewData.isHide = !(!isClosed && dueDate != null
                            && System.currentTimeMillis() - TicketsManager.parseGmtDate(dueDate).time > 0L)
                }

                "dueDateHolder" -> {
                    // The due-date row is hidden for the "-" placeholder and for closed tickets;
                    // onResultData re-renders it after a status change.
                    if(wrapper?.value != emptyValue && !isClosed) {
                        viewData.isHide = false
                    }
                    else{
                        viewData.isHide = true
                    }
                }

                "fieldHolder" -> {
                    // The on-hold-since row appears only while isOnHold is set; every other field
                    // row is shown.
                    if("onHoldTime" == wrapper?.field?.apiName && !isOnHold){
                        viewData.isHide = true
                    }else{
                        viewData.isHide = false
                    }
                }

                "assigneeImage" -> {
                    viewData.setBasicAccessibilityData(
                        accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    viewData.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_agent_default
                        ),
                        photoURL = ticketDetails?.assignee?.photoURL
                    )
                }

                "zpsectiontitle" -> {
                    val fieldFileTranslator = TicketFieldLocalizer.getInstance(context)
                    val displayName  = wrapper?.displayName
                    // Two section titles are mapped to localization keys; any other title is
                    // looked up as is, and the raw title is used when no label is found.
                    val fieldLabelResource = fieldFileTranslator.getFieldLabelResource(
                        when (displayName) {
                            "Case Information" -> "ticketInformation"
                            "Additional Information" -> "additionalInformation"
                            else -> displayName
                        }
                    )
                    if (fieldLabelResource == null) {
                        viewData.setData(displayName)
                    } else {
                        viewData.setData(fieldLabelResource)
                    }
                }

                "zpvaluefield" -> {
                    // Contacts are rendered as chips by ccChipListBinder, so initialize must have
                    // created it before this row binds.
                    if(wrapper?.field?.id == "secondaryContacts"){
                        viewData.setListDataBridge(
                            ccChipListBinder
                        )
                    }
                    else if(wrapper?.field?.apiName == "dueDate"){
                        if (!TextUtils.isEmpty(wrapper?.value)) {
                            val zDate = deskCommonUtil.getDisplayTime(context, wrapper!!.value)
                            val dateFromCrm = deskCommonUtil.getFullDisplayDate(
                                context,
                                zDate
                            )
                            viewData.setData(data = dateFromCrm)
                        }else{
                            viewData.setData(data = "")
                        }
                    }
                    else if(wrapper?.field?.type == "Boolean"){
                        // String.toBoolean is true only for "true", ignoring case, so any other
                        // value binds as false.
                        viewData.setData(rawData = wrapper.value?.toBoolean())
                    }
                    else if(wrapper?.field?.type == "Multiselect"){
                        // One chip binder per row uniqueId, built from the ";"-separated value and
                        // reused across rebinds; the cache is cleared when new ticket details
                        // arrive.
                        if(multiSelectValuesBridge[data.uniqueId] == null) {
                            multiSelectValuesBridge[data.uniqueId] = TagChipListBinder(
                                context,
                                data.uniqueId,
                                wrapper!!.value?.let {
                                    ArrayList(it.split(";"))
                                },
                                null
                            )
                        }
                        viewData.setListDataBridge(
                            multiSelectValuesBridge[data.uniqueId]
                        )
                    }
                    else if(wrapper?.field?.type == "Picklist"){
                        // Nested picklists go through the translator; others look up a translation
                        // row for the current locale file and keep the raw value when none exists.
                        if(wrapper.field?.isNested == true){
                            val value = tanslationUtil.getTranslatedFieldValue(wrapper.field?.apiName!!, wrapper.value)
                            viewData.setData(value)
                        }
                        else{
                            var value = wrapper.value
                            val translation = tanslationUtil.database.listFieldTranslationDao()
                                .getTicketFieldTranslationValue(wrapper.field?.apiName, value, tanslationUtil.getLocaleFileName())
                            value = translation?.label ?: value
                            viewData.setData(value)
                        }
                    }
                    else {
                        viewData.setData(data = wrapper?.value)
                    }
                }
            }
        }

        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base class handles the action first; the branches below add the attachment-specific
        // navigation.
        super.doPerform(actionKey, data)
        when {
            actionKey == "onAttachmentClick" -> {
                zdpCommonUtil.triggerAttachmentEvent(false, 6)
                // The preview screen gets its data through getBundle, which adds the serialized
                // attachment list for this action key.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .setNavigationKey("asapAttachmentPreviewBaseScreen")
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
            actionKey == "zpAttachmentDownload" -> {
                zdpCommonUtil.triggerAttachmentEvent(true, 6)
                val attach =
                    (selectedItem?.data as? ZDPAttachmentListData)?.attachmentData?.attachment
                attach?.let {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .setRequestKey(actionKey)
                            .setNavigationKey("startDocumentWriter")
                            .setDocumentWriterData(
                                it.name,
                                deskCommonUtil.getAttachmentType(it.name) ?: "document/*"
                            )
                            .build()
                    )
                }
            }
        }
    }


    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)

        if (actionKey == "onAttachmentClick") {
            bundle.putString(
                "attachmentPreviewData",
                attachmentUtil.parseAttachmentsFromPatternData(attachList)
            )
            (selectedItem?.data as? ZDPAttachmentListData)?.let {
                // Position of the tapped attachment, so the preview opens on that item.
                bundle.putInt("selectedAttachment", it.attachmentData.attachPos)
            }
        }


        return bundle
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported before the arguments are read, so the list may be requested only
        // after this method has finished setting up state.
        onSuccess()

        // Subscribes to the three result keys that onResultData handles by name.
        navHandler?.subscribeForResult("contactsData")
        navHandler?.subscribeForResult("ticketStatusUpdate")
        navHandler?.subscribeForResult("ticketPropertiesReqKey")
        ticketId = arguments?.getString("ticketId")
        // Arguments are read only on a fresh start; with saved state, this method neither re-reads
        // the arguments nor creates the chip binder.
        if(uiHandler?.getSavedInstanceState() == null) {
            arguments?.getString("contactsData")?.let {
                secondaryContacts.clear()
                secondaryContacts.addAll(gson.fromJson<ArrayList<ASAPContact>>(
                    it,
                    object : TypeToken<ArrayList<ASAPContact>>() {}.type
                ))
            }
            ccChipListBinder = ChipListBinder(context, secondaryContacts, false, null)
            arguments?.getString("ticketDetails")?.let {
                ticketDetails = gson.fromJson(it, Ticket::class.java)
                // A status received earlier through "ticketStatusUpdate" wins over the status
                // carried in the arguments.
                ticketDetails?.status = ticketCurrentStatus ?: ticketDetails?.status
            }
            // Bundle.getBoolean returns false for a missing key, so an absent "isClosed" or
            // "isOnHold" argument sets the flag to false.
            arguments?.getBoolean("isClosed")?.let {
                isClosed = it
            }
            arguments?.getBoolean("isOnHold")?.let {
                isOnHold = it
            }
        }

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey){
            "contactsData" -> {
                data?.getString("contactsData")?.let {
                    secondaryContacts.clear()
                    secondaryContacts.addAll(
                        gson.fromJson<ArrayList<ASAPContact>>(
                            it,
                            object : TypeToken<ArrayList<ASAPContact>>() {}.type
                        )
                    )
                    // The chip binder gets the refreshed list and the cc row is redrawn, but only
                    // if its row reference has been set.
                    ccChipListBinder.setContacts(secondaryContacts)
                    secondaryContactFieldData?.let {
                        uiHandler?.updateData(it)
                    }
                }
            }
            "ticketPropertiesReqKey" -> {
                data?.getString("ticketDetails")?.let {
                    ticketDetails = gson.fromJson(it, Ticket::class.java)
                    ticketDetails?.status = ticketCurrentStatus ?: ticketDetails?.status
                    // Clearing the cached rows and multi-select binders makes the refresh go
                    // through getZPlatformListData again with the new details.
                    multiSelectValuesBridge.clear()
                    currentListData.clear()
                    uiHandler?.refresh()
                }

            }
            "ticketStatusUpdate" -> {
                    val ticketStatus = data?.getString("ticketStatus")
                    data?.let {
                        val isClosed: Boolean = it.getBoolean("isClosed")
                        // Closing a ticket also ends the on-hold state, and the on-hold-since row
                        // is redrawn so bindListItem hides it.
                        if (isOnHold && isClosed) {
                            isOnHold = false
                            onHoldSinceData?.let {
                                uiHandler?.updateData(it)
                            }
                        }
                        // Together these two branches leave this.isClosed equal to the reported
                        // value.
                        if (this.isClosed && !isClosed){
                            this.isClosed = false
                        }
                        else if(!this.isClosed && isClosed){
                            this.isClosed = true
                        }
                        // Stored so that ticket details parsed later keep this status.
                        ticketCurrentStatus = ticketStatus
                        ticketDetails?.status = ticketStatus

                        statusViewData?.let { statusData ->
                            (statusData.data as? TicketFieldWrapper)?.value = ticketStatus
                            uiHandler?.updateData(statusData)
                        }

                        // The due-date row is redrawn because its visibility depends on isClosed.
                        dueDateData?.let {
                            uiHandler?.updateData(it)
                        }
                    }
            }
        }

        if (requestKey == "zpAttachmentDownload") {
            // The result intent carries the destination chosen in the document writer; the row is
            // marked as downloading before the file download starts.
            val intent = data?.get("ZPlatformResultIntent") as Intent?
            intent?.let {
                (selectedItem?.data as? ZDPAttachmentListData)?.let {
                    updateDownloadProgress(AttachmentDownloadStatus.DOWNLOADING, it.attachmentData.attachment.id)
                    attachmentUtil.checkAndDownloadFile(
                        it.attachmentData,
                        onFailed = AttachmentDownloadFailureHandler(this, it.attachmentData),
                        onDownloaded = AttachmentDownloadCallback(this, it.attachmentData, intent)
                    )
                }
            }
        }
    }

    /**
     * Looks up the attachment row whose uniqueId equals the attachment id, stores the new status
     * on it and redraws that row; an unknown id changes nothing.
     */
    fun updateDownloadProgress(status: AttachmentDownloadStatus, id: String){

        attachList.find {
            it.uniqueId == id
        }?.let {
            (it.data as ZDPAttachmentListData).attachmentStatus = status
            uiHandler?.updateData(it)
        }

    }

    /**
     * Drives the overdue and due-date visibility in bindListItem; set from the arguments and from
     * status updates.
     */
    private var isClosed: Boolean = false
    private var isOnHold: Boolean = false
    /**
     * Last status reported through "ticketStatusUpdate"; null until one arrives.
     */
    private var ticketCurrentStatus: String? = null

    /**
     * Chip binders for multi-select rows keyed by row uniqueId; cleared when the ticket details
     * are replaced.
     */
    private val multiSelectValuesBridge = HashMap<String, TagChipListBinder>()
    private val tanslationUtil: TicketFieldLocalizer = TicketFieldLocalizer.getInstance(context)
}
