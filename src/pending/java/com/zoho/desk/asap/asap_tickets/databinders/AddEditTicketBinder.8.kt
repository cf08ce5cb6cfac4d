package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRuleCondition
import com.zoho.desk.asap.asap_community.databinders.DispatcherLeaveCallback
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketRuleEvaluator
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AddEditTicketBinder(c: Context) : ZDPortalEditListBinder(c) {

    private var ticketDetails: Ticket? = null
    private var c: Context = c
    var isTicketEdit: Boolean = false
    private var speeds: ArrayList<Float> = arrayListOf(1.0f, 0.5f);
    var selectedImageCaptchaOption:String = ""
    internal var deptId: String = "-1"
    internal var layoutId: String = "-1"
    private var apiRepository: TicketsRepository = TicketsManager.getInstance().getAPIRepoInstance(c)
    private var validationUtil: TicketRuleEvaluator = TicketRuleEvaluator(c)
    internal var fieldIdNameMap = LinkedHashMap<String, String>()
    internal var patternDataMap = LinkedHashMap<String, ZPlatformContentPatternData>()
    internal var propertyMap = LinkedHashMap<String, TicketFieldWrapper>()
    /**
     * Unlike the authenticated list, this adds contactName, email and captchaText.
     */
    private val unauthenticatedFields = ArrayList(listOf("subject", "uploads", "contactName", "phone", "email", "description", "productId", "classification", "priority", "customFields", "category", "subCategory", "captchaText", "language"))
    private val authenticatedFields = ArrayList(listOf("subject", "uploads", "phone", "description", "productId", "classification", "priority", "customFields", "customFields", "category", "subCategory", "language"))
    private var allowedFields: ArrayList<String> = ArrayList()
    internal var layoutRulesList: ArrayList<LayoutRule> = ArrayList()
    internal var ticketUtil: TicketsManager = TicketsManager.getInstance()
    private val currentVisibleViews = HashMap<String, ZPlatformContentPatternData>()
    internal var currentTemplatesList: ArrayList<TicketTemplate> = ArrayList()
    private var currentContacts: ArrayList<ASAPContact> = ArrayList()
    internal var chipListBinder: CcContactsListBinder = CcContactsListBinder(c, currentContacts, true, AddEditTicketActionLambda(this@AddEditTicketBinder, 0))
    private val htmlConversionKeys = HashMap<String, String>()
    internal var currentValidationRules: ArrayList<ValidationRule> = ArrayList()
    internal var accountsList: ArrayList<ASAPAccount> = ArrayList()
    internal var productsList: ArrayList<Product> = ArrayList()
    internal var hiddenFieldsToCheckForPreFill: ArrayList<TicketField> = ArrayList()
    private var isDeptClosed = true;
    private var isLayoutClosed = true;

    internal var tanslationUtil: TicketFieldLocalizer = com.squareup.wire.o_2.g(context)
    /**
     * Key "1" is the image captcha option and key "2" is the audio option.
     */
    private var captchaData: ArrayList<ZPlatformContentPatternData> = arrayListOf(
        ZPlatformContentPatternData(
            "1",
            deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Field_captcha_image)
        ),
        ZPlatformContentPatternData(
            "2",
            deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Field_captcha_audio)
        )
    )
    private var descWebViewHandler: ZDPortalWebViewBinder = ZDPortalWebViewBinder(context, null, false, false, null, null, DescriptionWebViewCallback(this@AddEditTicketBinder))

    internal fun checkForDescriptionExtraClass(
        map: HashMap<String, Any>,
        onSuccess: (Ticket) -> Unit,
        onFail: (ZDPortalException) -> Unit,
        captchaValue: HashMap<String, String>? = null
    ) {
        val description = patternDataMap["description"]?.data as? String
        if (!description.isNullOrBlank()) {
            // The send runs whether tag removal succeeds or fails. On failure, map keeps its
            // existing description value.
            descWebViewHandler.getContentAfterTagRemoval({ content ->
                map["description"] = content
                triggerSendAPI(
                    map,
                    onSuccess,
                    onFail,
                    captchaValue
                )
            }, {
                triggerSendAPI(
                    map,
                    onSuccess,
                    onFail,
                    captchaValue
                )
            })
        } else {
            triggerSendAPI(map, onSuccess, onFail, captchaValue)
        }
    }

    private fun isAvailableInPreFillTicketFields(
        preFillTicketFields: List<PreFillTicketField>?, fieldName: String
    ): Int {
        val matchingFieldList = preFillTicketFields?.filter {
            // A contactId field is matched against the prefill entry named contactName.
            it.fieldApiName == if ("contactId".equals(fieldName, true)) {
                "contactName"
            } else {
                fieldName
            }
        }

        // Returns the index of the first match. Returns -1 when nothing matches or the list is
        // null.
        return if (matchingFieldList?.isNotEmpty() == true) {
            preFillTicketFields!!.indexOf(matchingFieldList.first())
        } else {
            -1
        }
    }

    private fun checkAndApplyLayoutRules() {
        // The snapshot is taken before the rules change anything, so the comparison below can
        // detect a visibility change.
        currentVisibleViews.clear()
        currentVisibleViews.putAll(TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(patternDataMap)) // storing last fetched visible views

        var doViewChangedAction = false

        // The result list holds one entry per field condition, flattened across all rules in list
        // order. Both loops below must walk the rules in that same order and reset resCount, or
        // conditions read another condition's result.
        val ruleResult = validationUtil.evaluateRules(layoutRulesList, propertyMap)
        // REVERSE THE CHANGES OF ALL THE VIEW TYPES FIRST!
        var resCount = 0
        layoutRulesList.forEach { rule ->
            rule.fieldConditions?.forEach { condition ->
                applyLayoutRules(condition.pattern, ruleResult[resCount] as ArrayList<Int>, condition.actions, doReverse = true)
                resCount++
            }
        }

        // APPLY CHANGES
        resCount = 0
        layoutRulesList.forEach { rule ->
            rule.fieldConditions?.forEach { condition ->
                applyLayoutRules(condition.pattern, ruleResult[resCount] as ArrayList<Int>, condition.actions, doReverse = false)
                resCount++
            }
        }

        // CHECK FOR VIEW CHANGES
        val currentVisibleViews = TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(patternDataMap)

        // QUICK FILTER:
        // When an old view is not existing in the new views map then layout rule has been applied
        this.currentVisibleViews.forEach {
            if (!currentVisibleViews.containsKey(it.key)) {
                doViewChangedAction = true
                // return@forEach only skips to the next entry; the loop still visits every key.
                return@forEach
            }
        }

        // When new view is not existing in old view map then layout rule has been applied
        currentVisibleViews.forEach {
            if (!this.currentVisibleViews.containsKey(it.key)) {
                doViewChangedAction = true
                return@forEach
            }
        }

        // CHANGE IN VISIBILITY - SOME VIEWS SHOW-HIDE STATUS HAS CHANGED
        if (doViewChangedAction) {
            // This repeats while the set of visible keys differs between the snapshot and the
            // result. A pass that changes nothing ends it.
            checkAndApplyLayoutRules()    // Recursive call
        }

        checkAndShowHideSection()
    }

    private fun checkAndDisableField(
        isEditable: Boolean,
        currentData: ZPlatformContentPatternData
    ) {
        if (!isEditable) {
            // Only non-editable fields are switched to their disabled pattern. Multiselect and
            // Boolean get their own disabled holders.
            currentData.patternKey = when (currentData.patternKey) {
                "Multiselect" -> "DisableChipHolder"
                "Boolean" -> "DisableSwitchHolder"
                else -> "DisableHolder"
            }
            uiHandler?.updateData(currentData)
        }
    }

    internal fun doLayoutRuleOnPropChange(
        fromValueChange: Boolean,
        viewData: ZPlatformContentPatternData,
        ticketProp: TicketFieldWrapper,
        isFromLayoutRule: Boolean
    ) {
        // After a user value edit, the view already shows the new value, so only other changes are
        // pushed to the UI.
        if (!fromValueChange) {
            uiHandler?.updateData(viewData)
        }
        handleDependencyMapping(ticketProp, isFromLayoutRule)
        // Changes that come from a layout rule do not re-enter checkAndApplyLayoutRules, which is
        // the caller in that case.
        if (!isFromLayoutRule) {
            checkAndApplyLayoutRules()
        }
    }

    private fun fetchAccounts(dispatcherGrp: ASAPDispatcherGroup) {
        // enter() is called before the request so the group cannot complete before this request is
        // counted.
        dispatcherGrp.enter()
        apiRepository.getAccounts(null, 1,
            ListResultCollector(this, dispatcherGrp, 0)
        )
    }

    private fun fetchAndLoadAudioCaptcha() {
        // The captcha views are shown before the audio request is made.
        showHideCaptchaViews(true)

        ZDPortalTicketsAPI.generateAudioCaptcha(androidx.profileinstaller.e_2(this@AddEditTicketBinder, 17),  HashMap<String, String>().apply { put(
            "langCode", deskCommonUtil.language) })
    }

    fun fetchImageCaptcha(onFetchesCaptcha: () -> Unit) {
        ZDPortalTicketsAPI.generateImageCaptcha(TaggedDispatcher(0, this@AddEditTicketBinder, onFetchesCaptcha),  HashMap<String, String>().apply { put(
            "langCode", deskCommonUtil.language) })
    }

    private fun fetchProducts(dispatcherGrp: ASAPDispatcherGroup) {
        // enter() comes first here too, so the group waits for this request.
        dispatcherGrp.enter()
        apiRepository.getProducts(
            deptId, null, 1,
            ListResultCollector(this, dispatcherGrp, 1),
            DispatcherLeaveCallback(dispatcherGrp, 7)
        )
    }

    private fun fetchTicketFields(dispatcherGrp: ASAPDispatcherGroup) {
        // enter() comes first here too, so the group waits for this request.
        dispatcherGrp.enter()
        apiRepository.getTicketFields(
            deptId, layoutId,
            AddEditTicketDataCallback(this, dispatcherGrp, 2),
            DispatcherLeaveCallback(dispatcherGrp, 9)
        )
    }

    private fun fetchTicketForm(dispatcherGrp: ASAPDispatcherGroup) {
        // enter() comes first here too, so the group waits for this request.
        dispatcherGrp.enter()
        apiRepository.getTicketForm(
            deptId, layoutId,
            AddEditTicketDataCallback(this, dispatcherGrp, 3),
            AddEditTicketDataCallback(this, dispatcherGrp, 4)
        )
    }


    private fun fetchTicketTemplates(dispatcherGrp: ASAPDispatcherGroup) {
        // enter() comes first here too, so the group waits for this request.
        dispatcherGrp.enter()
        apiRepository.getTemplates(
            deptId, layoutId, 1,
            AddEditTicketDataCallback(this, dispatcherGrp, 5)
        )
    }

    private fun formatDateFromPlatform(year: Int, month: Int, date: Int): String {
        // Uses the same dd-MM-yyyy pattern that getRawDataForDate parses back.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", deskCommonUtil.locale)
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // Calendar months are zero-based while the platform month is one-based. For example, month
        // 1 becomes index 0, which is January.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = date
        return simpleDateFormat.format(calendar.time)
    }

    private fun formatTimeFromPlatform(hourOfDay: Int, minute: Int): String {
        // Follows the device 12/24-hour setting. Hour 14 and minute 5 give "02:05 PM" in an
        // English locale, or "14:05".
        var sdf: DateFormat = SimpleDateFormat("hh:mm a")

        if (android.text.format.DateFormat.is24HourFormat(context)) {
            sdf = SimpleDateFormat("HH:mm")
        }

        // Only hour and minute are set. The day part is today and is not included in the output
        // pattern.
        val date = Date()
        date.hours = hourOfDay
        date.minutes = minute

        return sdf.format(date)
    }

    private fun getConditionResultListForValidationRule(conditionResponseList: ArrayList<ValidationRuleCondition>): ArrayList<Int> {
        val conditionResultList = arrayListOf<Int>()
        // Produces one result per condition, in the same order as the input list.
        conditionResponseList.forEach { condition ->
            conditionResultList.add(
                validationUtil.evaluateCondition(
                    condition.value,
                    condition.fieldName,
                    condition.condition,
                    propertyMap
                )
            )
        }
        return conditionResultList
    }


    private fun getRawDataForDate(date: String?): Calendar {
        val calendar = Calendar.getInstance()

        // Null or unparseable input returns the current time, because the parse exception is
        // swallowed.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        try{
            date?.apply {
                val dateResp: Date = sdf.parse(this)
                calendar.timeInMillis = dateResp.time
            }
        }catch (_: Exception){

        }

        return  calendar
    }


    private fun getRawDataForDateTime(date: String?): Calendar {
        val calendar = Calendar.getInstance()
        // The pattern depends on the 24-hour setting at parse time. A value formatted under the
        // other setting fails to parse and yields the current time.
        var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
        }
        try{
            date?.apply {
                val dateResp = sdf.parse(date)
                calendar.timeInMillis = dateResp.time
            }
        }catch (_: Exception){

        }
        return  calendar
    }

    private fun getValueOfTicketFieldValue(fieldValue: Any, isDateTime: Boolean, isDate: Boolean): String {
        val finalValue = StringBuilder("")

        finalValue.append (
            if (isDateTime) {
                validationUtil.toIsoDateTime(fieldValue.toString())
            } else if (isDate) {
                validationUtil.toIsoDate(fieldValue.toString())
            } else {
                fieldValue.toString()
            }
        )

        return finalValue.toString()
    }

    private var multiSelectValuesBridge = HashMap<String, TagChipListBinder>()

    private val multiselectOnValuesChange: (key: String, values: List<String>) -> Unit = { key, v ->

        if (v.isEmpty()) {
            // An empty selection clears the field to null rather than storing an empty list.
            patternDataMap[key]?.data = null
        } else {
            val patternData = patternDataMap[key]
            if (patternData != null) {
                (patternData.data as? ArrayList<String>)?.run {
                    // removeAll(this) empties the list in place, so patternData keeps the same
                    // list instance with the new values.
                    removeAll(this)
                    addAll(v)
                }
                // For ISD fields, an empty-string entry is dropped from the stored values.
                if ((propertyMap[key]?.field?.isISD == true) && (patternData?.data as? ArrayList<String>)?.contains("") == true) {
                    (patternData.data as ArrayList<String>).remove("")
                }
            }
        }

        propertyMap[key]?.run {
            prevISDValue = currentISDValue
            currentISDValue = v
        }

        propertyMap[key]?.field?.let {
            // Runs only when the key has a field in propertyMap. The key must also exist in
            // patternDataMap, or the !! throws.
            doLayoutRuleOnPropChange(
                false,
                patternDataMap[key]!!,
                propertyMap[key]!!,
                isFromLayoutRule = false
            )
        }
    }

    private fun intHTMLParse() {
        // Maps quote, apostrophe, less-than and greater-than to their HTML entities.
        htmlConversionKeys.run {
            put("\"","&quot;")
            put("'","&#39;")
            put("<","&lt;")
            put(">","&gt;")
        }
    }

    private var editTicketFields = arrayListOf<String>(
        "subject",
        "description",
        "accountId"
    )

    internal fun isAllowedField(field: TicketField): Boolean {
        // In edit mode, subject, description and accountId are not offered as form fields. Their
        // current ticket values still go into propertyMap.
        if (isTicketEdit && editTicketFields.contains(field.apiName)) {
            val fieldVal = TicketBinderUtil.getInstance(context).getTicketPropValueFromTicketResponse(field.apiName,ticketDetails)
            propertyMap[field.apiName] = TicketFieldWrapper(field, fieldVal,null, false)
            return false
        } else if (field.isCustomField || allowedFields.contains(field.apiName)) {
            return true
        }
        return false
    }

    fun navigateToTicketDetails(res: Ticket) {
        navHandler?.startNavigation(
            ZPlatformNavigationData.Builder().add().passOn()
                .passData(Bundle().apply {
                    putBoolean("isPreview", true)
                    putString("ticketId", res.id)
                    putString("ticketNumber", res.ticketNumber)
                    putString("ticketChannel", res.channel)
                    // Passes the department and layout closed flags on to the preview screen.
                    putBoolean("isDeptFinished", isDeptClosed)
                    putBoolean("isLayoutFinished", isLayoutClosed)
                }).setNavigationKey("ticketDetailPreviewScreen").build()
        )
    }

}
