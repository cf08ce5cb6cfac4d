package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.ASAPImageCaptcha
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleAction
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketCaptchaInfo
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.AudioPlayer
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketRuleEvaluator
import com.zoho.desk.asap.asap_tickets.utils.TicketValidationUtil
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class AddEditTicketBinder : ZDPortalEditListBinder() {

    private var audioButton: ZPlatformViewData? = null
    private var audioCaptcha: ASAPAudioCaptcha? = null
    private var audioCaptchaHolder: ZPlatformViewData? = null
    @JvmField
    var audioPlayer: AudioPlayer? = null
    private var audioSpeedController: ZPlatformViewData? = null
    @JvmField
    var captchaField: TicketField? = null
    @JvmField
    var captchaImageView: ZPlatformViewData? = null
    private var captchaLoaderHolder: ZPlatformViewData? = null
    @JvmField
    var captchaOptionsView: ZPlatformViewData? = null
    @JvmField
    var captchaProgressBar: ZPlatformViewData? = null
    private var captchaRefreshView: ZPlatformViewData? = null
    internal var ccField: TicketField? = null
    internal var currentAccountId: String? = null
    private var currentCaptchaInfo:TicketCaptchaInfo?=null
    private var currentProductId: String? = null
    private var currentProductName: String? = null
    private var currentSpeedIndex = 0
    private var currentTemplateId: String? = null
    private var currentTemplateName: String? = null
    internal var exception: ZDPortalException? = null
    private var fieldClicked: String? = null
    private var imageCaptcha: ASAPImageCaptcha? = null
    private var imageCaptchaHolder: ZPlatformViewData? = null
    internal var isDataLoaded = false
    private var isFromOrientationChange = false
    private var isPaused = false
    private var isPlaying = false
    internal var isTicketEdit = false
    @JvmField
    var newCaptchaFieldInputViewData: ZPlatformViewData? = null
    @JvmField
    var oldCaptchaField: TicketField? = null
    private var oldCaptchaFieldInputViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldWebViewData: ZPlatformViewData? = null
    private var popupListBinderSelectedArticle: KBArticle? = null
    internal var preFillTicketFieldsList: List<PreFillTicketField>? = null
    @JvmField
    var prevTempId: String? = null
    lateinit var sectionsList: ArrayList<TicketSection>
    private var selectedCaptchaType = 0
    private var shouldShowOldCaptcha = false
    private var submitTicketTitle: String? = null
    private var tempTemplateId: String? = null
    private var ticketDetails: Ticket? = null
    internal var ticketResFromSearch: Ticket? = null
    private var c: Context? = null
    private var speeds: ArrayList<Float>? = null
    @JvmField
    var selectedImageCaptchaOption: String? = null
    internal var deptId: String? = null
    internal var layoutId: String? = null
    private var apiRepository :TicketsRepository? = null
    private var validationUtil: TicketValidationUtil? = null
    internal lateinit var fieldIdNameMap: LinkedHashMap<String, String>
    internal lateinit var patternDataMap: LinkedHashMap<String,ZPlatformContentPatternData>
    internal lateinit var propertyMap: LinkedHashMap<String, TicketFieldWrapper>
    private val unauthenticatedFields = ArrayList<String>()
    private val authenticatedFields = ArrayList<String>()
    private var allowedFields: ArrayList<String>? = null
    internal lateinit var layoutRulesList: ArrayList<LayoutRule>
    internal lateinit var ticketUtil: TicketRuleEvaluator
    private val currentVisibleViews = HashMap<String, ZPlatformContentPatternData>()
    internal lateinit var currentTemplatesList: ArrayList<TicketTemplate>
    private var currentContacts: ArrayList<ASAPContact>? = null
    internal var chipListBinder: ChipListBinder? = null
    private val htmlConversionKeys = HashMap<String, String>()
    internal var currentValidationRules: ArrayList<ValidationRule>? = null
    internal var accountsList: ArrayList<ASAPAccount>? = null
    internal lateinit var productsList: ArrayList<Product>
    internal var hiddenFieldsToCheckForPreFill: ArrayList<TicketField>? = null
    private var isDeptClosed = false
    private var isLayoutClosed = false
    internal lateinit var tanslationUtil:TicketFieldLocalizer
    private var captchaData: ArrayList<ZPlatformContentPatternData>? = null
    private var descWebViewHandler: ZDPortalWebViewBinder? = null
    private var multiSelectValuesBridge: HashMap<String, MultiSelectValueBridge>? = null
    /**
     * Multiselect changes always go through changeValueOfTicketProp with fromValueChange set to
     * true.
     */
    private val multiselectOnValuesChange: (String, List<String>) -> Unit = { recordId, values ->
        changeValueOfTicketProp(recordId, values, true)
    }
    private var editTicketFields: ArrayList<String>? = null

    // Shows, hides or makes mandatory the fields and sections named by the action, depending on the rule's condition result.
    private fun applyLayoutRules(
        pattern: String?,
        conditionResults: ArrayList<Int?>,
        mLayoutRuleAction: LayoutRuleAction?,
        removeInores: Boolean
    ) {
        if (mLayoutRuleAction==null)
            return
        val showFields: ArrayList<String> = mLayoutRuleAction.getShowFields() ?: arrayListOf()
        val showSections: ArrayList<String> = mLayoutRuleAction.getShowSections() ?: arrayListOf()
        val setMandatoryFields: ArrayList<String> = mLayoutRuleAction.getSetMandatoryFields() ?: arrayListOf()
        val doLayoutRule = ticketUtil.evaluateCondition(pattern, conditionResults)
        // With removeInores set, only a rule whose condition now evaluates false goes on; without
        // it, only a rule whose condition evaluates true does. Every flag below is then set from
        // the same result, so one call either applies the action or reverses it.
        if (removeInores && doLayoutRule) {
            return
        }
        if (removeInores.not() && doLayoutRule.not()) {
            return
        }
        // Holds the last read-only field met so far. patternDataMap is a LinkedHashMap, so "last"
        // follows insertion order, and a field only sees read-only fields placed before it.
        var mProp: TicketFieldWrapper? = null
        for (key in patternDataMap.keys) {
            val patternData = patternDataMap[key]
            val prop = patternData?.data as? TicketFieldWrapper
            if (prop != null) {
                val recordIndex = showFields.indexOf(key)
                val sectionIndex = showSections.indexOf(prop.displayName)
                val mandatoryIndex = setMandatoryFields.indexOf(key)
                val wasChecked = (prop.isChecked || prop.isVisible)
                if (recordIndex != -1) {
                    prop.isChecked = !doLayoutRule
                }
                if (sectionIndex != -1) {
                    prop.isVisible = !doLayoutRule
                }
                val isReadOnly = prop.isReadOnly
                if (recordIndex != -1 || sectionIndex != -1) {
                    if (!isReadOnly) {
                        // A listed field is hidden only when the rule holds and no visible
                        // read-only field precedes it. A listed section is hidden only when the
                        // rule holds and the entry is not checked.
                        val isAddRequired = if (recordIndex != -1) {
                            (doLayoutRule && (mProp == null || !mProp.isVisible))
                        } else if (sectionIndex != -1) {
                            (doLayoutRule && !prop.isChecked)

                        } else {
                            doLayoutRule
                        }
                        uiHandler?.updateListItemVisibility(patternData!!, !isAddRequired)
                        // Values are reset only for an entry that was checked or visible before
                        // this pass, is now hidden, and is not tracked in currentVisibleViews.
                        if (wasChecked && isAddRequired && currentVisibleViews[key] == null) {
                            checkLayoutTypeAndResetValues(key, prop, true)
                        }
                    } else {
                        uiHandler?.updateListItemVisibility(patternData!!, !doLayoutRule)
                    }
                }
                // Fields already mandatory by definition are left alone. For others, editability
                // follows the rule result and the view is refreshed.
                if (mandatoryIndex != -1) {
                    if (prop.field?.isMandatory != true) {
                        prop.isEditable = doLayoutRule
                        uiHandler?.updateData(patternData!!)
                    }
                }

                // Updated after the entry is handled, so a read-only field affects only the
                // entries after it.
                if (isReadOnly) {
                    mProp = prop
                }
            }
        }
    }

    fun changePropValAndApplyLR(
        recordId: String,
        changedText: String?,
        fromValueChange: Boolean,
    ) {
        val prop = patternDataMap[recordId]?.data as? TicketFieldWrapper
        var parsedVal: String? = changedText
        // An unchanged value is ignored, so no layout rules run for it.
        if (prop != null && prop.value != changedText) {
            if ("Date" == prop.field?.type || "DateTime" == prop.field?.type) {
                // Platform values arrive as dash-separated numbers, for example "y-m-d" (3 parts)
                // or "y-m-d-h-min" (5 parts). A part that is not a number becomes 0.
                val dateValues = changedText?.split("-")?.map {
                    it.toIntOrNull()
                }?.let { ArrayList(it) }
                if (dateValues != null) {
                    if (dateValues.size == 3) {
                        parsedVal = formatDateFromPlatform(
                            year = dateValues[0] ?: 0,
                            month = dateValues[1] ?: 0,
                            date = dateValues[2] ?: 0
                        )
                    } else if (dateValues.size == 5) {
                        parsedVal =
                            (formatDateFromPlatform(
                                year = dateValues[0] ?: 0,
                                month = dateValues[1] ?: 0,
                                date = dateValues[2] ?: 0
                            ) + " " + formatTimeFromPlatform(
                                hourOfDay = dateValues[3] ?: 0,
                                minute = dateValues[4] ?: 0
                            ))
                    } else {
                        // Any other part count clears the stored value.
                        parsedVal = ""
                    }
                } else {
                    parsedVal = ""
                }
            }
            changeValueOfTicketProp(recordId, parsedVal, fromValueChange, false)
        }
    }

    fun changeValueOfTicketProp(
        key: String?,
        valueToSet: Any?,
        fromValueChange: Boolean,
        isFromLayoutRule: Boolean = false
    ) {
        // Keys that are not in patternDataMap are ignored.
        val patternData = patternDataMap[key] ?: return
        val data = patternData.data
        if (data is TicketFieldWrapper) {
            val ticketProp = data
            val oldValue = ticketProp.value
            val defaultValue = ticketProp.field?.defaultValue
            if (ticketProp.field?.type == "LookUp") {
                if ("productId" == key) {
                    // A digits-only string is read as a product id unless it equals the current
                    // product name. Anything else is stored as the display name, and a non-string
                    // value leaves the field as it was.
                    if (valueToSet !is String || !TextUtils.isDigitsOnly(valueToSet) || valueToSet == currentProductName) {
                        val productName = if (valueToSet is String) valueToSet else null
                        if (productName != null) {
                            ticketProp.value = productName
                        }
                    } else {
                        if (TextUtils.isDigitsOnly(valueToSet)) {
                            // The id is kept even when no product matches it; the displayed value
                            // then becomes "".
                            currentProductId = valueToSet
                            currentProductId?.let { productId ->
                                productsList.filter { it.id == productId }.let {
                                    ticketProp.value = if (it.isEmpty()) {
                                        ""
                                    } else {
                                        it.firstOrNull()?.productName ?: ""
                                    }

                                }
                            }
                        }
                    }
                } else {
                    val productName = if (valueToSet is String) valueToSet else null
                    // A non-string value keeps the previous value.
                    ticketProp.value = productName?.toString() ?: ticketProp.value
                }
            } else {
                val stringBuilder =
                    if ("Multiselect" == ticketProp.field?.type) {
                        // A list is stored joined with ",". A string is split on ";" first, so
                        // "a;b" is stored as "a,b". With no value, the default value is split the
                        // same way; with neither, the result is "".
                        val newValue = valueToSet as? List<*>

                        var valList = arrayListOf<Any?>()
                        if (newValue != null) {
                            valList.addAll(newValue)
                        } else {
                            val value = if (valueToSet is String) valueToSet else null

                            if (value != null) {
                                valList = ArrayList(Regex(";").split(value))
                            } else {
                                if (defaultValue != null) {
                                    valList = ArrayList(Regex(";").split(defaultValue))
                                }
                            }
                        }
                        valList.joinToString(",")

                    } else {
                        // Null falls back to the field default, then to "".
                        valueToSet ?: defaultValue ?: ""
                    }
                ticketProp.value = stringBuilder.toString()
            }

            // Comparison is on the stored string, so an input that formats to the old value
            // triggers nothing.
            if (oldValue != ticketProp.value) {
                var shouldDoLayoutRule = true
                if (key != null) {
                    // When the duplicate check returns true, layout rules are skipped for this
                    // change.
                    shouldDoLayoutRule = !checkForTNAppDuplicateTicket(ticketProp.value, key, fromValueChange, patternData, ticketProp, isFromLayoutRule)
                }
                if (shouldDoLayoutRule) {
                    doLayoutRuleOnPropChange(
                        fromValueChange,
                        patternData,
                        ticketProp,
                        isFromLayoutRule
                    )
                }
            }
        }
    }

    internal fun checkAndFillDependencyFieldIds(ticketProperty: TicketFieldWrapper?) : TicketFieldWrapper? {
        // Gathers every dependent value across all master fields, without duplicates and in
        // first-seen order, and replaces selectedValues with that list. A field with no dependency
        // map is returned untouched.
        ticketProperty?.also { prop ->
            prop.field?.dependancyMappingResponseMap?.also { map ->
                val mList = arrayListOf<String>()
                map.keys.forEach { masterFldId ->
                    val valuesMap = map[masterFldId as String]!!
                    valuesMap.keys.forEach { dependentValue ->
                        val value = dependentValue as String
                        if (mList.contains(value).not()){
                            mList.add(value)
                        }
                    }
                }
                prop.selectedValues = mList
            }
        }
        return ticketProperty
    }

    // Copies and derives extra custom field values for one specific org, department and layout.
    internal fun checkAndPopulateExtraInfoForTNAppTickets(
        customFields: JsonObject,
        ticketDetailsMap: HashMap<String, Any?>
    ) {
        val orgId: Long = prefUtil.orgId
        // Runs only for this exact org, department and layout combination. Otherwise neither
        // customFields nor ticketDetailsMap is changed.
        if (60006847101L == orgId && "35665000000010772" == deptId && "35665000000011350" == layoutId) {
            val revenueVilageVaruvaiKiramam =
                customFields.get("cf_revenue_village_varuvay_kiramam")
            if (revenueVilageVaruvaiKiramam != null) {
                // The value is copied under a second key; the original key stays in place.
                customFields.add("cf_revenue_village_1", revenueVilageVaruvaiKiramam)
            }
            val villagePanchayat1Map = customFields.get("cf_village_panchayat_1")
            if (villagePanchayat1Map != null) {
                customFields.add("cf_village_panchayat_2", villagePanchayat1Map)
            }
            val department = customFields.get("cf_government_department_kurai_totarputaiya_aracu_tur")
            if (department != null) {
                val deptVal = department.asString
                if (deptVal != null){
                    // The code is the text between the first "(" and the last ")". For example,
                    // "Name (AB12)" gives "AB12". Empty parentheses give startIndex == endIndex,
                    // so nothing is added.
                    if (deptVal.contains("(") && deptVal.contains(")")) {
                        val startIndex = deptVal.indexOf('(', 0) + 1
                        val endIndex = deptVal.lastIndexOf(")")
                        if (startIndex < endIndex) {
                            val result = deptVal.substring(startIndex, endIndex)
                            customFields.addProperty("cf_department_code", result)
                        }
                    }
                }

            }
            val distrinctMap = customFields.get("cf_district_1")
            if (distrinctMap != null) {
                val distrinctName = distrinctMap.asString
                if (distrinctName != null){
                    // Same extraction as the department code, stored as cf_district_code.
                    if (distrinctName.contains("(") && distrinctName.contains(")")) {
                        val startIndex = distrinctName.indexOf('(', 0) + 1
                        val endIndex = distrinctName.lastIndexOf(")")
                        if (startIndex < endIndex) {
                            val result = distrinctName.substring(startIndex, endIndex)
                            customFields.addProperty("cf_district_code", result)
                        }
                    }
                }
            }
            // Replaces any existing "cf" entry with the updated object.
            ticketDetailsMap["cf"] = customFields
        }
    }

}
