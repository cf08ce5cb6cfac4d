/*
 * Runs the add and edit ticket form shown as an editable list. Each row's value is kept in a
 * TicketFieldWrapper inside patternDataMap, keyed by field api name, and a second map,
 * propertyMap, holds the values the rule evaluator reads. Loading starts fields, templates,
 * accounts, products, layout rules, form, validation rules and translations together under one
 * ASAPDispatcherGroup, and the form is built once all of them finish. User edits arrive through
 * onTextChange, onCheckedChange, onResultData and doPerform, pass through changePropValAndApplyLR
 * and changeValueOfTicketProp, and then re-run dependency mapping and layout rules, which show,
 * hide or require rows. Submitting runs checkAndSend, which validates the shown rows, builds the
 * request map and a "cf" object, evaluates validation rules, and ends in triggerSendAPI; the image
 * and audio captcha views and audio playback are handled here too.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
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
import com.zoho.desk.asap.api.response.ValidationRuleAction
import com.zoho.desk.asap.api.response.ValidationRuleCondition
import com.zoho.desk.asap.asap_community.databinders.DispatcherLeaveCallback
import com.zoho.desk.asap.asap_community.repositorys.CommunityResultCallback
import com.zoho.desk.asap.asap_community.repositorys.GameScoreCallback
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.AudioPlayer
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketRuleEvaluator
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class AddEditTicketBinder(c: Context) : ZDPortalEditListBinder(c) {

    /**
     * Play/pause button view, captured by renderCaptcha when the audio captcha row is bound.
     * updatePlayPauseButton swaps its drawable, so that row must have been bound before playback
     * controls are used.
     */
    private lateinit var audioButton: ZPlatformViewData
    /**
     * Last audio captcha fetched; when the audio tab is selected, checkAndSend sends its data id
     * as "did" together with the typed answer.
     */
    var audioCaptcha: ASAPAudioCaptcha? = null
    private lateinit var audioCaptchaHolder: ZPlatformViewData
    /**
     * Created only in switchCaptchaType, the first time the audio tab (position 1) is picked.
     * onBackPressed checks isInitialized before releasing it, because image-only sessions never
     * create it.
     */
    lateinit var audioPlayer: AudioPlayer
    private lateinit var audioSpeedController: ZPlatformViewData
    /**
     * Non-null when the form contains a "Captcha" type field. It enables the view updates in
     * refreshCaptcha and showHideCaptchaViews, and it makes triggerSendAPI use addGuestTicket for
     * users who are not signed in.
     */
    @JvmField
    var captchaField: TicketField? = null
    @JvmField
    var captchaImageView: ZPlatformViewData? = null
    private lateinit var captchaLoaderHolder: ZPlatformViewData
    @JvmField
    var captchaOptionsView: ZPlatformViewData? = null
    @JvmField
    var captchaProgressBar: ZPlatformViewData? = null
    private lateinit var captchaRefreshView: ZPlatformViewData
    internal var ccField: TicketField? = null
    /**
     * Account chosen in the lookup picker. checkAndSend adds it as "accountId", and getBundle
     * passes it back as the pre-selected id when the picker is reopened.
     */
    internal var currentAccountId: String? = null
    /**
     * Set by refreshOldCaptcha. Its captchaURL is loaded into the old captcha web view, and its
     * digest is the key under which checkAndSend stores the typed answer in customToSend.
     */
    private var currentCaptchaInfo:TicketCaptchaInfo?=null
    /**
     * Product id that overrides the "productId" row's display name in the request. It is set from
     * the picker's selected id, from a digits-only value in changeValueOfTicketProp, or from the
     * ticket in getFieldVal.
     */
    private var currentProductId: String? = null
    /**
     * Name last chosen in the product picker. changeValueOfTicketProp stores a value equal to it
     * as a name, even when that name is made only of digits, instead of treating it as an id.
     */
    private var currentProductName: String? = null
    private var currentSpeedIndex = 0
    private var currentTemplateId: String? = null
    private var currentTemplateName: String? = null
    internal var exception: ZDPortalException? = null
    /**
     * Api name of the row whose picker was opened last. onResultData and getBundle use it to know
     * which field a returned selection belongs to.
     */
    private var fieldClicked: String? = null
    internal var imageCaptcha: ASAPImageCaptcha? = null
    private lateinit var imageCaptchaHolder: ZPlatformViewData
    /**
     * Returned by needToShowAlert, so the base class asks for confirmation before leaving only
     * once this is true.
     */
    internal var isDataLoaded = false
    private var isFromOrientationChange = false
    private var isPaused = false
    private var isPlaying = false
    /**
     * Becomes true in initialize when a "ticketDetails" argument is present. It switches prefill
     * to the ticket's own values, leaves department and layout ids out of the request, and sends
     * through updateTicket.
     */
    internal var isTicketEdit = false
    @JvmField
    var newCaptchaFieldInputViewData: ZPlatformViewData? = null
    @JvmField
    var oldCaptchaField: TicketField? = null
    /**
     * The three old-captcha views below are captured in bindListItem, and refreshOldCaptcha later
     * reloads the URL, clears the input and unhides the row through them.
     */
    private var oldCaptchaFieldInputViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldWebViewData: ZPlatformViewData? = null
    /**
     * Set in onResultData for "navigateToKBArticle" when no changed text is returned. getBundle
     * reads it for "zpRelatedArticleClicked", so that action requires an article to have been
     * chosen first.
     */
    private lateinit var popupListBinderSelectedArticle: KBArticle
    /**
     * Preset values for the current department and layout, read in initialize from
     * ticketUtil.fieldListsSecondary. Both isAvailableInPreFillTicketFields overloads search lists
     * like this, and the one-argument form searches this one.
     */
    internal var preFillTicketFieldsList: List<PreFillTicketField>? = null
    @JvmField
    var prevTempId: String? = null
    var sectionsList: ArrayList<TicketSection>? = null
    /**
     * Position of the captcha type tab, set through switchCaptchaType. It decides which captcha
     * holder is hidden and which captcha checkAndSend submits.
     */
    private var selectedCaptchaType = 0
    /**
     * Turns true only in refreshOldCaptcha, and only when a captcha URL and oldCaptchaField both
     * exist. From then on checkAndSend validates the old captcha answer and sends customToSend as
     * "captchaDtls".
     */
    private var shouldShowOldCaptcha = false
    private var submitTicketTitle: String? = null
    /**
     * Template id chosen in the picker, held until the user confirms the "templateAlert" dialog,
     * then copied to currentTemplateId.
     */
    private var tempTemplateId: String? = null
    private var ticketDetails: Ticket? = null
    internal var ticketResFromSearch: Ticket? = null
    private var c: Context = c
    /**
     * Playback speeds cycled by "onChangeSpeed". currentSpeedIndex indexes this list, and the
     * label shows the value followed by "x", as in "0.5x".
     */
    private var speeds: ArrayList<Float> = arrayListOf(1.0f, 0.5f);
    /**
     * Option picked in the image captcha list. While it stays empty, the image captcha fails
     * validation in checkAndSend.
     */
    @JvmField
    var selectedImageCaptchaOption: String = ""
    /**
     * "-1" until initialize reads "departmentId", or the ticket's department when editing. It is a
     * cache key for fields, prefill and rules, and a request parameter.
     */
    internal var deptId: String = "-1"
    /**
     * Layout counterpart of deptId, set in the same places and used the same way.
     */
    internal var layoutId: String = "-1"
    private var apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(c)
    private var validationUtil: TicketRuleEvaluator = TicketRuleEvaluator(c)
    /**
     * Maps field ids to the keys of patternDataMap. Dependency mappings name dependent fields by
     * id, so handleDependencyMapping and resetDependentItems resolve them through this map.
     */
    internal var fieldIdNameMap = LinkedHashMap<String, String>()
    /**
     * Insertion-ordered, so iteration follows the on-screen row order. checkAndSend uses a key's
     * index as the list position to scroll to, and checkAndShowHideSection relies on section rows
     * coming before their fields.
     */
    internal var patternDataMap = LinkedHashMap<String, ZPlatformContentPatternData>()
    /**
     * Values the layout and validation rule evaluators read. It can hold entries with no visible
     * row: email and contactId for signed-in users, edit-mode fields from isAllowedField, and
     * hidden prefilled fields added in onListRendered.
     */
    internal var propertyMap = LinkedHashMap<String, TicketFieldWrapper>()
    /**
     * Standard fields that may appear for users who are not signed in; isAllowedField accepts
     * custom fields whatever these lists hold.
     */
    private val unauthenticatedFields = ArrayList(listOf("subject", "uploads", "contactName", "phone", "email", "description", "productId", "classification", "priority", "customFields", "category", "subCategory", "captchaText", "language"))
    /**
     * Standard fields for signed-in users. Unlike the list above, it has no contactName, email or
     * captchaText, since those come from the signed-in user.
     */
    private val authenticatedFields = ArrayList(listOf("subject", "uploads", "phone", "description", "productId", "classification", "priority", "customFields", "customFields", "category", "subCategory", "language"))
    private var allowedFields: ArrayList<String> = ArrayList()
    internal var layoutRulesList: ArrayList<LayoutRule> = ArrayList()
    internal var ticketUtil: TicketsManager = TicketsManager.getInstance()
    /**
     * Visible rows captured at the start of each checkAndApplyLayoutRules pass. applyLayoutRules
     * reads it to avoid resetting a row that was already visible, and the pass compares it with
     * the new set to decide whether to run again.
     */
    private val currentVisibleViews = HashMap<String, ZPlatformContentPatternData>()
    internal var currentTemplatesList: ArrayList<TicketTemplate> = ArrayList()
    private var currentContacts: ArrayList<ASAPContact> = ArrayList()
    /**
     * Chip list bound to the "secondaryContacts" edit field. It is given currentContacts, the list
     * that initialize fills from "contactsData" when editing.
     */
    internal var chipListBinder: ChipListBinder = ChipListBinder(c, currentContacts, true, ArticleListCallback(this@AddEditTicketBinder, 0))
    /**
     * Filled by intHTMLParse with four characters mapped to their HTML entities.
     */
    private val htmlConversionKeys = HashMap<String, String>()
    internal var currentValidationRules: ArrayList<ValidationRule> = ArrayList()
    internal var accountsList: ArrayList<ASAPAccount> = ArrayList()
    internal var productsList: ArrayList<Product> = ArrayList()
    /**
     * Fields kept off the form whose values may still come from prefill data. It is cleared on
     * each load; onListRendered copies their prefilled values into propertyMap for rules, and
     * checkAndSend adds them to new-ticket requests.
     */
    internal var hiddenFieldsToCheckForPreFill: ArrayList<TicketField> = ArrayList()
    /**
     * Both flags come from the arguments, default to true, and are passed on to the ticket detail
     * screen. setResultToBinders uses them to choose where to navigate after a save.
     */
    private var isDeptClosed = true;
    private var isLayoutClosed = true;

    internal var tanslationUtil: TicketFieldLocalizer = TicketFieldLocalizer.getInstance(context)
    /**
     * Tab titles for the captcha type bar. The platform reports the selected tab position, 0 or 1,
     * through onPageSelected, not these "1" and "2" ids.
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
    /**
     * Web view bridge for the description row. checkForDescriptionExtraClass asks it for the
     * content with tags removed just before sending.
     */
    private var descWebViewHandler: ZDPortalWebViewBinder = ZDPortalWebViewBinder(context, null, false, false, null, null, AddEditTicketDescriptionListener(this@AddEditTicketBinder))
    /**
     * One TagChipListBinder per multiselect row, keyed by the row's uniqueId. It is created once
     * and reused on every rebind, so the chip state survives.
     */
    private var multiSelectValuesBridge = HashMap<String, TagChipListBinder>()
    /**
     * Hands chip list changes to changeValueOfTicketProp as a List, which is joined with commas.
     * fromValueChange is true, so the row is not re-rendered while the user edits chips.
     */
    private val multiselectOnValuesChange: (String, List<String>) -> Unit = { recordId, values ->
        changeValueOfTicketProp(recordId, values, true)
    }

    // Shows, hides or makes mandatory the fields and sections named by the action, depending on the rule's condition result.
    private fun applyLayoutRules(
        pattern: String?,
        conditionResults: ArrayList<Int>,
        mLayoutRuleAction: LayoutRuleAction?,
        doReverse: Boolean
    ) {
        if (mLayoutRuleAction==null)
            return
        // Missing action lists become empty lists, so indexOf returns -1 and the field is left
        // untouched.
        val showFields: ArrayList<String> = mLayoutRuleAction.getShowFields() ?: arrayListOf()
        val showSections: ArrayList<String> = mLayoutRuleAction.getShowSections() ?: arrayListOf()
        val setMandatoryFields: ArrayList<String> = mLayoutRuleAction.getSetMandatoryFields() ?: arrayListOf()
        val doLayoutRule = TicketsManager.evaluateCondition(pattern, conditionResults)
        // With doReverse set, only a rule whose condition now evaluates false goes on; without
        // it, only a rule whose condition evaluates true does. Every flag below is then set from
        // the same result, so one call either applies the action or reverses it.
        if (doReverse && doLayoutRule) {
            return
        }
        if (doReverse.not() && doLayoutRule.not()) {
            return
        }
        // Last read-only row (section header) seen so far. Rows come in list order, so each field
        // sees the section it sits under.
        var mProp: TicketFieldWrapper? = null
        for (key in patternDataMap.keys) {
            val patternData = patternDataMap[key]
            val prop = patternData?.data as? TicketFieldWrapper
            if (prop != null) {
                val recordIndex = showFields.indexOf(key)
                val sectionIndex = showSections.indexOf(prop.displayName)
                val mandatoryIndex = setMandatoryFields.indexOf(key)
                // Recorded before the flags change. A true value means the row was hidden before
                // this call, because isChecked and isVisible set to true both mean hidden here.
                val wasChecked = (prop.isChecked || prop.isVisible)
                // Rows are hidden when these flags are true, so an applying rule (doLayoutRule
                // true) sets false to show the row, and a reversing call sets true to hide it.
                // isChecked is used for fields and isVisible for sections.
                if (recordIndex != -1) {
                    prop.isChecked = !doLayoutRule
                }
                if (sectionIndex != -1) {
                    prop.isVisible = !doLayoutRule
                }
                val isReadOnly = prop.isReadOnly
                if (recordIndex != -1 || sectionIndex != -1) {
                    if (!isReadOnly) {
                        // A field row is to be shown only when the rule applies and its section
                        // row is not hidden. A section row is to be shown when the rule applies
                        // and the row is not also hidden as a field.
                        val isAddRequired = if (recordIndex != -1) {
                            (doLayoutRule && (mProp == null || !mProp.isVisible))
                        } else if (sectionIndex != -1) {
                            (doLayoutRule && !prop.isChecked)

                        } else {
                            doLayoutRule
                        }
                        uiHandler?.updateListItemVisibility(patternData!!, !isAddRequired)
                        // A row that was hidden, is now shown and was not visible in the last
                        // snapshot gets its value rebuilt from the ticket, prefill or default.
                        // isFromLayoutRule is true so that the reset does not start a nested rule
                        // pass.
                        if (wasChecked && isAddRequired && currentVisibleViews[key] == null) {
                            checkLayoutTypeAndResetValues(key, prop, true)
                        }
                    } else {
                        // Section header rows only follow the rule result and never have values to
                        // reset.
                        uiHandler?.updateListItemVisibility(patternData!!, !doLayoutRule)
                    }
                }
                // isEditable doubles as "made mandatory by a layout rule": checkAndSend requires a
                // value when isMandatory or isEditable is set, and bindListItem shows the
                // mandatory label for it. Fields that are already mandatory are left alone.
                if (mandatoryIndex != -1) {
                    if (prop.field?.isMandatory != true) {
                        prop.isEditable = doLayoutRule
                        uiHandler?.updateData(patternData!!)
                    }
                }

                // Updated after the row is handled, so only the rows after this section header see
                // it.
                if (isReadOnly) {
                    mProp = prop
                }
            }
        }
    }

    /**
     * Entry point for typed text, checkbox state and subject changes from the article screen. Date
     * values arrive as dash-separated numbers: three parts become a display date and five parts a
     * display date plus a time; the result then goes to changeValueOfTicketProp.
     */
    fun changePropValAndApplyLR(
        recordId: String,
        changedText: String?,
        fromValueChange: Boolean,
    ) {
        val prop = patternDataMap[recordId]?.data as? TicketFieldWrapper
        var parsedVal: String? = changedText
        // An unchanged value is ignored, so repeated events from the same input do not re-run
        // dependency mapping or rules.
        if (prop != null && prop.value != changedText) {
            if ("Date" == prop.field?.type || "DateTime" == prop.field?.type) {
                // A part that is not a number becomes null and then 0 when formatted.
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
                        // Any other number of parts, for example a cleared picker, empties the
                        // value.
                        parsedVal = ""
                    }
                } else {
                    parsedVal = ""
                }
            }
            changeValueOfTicketProp(recordId, parsedVal, fromValueChange, false)
        }
    }

    /**
     * Central setter for a row's value. It normalises the value by field type, stores it as a
     * string, and only when the stored string changes does it run the duplicate-ticket check,
     * dependency mapping and layout rules. isFromLayoutRule stops layout rules from being re-run
     * while a rule pass is resetting values.
     */
    fun changeValueOfTicketProp(
        key: String?,
        valueToSet: Any?,
        fromValueChange: Boolean,
        isFromLayoutRule: Boolean = false
    ) {
        val patternData = patternDataMap[key] ?: return
        val data = patternData.data
        if (data is TicketFieldWrapper) {
            val ticketProp = data
            val oldValue = ticketProp.value
            val defaultValue = ticketProp.field?.defaultValue
            // The product lookup shows names but may be given an id. A digits-only string that is
            // not the last chosen product name is taken as an id and replaced by the matching
            // productsList name, or "" when none matches; for example "123" with no product of id
            // 123 becomes "".
            if (ticketProp.field?.type == "LookUp") {
                if ("productId" == key) {
                    if (valueToSet !is String || !TextUtils.isDigitsOnly(valueToSet) || valueToSet == currentProductName) {
                        val productName = if (valueToSet is String) valueToSet else null
                        if (productName != null) {
                            ticketProp.value = productName
                        }
                    } else {
                        if (TextUtils.isDigitsOnly(valueToSet)) {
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
                    // For other lookups, a non-String value keeps the current value.
                    val productName = if (valueToSet is String) valueToSet else null
                    ticketProp.value = productName?.toString() ?: ticketProp.value
                }
            } else {
                // Multiselect values are stored joined with commas. A List is joined as given, a
                // String is split on ";" first, and a null value falls back to the default value.
                // For example "a;b" is stored as "a,b", and a null value with no default is stored
                // as "".
                val stringBuilder =
                    if ("Multiselect" == ticketProp.field?.type) {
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
                        // Other types store the value, else the field default, else "", in string
                        // form.
                        valueToSet ?: defaultValue ?: ""
                    }
                ticketProp.value = stringBuilder.toString()
            }

            if (oldValue != ticketProp.value) {
                var shouldDoLayoutRule = true
                if (key != null) {
                    // When the duplicate check starts a search it returns true, so rule processing
                    // is left to TicketSearchCallback, which receives the data needed to continue.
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

    /**
     * Fills selectedValues with every dependent field id this field can control. The outer keys of
     * the mapping are looked up by the field's current value in handleDependencyMapping, and the
     * inner keys are field ids. Each id is added once, and handleDependencyMapping later resets
     * the ids that the current value does not map.
     */
    internal fun checkAndFillDependencyFieldIds(ticketProperty: TicketFieldWrapper?) : TicketFieldWrapper? {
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
        val orgId: Long = prefUtil.getOrgId()
        // Runs only when the stored org id, deptId and layoutId all equal these fixed values;
        // otherwise customFields and ticketDetailsMap are left unchanged.
        if (60006847101L == orgId && "35665000000010772" == deptId && "35665000000011350" == layoutId) {
            val revenueVilageVaruvaiKiramam =
                customFields.get("cf_revenue_village_varuvay_kiramam")
            if (revenueVilageVaruvaiKiramam != null) {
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
                    // Copies the text between the first "(" and the last ")" into a separate code
                    // field; for example "Name (AB)" gives "AB".
                    if (deptVal.contains("(") && deptVal.contains(")")) {
                        val startIndex = deptVal.indexOf('(', 0) + 1
                        val endIndex = deptVal.lastIndexOf(")")
                        // Skips values such as "()" or ")(" where nothing lies between the
                        // brackets.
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
            // Puts the extended custom field object back under "cf" in the request map.
            ticketDetailsMap["cf"] = customFields
        }
    }

    /**
     * loops through the fields in list, skips the null elements, validates the values and sends the fields with value to create or update the ticket
     */
    private fun checkAndSend() {
        var focusError: TicketFieldWrapper? = null
        var valid = true
        val customJson = JsonObject()
        val customToSend = HashMap<String, String>()
        val json = HashMap<String, Any?>()
        // Department and layout ids only go into create requests, because an edit keeps the
        // ticket's own.
        if (!AddEditTicketBinder@this.isTicketEdit) {
            json["departmentId"] = deptId
            json["layoutId"] = layoutId
        }
        for (data in patternDataMap) {
            val contentPatternData = data.value
            if(contentPatternData.data is TicketFieldWrapper){
                val wrapper = contentPatternData.data as TicketFieldWrapper
                // The template row is only a picker for filling other fields and is never sent.
                if (wrapper != null && wrapper.field?.apiName != null && wrapper.field?.apiName != "template") {
                    // Rows hidden by layout rules (isChecked or isVisible set) are neither
                    // validated nor sent. A null value becomes "" so the checks below can read it.
                    if (!wrapper.isChecked && !wrapper.isVisible) {
                        if (wrapper.value == null) {
                            wrapper.value = ""
                        }
                        val ticketFieldObj = wrapper.field
                        // A description longer than the field's maxLength is an error.
                        if ("description" == ticketFieldObj?.apiName && (wrapper.value?.length ?: 0) > (ticketFieldObj!!.maxLength)) {
                            if (focusError == null) {
                                focusError = wrapper
                            }
                            enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_field_invalid, ticketFieldObj?.displayLabel ?: ""), false)
                            valid = false
                        }
                        if (ticketFieldObj != null) {
                            // Values are normalised before the checks below: "-None-" picklist
                            // values become empty, Date and DateTime values are converted to ISO
                            // form, and a mandatory Boolean must be "true".
                            when (ticketFieldObj.type) {
                                "Picklist", "Multiselect" -> {
                                    if ("-None-" == wrapper.value) {
                                        wrapper.value = ""
                                    }
                                }
                                "Date" -> {
                                    wrapper.value = TicketRuleEvaluator.toIsoDate(wrapper.value!!)
                                }
                                "DateTime" -> {
                                    wrapper.value = validationUtil.toIsoDateTime(wrapper.value!!)
                                }
                                "Boolean" -> {
                                    if (wrapper.field!!.isMandatory && wrapper.value?.toBoolean() != true) {
                                        enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_custom_filed_empty, ticketFieldObj?.displayLabel ?: ""), false)
                                        if (focusError == null) {
                                            focusError = wrapper
                                        }
                                        valid = false
                                    }
                                }
                            }
                        }
                        // isEditable also marks fields made mandatory by layout rules. Captcha
                        // answers are left out here because the captcha branches below check them.
                        if (wrapper.field!!.isMandatory || wrapper.isEditable) {
                            if (wrapper.value.isNullOrBlank() && !("captchaText" == wrapper.field?.apiName) && !("oldCaptchaText" == wrapper.field?.apiName)) {
                                enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_custom_filed_empty, ticketFieldObj?.displayLabel ?: ""), false)
                                if (focusError == null) {
                                    focusError = wrapper
                                }
                                valid = false
                            }
                        }
                        if (!wrapper.value.isNullOrBlank()) {
                            // Format checks by type; any type not listed yields null and is never
                            // an error.
                            var errorInValue = with (ticketFieldObj?.type) {
                                when (this) {
                                    "Number" -> {
                                        !TextUtils.isDigitsOnly(wrapper.value)
                                    }
                                    "Phone" -> {
                                        !Patterns.PHONE.matcher(wrapper.value).matches()
                                    }
                                    "Email" -> {
                                        wrapper.value.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(wrapper.value).matches()
                                    }
                                    "Url" -> {
                                        !Patterns.WEB_URL.matcher(wrapper.value).matches()
                                    }
                                    "Decimal", "Currency" -> {
                                        // With decimalPlaces 2 the pattern is ^\d+(\.\d{1,2})?$,
                                        // which accepts "12.5" and rejects "12.345"; with 0 or
                                        // fewer only digits pass.
                                        !(if ((ticketFieldObj?.decimalPlaces?:0)<=0) "^\\d+?\$" else "^\\d+(\\.\\d{1,${ticketFieldObj?.decimalPlaces?:0}})?\$").toRegex().matches(wrapper.value?:"")
                                    }
                                    "Date" -> {
                                        try {
                                            SimpleDateFormat("dd-MM-yyyy").parse(wrapper.value)
                                            false
                                        } catch (e: ParseException) {
                                            true
                                        }
                                    }
                                    "DateTime" -> {
                                        try {
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(wrapper.value)
                                            false
                                        } catch (e: ParseException) {
                                            true
                                        }
                                    }
                                    "Percent" -> {
                                        // Accepts values such as "12", "12.5" and "12.5%".
                                        !"^\\d+(\\.\\d+)?(%)?\$".toRegex().matches(wrapper.value?:"")
                                    }
                                    else -> null
                                }
                            }
                            // focusError keeps the first invalid row, so the list scrolls to the
                            // topmost error.
                            if (errorInValue == true) {
                                if (focusError == null) {
                                    focusError = wrapper
                                }
                                enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_field_invalid, ticketFieldObj?.displayLabel ?: ""), false)
                                valid = false
                            }
                        }
                        // Custom fields go into the "cf" object, the new captcha into did, option
                        // and captchaType, the old captcha into customToSend keyed by its digest,
                        // and every other field into the top-level map.
                        if (wrapper.field!!.isCustomField) {
                            customJson.addProperty(wrapper.field!!.apiName, wrapper.value!!)
                        } else if ("captchaText" == wrapper.field?.apiName) {
                            // 0 is the image captcha, 1 the audio captcha
                            if (selectedCaptchaType == 0 && selectedImageCaptchaOption.isNotEmpty()) {
                                val currentImageCaptcha = imageCaptcha
                                json["did"] = currentImageCaptcha?.data?.id?:""
                                json["option"] = selectedImageCaptchaOption
                                json["captchaType"] = "IMAGE"
                            } else if (selectedCaptchaType == 1 && wrapper.value?.isNotEmpty() == true) {
                                val currentAudioCaptcha = audioCaptcha
                                json["did"] = currentAudioCaptcha?.data?.id?:""
                                json["option"] = wrapper.value!!
                                json["captchaType"] = "AUDIO"
                            } else {
                                if (focusError == null) {
                                    focusError = wrapper
                                }
                                enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_field_invalid, deskCommonUtil.getString(context,R.string.DeskPortal_Ticket_Field_captcha_fieldName)), false)
                                valid = false
                            }
                        } else if ("oldCaptchaText" == wrapper.field?.apiName) {
                            if (shouldShowOldCaptcha) {
                                val captchaInfo = currentCaptchaInfo
                                if (captchaInfo?.digest != null && wrapper.value?.isNotEmpty() == true) {
                                    customToSend[captchaInfo.digest!!] = wrapper.value?:""
                                } else {
                                    enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_field_invalid, deskCommonUtil.getString(context,R.string.DeskPortal_Ticket_Field_captcha_fieldName)), false)
                                }
                            }
                        } else {
                            json[wrapper.field!!.apiName] = wrapper.value!!
                        }
                    }
                }
            }
        }

        // Ids chosen in pickers replace the display names the rows hold for product and account.
        if(currentProductId != null){
            json["productId"] = currentProductId!!
        }
        if(currentAccountId != null){
            json["accountId"] = currentAccountId
        }

        // For new tickets, fields kept off the form are still sent with their prefill values,
        // converted to ISO when they are dates. Custom ones go into "cf".
        if(!isTicketEdit){
            if (hiddenFieldsToCheckForPreFill.isNotEmpty()) {
                val deptPrefillData = ticketUtil.fieldListsSecondary[deptId]
                if (deptPrefillData != null && deptPrefillData.containsKey(layoutId)) {
                    val prefillTicketFields = deptPrefillData[layoutId]
                    if (prefillTicketFields!=null) {
                        for (hiddenField in hiddenFieldsToCheckForPreFill) {
                            val hiddenFieldApiName = hiddenField.apiName
                            val preFillTicketFieldIndex = isAvailableInPreFillTicketFields(prefillTicketFields, hiddenFieldApiName)
                            if (preFillTicketFieldIndex != -1) {
                                val fieldValue = getValueOfTicketFieldValue(prefillTicketFields[preFillTicketFieldIndex].fieldValue, "DateTime".equals(hiddenField.type, ignoreCase = true),"Date".equals(hiddenField.type, ignoreCase = true))
                                if (hiddenField.isCustomField) {
                                    customJson.addProperty(hiddenField.apiName, fieldValue)
                                } else {
                                    json[hiddenField.apiName] = fieldValue
                                }
                            }
                        }
                    }
                }
            }
        }

        if(customJson.size()>0){
            json["cf"] = customJson
        }

        // Scrolls only when the first error's api name is a key of the map; the key index is used
        // as the list position.
        if(patternDataMap.keys.indexOf(focusError?.field?.apiName)!=-1){
            uiHandler?.scrollToPosition(patternDataMap.keys.indexOf(focusError?.field?.apiName),true)
        }

        // Nothing is sent while any check failed. Otherwise the validation rules run first, and
        // AddEditTicketCallback receives the request map and custom JSON in Ref holders along with
        // the old captcha data.
        if (valid) {
            if(shouldShowOldCaptcha){
                json["captchaDtls"] = customToSend
            }
            isValidationRuleAppliedNew(patternDataMap, AddEditTicketCallback(this,
                Ref.ObjectRef<HashMap<String, Any?>>().also { it.element = json },
                Ref.ObjectRef<JsonObject>().also { it.element = customJson }, customToSend))

        }

    }

    /**
     * Walks the rows in order and treats each read-only row as the start of a section. When a
     * section's rows up to the next header are all hidden, the section header is hidden through
     * updateListItemVisibility(section, true); this method never passes false, so it never shows a
     * section. A row whose data is not a TicketFieldWrapper counts as visible.
     */
    private fun checkAndShowHideSection() {
        var isShowApiName = true
        var isShowSection: ZPlatformContentPatternData? = null

        val list = patternDataMap.entries.toList()
        list.iterator().withIndex().forEach { (index, it) ->

            val pattern = it.value
            // When a captcha field exists, the last row is skipped and does not count for the
            // section above it.
            if ((captchaField != null || oldCaptchaField != null) && index == list.size - 1) {
                return@forEach
            }

            val data = pattern.data as? TicketFieldWrapper

            if (data?.isReadOnly == true) {
                if (isShowSection != pattern) {

                    if (isShowApiName && isShowSection != null) {
                        uiHandler?.updateListItemVisibility(isShowSection!!, true)
                    }

                    isShowApiName = true
                    isShowSection = pattern
                }
            }

            if (data?.isReadOnly != true && data?.isChecked != true && data?.isVisible != true) {
                isShowApiName = false
            }


        }

        if (isShowApiName  && isShowSection != null) {
            uiHandler?.updateListItemVisibility(isShowSection!!, true)
        }

    }


    /**
     * For one fixed org and one grievance sub-type field, a real choice (not "-None-") starts a
     * search for open tickets with the same custom field value, limited to the stored department
     * when there is one. It shows the loading state and returns true, so changeValueOfTicketProp
     * skips the layout rules, which TicketSearchCallback then receives the state to continue.
     * Every other case returns false.
     */
    private fun checkForTNAppDuplicateTicket(
        newValue: String?,
        fieldApiName: String?,
        isFromValueChange: Boolean,
        currentData: ZPlatformContentPatternData,
        currentProperty: TicketFieldWrapper?,
        isFromLayoutRule: Boolean
    ): Boolean {
        if (prefUtil.getOrgId() == 60006847101 && fieldApiName == "cf_grievance_sub_type_tunai_kurai_vakaipatu" && newValue != "-None-") {
            uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, true)
            val searchTicketsParam =
                hashMapOf<String, String>(
                    "status" to "\${OPEN}",
                    "customField1" to "$fieldApiName:$newValue"
                )
            if (!prefUtil.getDepartmentId().isNullOrEmpty()) {
                searchTicketsParam["departmentId"] = prefUtil.getDepartmentId()!!
            }
            ZDPortalTicketsAPI.searchTickets(
                TicketSearchCallback(this, isFromValueChange, currentData, currentProperty, isFromLayoutRule),
                searchTicketsParam
            )

            return true
        }

        return false

    }

    /**
     * For the same fixed org, blocks sending when the concern department, grievance type and
     * e-Sevai answer match the values below. It hides the loader, re-renders the top bar, clears
     * isdataloading and opens the "tnAppRevDeptAlert" dialog, then returns true so triggerSendAPI
     * stops. The map argument is not read.
     */
    private fun checkForTNAppRevDept(hashMap: HashMap<String, Any?>): Boolean {
        if (prefUtil.getOrgId() == 60006847101) {
            val concernDepartment =
                patternDataMap["cf_government_department_kurai_totarputaiya_aracu_tur"]?.data as? TicketFieldWrapper
            if (concernDepartment?.value == "Revenue and Disaster Management Department (REV)") {

                val grievanceType = patternDataMap["cf_grievance_type"]?.data as? TicketFieldWrapper

                if (grievanceType?.value == "Patta Transfer" || grievanceType?.value == "Certificates") {

                    val applyIneSevai =
                        patternDataMap["cf_have_you_applied_in_e_sevai"]?.data as? TicketFieldWrapper
                    if (applyIneSevai?.value == "No") {
                        hideLoader()
                        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                        isdataloading = false
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke().passOn().add()
                                .setRequestKey("tnAppRevDeptAlert").add()
                                .setNavigationKey("asapAlertDialogScreen")
                                .passData(
                                    getBundle(
                                        "tnAppRevDeptAlert"
                                    )
                                ).build()
                        )
                        return true
                    }
                }
            }

        }
        return false
    }

    /**
     * Rebuilds a row's value when a layout rule shows it again. When editing, the value comes from
     * the ticket. For a new ticket it comes from the preset list, where a List value is used in
     * its toString form, a String is used as is, and otherwise the default applies. Picklist and
     * Multiselect keep their current value, and DateTime is formatted for display. A preset marked
     * not editable then disables the row.
     */
    private fun checkLayoutTypeAndResetValues(
        ticketP: String,
        property: TicketFieldWrapper?,
        isFromLayoutRule: Boolean = false
    ) {
        if (property == null) return
        var ticketPropValue = ""
        var isEditable = true
        if (isTicketEdit) {
            ticketPropValue = getFieldVal(property, ticketP) ?: ""
        } else {
            val ticketProp = property.field
            val apiNameOfField: String = ticketProp!!.apiName
            val pos = isAvailableInPreFillTicketFields(apiNameOfField)
            var obj: PreFillTicketField? = null
            if (pos != -1) {
                obj = preFillTicketFieldsList!![pos]
                isEditable = obj.isEditable
            }
            val listFValue: List<*>? =
                if (obj?.fieldValue is List<*>) obj.fieldValue as List<*>? else null
            var fieldValueofTemplate = listFValue?.toString()
            if (listFValue == null || fieldValueofTemplate == null) {
                fieldValueofTemplate =
                    if (obj?.fieldValue is String) obj.fieldValue as String? else null
                if (fieldValueofTemplate == null) {
                    fieldValueofTemplate = ticketProp.defaultValue
                }
            }
            if (fieldValueofTemplate != null) {
                ticketPropValue = fieldValueofTemplate
            }
            when (ticketProp.type) {
                "DateTime" -> ticketPropValue = TicketsManager.formatDisplayTime(context, ticketPropValue)
                "Picklist", "Multiselect" -> property.value?.let { ticketPropValue = it }
            }
        }
        changeValueOfTicketProp(ticketP, ticketPropValue, false, isFromLayoutRule)
        patternDataMap[ticketP]?.let { checkAndDisableField(isEditable, currentData = it) }

    }

    /**
     * Shows the rule's alert only on rows currently on screen (neither flag set) and returns
     * whether it did, which isValidationRuleAppliedNew uses to decide whether the error was shown.
     */
    private fun checkVisibilityAndEnableError(
        currentProperty: TicketFieldWrapper?,
        errorMsg: String?
    ): Boolean {
        if (currentProperty != null && currentProperty.field != null) {
            if (!currentProperty.isVisible && !currentProperty.isChecked) {
                enableDisableError(
                    currentProperty.field!!.apiName,
                    errorMsg,
                    false
                )

                return true
            }
        }

        return false
    }

    /**
     * The group is entered before either path so that dispatcherGroup.notify cannot fire before
     * these rules are counted. A cache hit calls the callback synchronously; a miss requests the
     * rules with department and layout ids.
     */
    private fun fetchValidationRulesList(dispatcherGroup: ASAPDispatcherGroup) {
        dispatcherGroup.enter()
        val onRulesFetched = AddEditTicketDataCallback(this, dispatcherGroup, 0)
        // Rules already held by the repository are used without a new request
        val cachedRules = apiRepository.validationRulesCache[layoutId]?.get(layoutId)
        if (cachedRules != null) {
            onRulesFetched.invoke(cachedRules)
            return
        }
        val params = HashMap<String, String>()
        params["departmentId"] = deptId
        params["layoutId"] = layoutId
        ZDPortalTicketsAPI.getValidationRules(
            ValidationRulesFetchHandler(apiRepository, layoutId, deptId, onRulesFetched),
            params
        )
    }

    /**
     * Same flow as for validation rules, with the cache keyed by department and then layout, and
     * callback variant 1.
     */
    private fun fetchLayoutRulesList(dispatcherGroup: ASAPDispatcherGroup) {
        dispatcherGroup.enter()
        val onRulesFetched = AddEditTicketDataCallback(this, dispatcherGroup, 1)
        // Rules already held by the repository are used without a new request
        val cachedRules = apiRepository.layoutRulesCache[deptId]?.get(layoutId)
        if (cachedRules != null) {
            onRulesFetched.invoke(cachedRules)
            return
        }
        val params = HashMap<String, String>()
        params["departmentId"] = deptId
        params["layoutId"] = layoutId
        ZDPortalTicketsAPI.getLayoutRules(
            LayoutRulesFetchHandler(apiRepository, layoutId, deptId, onRulesFetched),
            params
        )
    }

    /**
     * Shows the loader and requests the template. TemplateResultLambda receives the id on success,
     * and ArticleListCallback variant 3 handles failure; both come through
     * TemplateDetailsFetchHandler.
     */
    private fun fetchTemplateAndFillFields(templateId: String) {
        showLoader()
        val onTemplateFetched = TemplateResultLambda(this, templateId)
        val onTemplateFailed = ArticleListCallback(this, 3)
        ZDPortalTicketsAPI.getTemplateDetails(
            TemplateDetailsFetchHandler(apiRepository, onTemplateFetched, onTemplateFailed),
            templateId,
            null
        )
    }

    /**
     * Tracks loaded translations per locale file name, so a language is requested only until it is
     * marked loaded. Either path ends in GroupLeaveLambda for this group.
     */
    private fun fetchTicketFieldsTranslation(dispatcherGroup: ASAPDispatcherGroup){
        dispatcherGroup.enter()
        val onTranslationDone = GroupLeaveLambda(dispatcherGroup)
        val languageCode = tanslationUtil.getLocaleFileName()
        // Translations of a language are requested only once
        if (tanslationUtil.translationLoadedMap[tanslationUtil.getLocaleFileName()] == true) {
            onTranslationDone.invoke()
        } else {
            val params = hashMapOf<String, String>("languageCode" to languageCode)
            ZDPortalTicketsAPI.getTicketFieldsTranslatedValues(
                FieldsTranslationHandler(onTranslationDone, tanslationUtil, languageCode),
                params
            )
        }
    }


    /**
     * Reads a row's value from the ticket being edited. Custom fields come from the ticket's
     * customFields map, others through TicketBinderUtil. Reading "productId" also sets
     * currentProductId so the request keeps the real id. Dates and times are converted to display
     * form.
     */
    private fun getFieldVal(currentProperty: TicketFieldWrapper?, apiName: String?): String? {
        var value: String?
        val ticketProp = currentProperty?.field
        if (currentProperty != null && ticketProp != null && ticketProp.isCustomField) {
            val customFields = ticketDetails?.customFields
            value = if (ticketDetails != null && customFields != null) customFields[ticketProp.apiName]?.toString() else null

        } else {
            if (TextUtils.equals("productId", apiName)) {
                currentProductId = ticketDetails?.productId
            }
            value = TicketBinderUtil.getInstance(context).getTicketPropValueFromTicketResponse(
                apiName,
                ticketDetails
            )
        }
        val type = currentProperty?.field?.type
        if ("Date" == type) {
            if (value is String) {
                value = TicketsManager.formatDateOnly(value.toString())
            }
        } else if ("DateTime" == type) {
            if (value is String) value =
                TicketsManager.formatDisplayTime(context, value)
        }
        return value
    }

    /**
     * Flattens a template JSON into preset entries, all marked editable, by walking nested objects
     * recursively. An object is read first, and its own key is then added with the object as its
     * value, since the string read fails; for example {"cf":{"a":"1"}} adds ("a","1") and then
     * ("cf", the object). Elements that are neither objects nor readable as strings are skipped,
     * and so are the email, contactId, accountId and secondaryContacts keys.
     */
    fun getPreFillTicketFiledsListForTemplate(
        jsonObject: JsonObject?,
        resultArr: ArrayList<PreFillTicketField>
    ): ArrayList<PreFillTicketField> {
        for (key in jsonObject!!.keySet()) {
            val je = jsonObject.get(key)
            var value: Any? = null
            try {
                val childObject = je.asJsonObject
                value = childObject
                try {
                    getPreFillTicketFiledsListForTemplate(childObject, resultArr)
                }catch (_:Exception){}
            }catch (_:Exception){}
            try {
                value = je.asString
            }catch (_:Exception){}
            if (value != null && (!"email".equals(key, ignoreCase = true))
                && !"contactId".equals(key, ignoreCase = true)
                && !"accountId".equals(key, ignoreCase = true)
                && !"secondaryContacts".equals(key, ignoreCase = true)
            ) resultArr.add(
                PreFillTicketField(key, value, true)
            )
        }
        return resultArr
    }

    /**
     * Applies the dependent values for the row's current value: each mapped dependent row gets the
     * mapped list as its allowed values and the first entry as its value. Known dependents not
     * mapped for this value are reset. For example, value "A" mapping {f1:[x,y]} with
     * selectedValues [f1,f2] sets f1 to x with choices x and y, and resets f2.
     */
    private fun handleDependencyMapping(
        ticketProperty: TicketFieldWrapper,
        isFromLayoutRule: Boolean = false
    ) {

        ticketProperty.field?.let { ticketField ->

           val isResetValues = ticketField.dependancyMappingResponseMap?.get(ticketProperty.value)?.let {
                val applicableFields = mutableListOf<String>()
                for (fId in it.keys){
                   (patternDataMap[fieldIdNameMap[fId]]?.data as? TicketFieldWrapper)?.let { fieldWrapper ->
                       fieldWrapper.values = it[fId]
                       it[fId]?.let { values ->
                           if (values.isNotEmpty()) {
                               changeValueOfTicketProp(fieldIdNameMap[fId]!!,values[0],false,isFromLayoutRule)
                           }
                       }
                   }
                    applicableFields.add(fId)
                }
                ticketProperty.selectedValues?.forEach { id ->
                    if (!applicableFields.contains(id)){
                        resetDependentItems(id, isFromLayoutRule)
                    }
                }

                // The let block yields Unit, so isResetValues is null only when the current value
                // has no mapping, and in that case every known dependent is reset.
                return@let
            }
            if (isResetValues == null) {
                ticketProperty.selectedValues?.forEach { id ->
                    resetDependentItems(id, isFromLayoutRule)
                }
            }
        }
    }

    /**
     * Returns the index of the first preset entry for the api name, or -1 when the list is null or
     * has no match.
     */
    private fun isAvailableInPreFillTicketFields(fieldApiName: String): Int {
        preFillTicketFieldsList?.forEachIndexed { index, it ->
            if (it.fieldApiName == fieldApiName) {
                return index
            }

            // If fieldApiName is "contactId" match it with fieldApiName "contactName"
            if (fieldApiName.equals("contactId", ignoreCase = true)
                && "contactName" == it.fieldApiName
            ) {
                return index
            }
        }
        return -1
    }

    /**
     * Only new tickets with a stored field list for the layout can hide fields: a field is hidden
     * when its api name is not in that list. A mandatory field with no preset value stays visible,
     * and this is logged, because it could not be filled otherwise. A department with no stored
     * list hides nothing.
     */
    internal fun isHiddenField(field: TicketField): Boolean {
        val fieldListsDept = ticketUtil.fieldListsPrimary[deptId] as HashMap<String, Any>? ?: return false
        var isHidden = false
        if (!isTicketEdit && fieldListsDept.containsKey(layoutId)){
            val allFieldsList = fieldListsDept[layoutId] as  List<String>
            isHidden = !allFieldsList.contains(field.apiName)
            if (isHidden && field.isMandatory && isAvailableInPreFillTicketFields(field.apiName) == -1){
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("'${field.displayLabel}' Field will be shown. Because it is a mandatory field and the value is also not set.")
                isHidden = false
            }
        }
        return isHidden
    }



    private fun isValidationRuleAppliedNew(
        givenInput:  HashMap<String, ZPlatformContentPatternData>,
        onValidationRuleCompleted: (isError: Boolean, isMandatory: Boolean, ticketFieldWrapper : TicketFieldWrapper?) -> Unit) {

        // Works on a copy, so adding email and contactId for signed-in users never adds rows to
        // patternDataMap.
        val input : HashMap<String, ZPlatformContentPatternData> = hashMapOf()
        input.putAll(givenInput)

        if (prefUtil.isUserSignedIn()){
            input["email"] = ZPlatformContentPatternData(
                "email",
                TicketFieldWrapper(
                    TicketField().apply {
                        apiName = "email"
                        type = "Email"
                    }, prefUtil.getCurrentUserEmailID(), null, false
                ).apply { isChecked = true },
                "Email"
            )
            input["contactId"] = ZPlatformContentPatternData(
                "contactId",
                TicketFieldWrapper(
                    TicketField().apply {
                        apiName = "contactId"
                        type = "LookUp"
                    }, prefUtil.getCurrentUserName(), null, false
                ).apply { isChecked = true },
                "LookUp"
            )
       }
        // isError becomes true if any condition fails. As an example of the mandatory flag, a
        // failing rule on a row not on screen sets isMandatory true; a later failure whose error
        // is shown sets it false, and it stays false. The callback receives true only in the first
        // case.
        var isError = false
        // null until a condition decides it; once false it stays false
        var isMandatory : Boolean? = null
        var ticketFieldWrapper : TicketFieldWrapper? = null
        currentValidationRules.forEach rules@{ rule ->
            rule.fieldConditions?.forEach {
                val conditions = it.conditions
                val responseFromAction = TicketsManager.evaluateCondition(it.pattern, if (conditions!= null) getConditionResultListForValidationRule(conditions) else ArrayList())
                if (input[rule.fieldName] != null){
                    // handling Field related validation
                    val action = validateAndEnableError(input[rule.fieldName]!!, responseFromAction, it.actions)
                    val validationFailed = action["validationFailed"]?: false
                    val errorEnabled = action["errorEnabled"]?: false
                    if (!isError){
                        isError = validationFailed
                    }
                    if (isMandatory != false && validationFailed){
                        isMandatory = !errorEnabled
                    }
                    if (errorEnabled){
                        ticketFieldWrapper = input[rule.fieldName]!!.data as? TicketFieldWrapper
                        // skip the remaining conditions of this rule
                        return@rules
                    }
                }else{
                    // no input for the rule's field: use the condition result directly
                    if (!isError){
                        isError = responseFromAction
                    }
                    if (isMandatory != false && responseFromAction){
                        isMandatory = true
                    }
                }
            }
        }
        onValidationRuleCompleted(isError,isMandatory == true,ticketFieldWrapper )
    }


    /**
     * Edit mode: sets every row to the value read from the ticket. changeValueOfTicketProp then
     * re-runs dependency mapping and layout rules for each row whose value changed.
     */
    private fun preFillTheExistingTicketValues() {
        patternDataMap.forEach {
            if (it.value.data is TicketFieldWrapper){
                (it.value.data as TicketFieldWrapper).field?.apiName?.let { apiName ->
                    val currentProperty = it.value.data as TicketFieldWrapper
                    changeValueOfTicketProp(
                        apiName,
                        getFieldVal(currentProperty, apiName ),
                        false,
                        false
                    )
                }
            }
        }
    }

    /**
     * Applies preset values to rows that are currently shown. A value in the given list wins, and
     * its isEditable flag can disable the row. With reset set, rows without a given value fall
     * back to preFillTicketFieldsList and then to null, which changeValueOfTicketProp turns into
     * the field default.
     */
    fun preFillValues(preFillTicketFiledValues: List<PreFillTicketField>, reset: Boolean) {
        patternDataMap.forEach { currentData ->
            if (currentData.value.data is TicketFieldWrapper){
                    (currentData.value.data as TicketFieldWrapper).field?.let { field->
                        field.apiName?.let {apiName->
                    val givenInputValIndex = isAvailableInPreFillTicketFields(preFillTicketFiledValues,apiName)
                    val presetValIndex = if (reset) isAvailableInPreFillTicketFields(apiName) else -1
                    if ((reset || givenInputValIndex != -1) ) {
                        // Skip fields that are already checked or visible, and the template field
                        if ((currentData.value.data as TicketFieldWrapper).isChecked ||
                            (currentData.value.data as TicketFieldWrapper).isVisible ||
                            apiName == "template"
                        ) {
                            return@forEach
                        }
                        val fieldValue : Any?
                        val isEditable : Boolean
                        if (givenInputValIndex != -1) {
                            isEditable = preFillTicketFiledValues[givenInputValIndex].isEditable
                            fieldValue = preFillTicketFiledValues[givenInputValIndex].fieldValue
                        }else if (presetValIndex != -1) {
                            isEditable = true
                            fieldValue = preFillTicketFieldsList?.get(presetValIndex)?.fieldValue
                        }else{
                            isEditable = true
                            fieldValue = null
                        }
                        when(field.type){

                            "Date" ->{
                               // A Date string is converted to display form only when it came from
                               // the given list during a reset; other values are passed on
                               // unchanged.
                               val fVal = if (fieldValue is String && givenInputValIndex != -1 && reset)
                                        TicketsManager.formatDateOnly(fieldValue.toString())
                                    else fieldValue
                                changeValueOfTicketProp(
                                        apiName,
                                        fVal,
                                        false,
                                        false
                                )
                                checkAndDisableField(isEditable,currentData.value)
                            }

                            "DateTime" ->{
                                changeValueOfTicketProp(
                                        apiName,
                                        if (fieldValue is String)
                                            TicketsManager.formatDisplayTime(context,fieldValue)
                                        else fieldValue,
                                        false,
                                        false
                                )
                                checkAndDisableField(isEditable,currentData.value)
                            }

                            else ->{
                                changeValueOfTicketProp(
                                        apiName,
                                        fieldValue,
                                        false,
                                        false
                                )
                                checkAndDisableField(isEditable,currentData.value)
                            }
                        }

                    }
                }
            }
            }

        }
    }


    /**
     * Image type: shows the loader, fetches a new image and hides the loader when it arrives.
     * Audio type: resets the player, deletes the old audio file and marks the player unprepared
     * before fetching, so stale audio is never replayed.
     */
    internal fun refreshCaptcha() {
        if (captchaField != null) {
            if (selectedCaptchaType == 0) {
                showHideCaptchaViews(true)
                fetchImageCaptcha {
                    showHideCaptchaViews(false)
                }
            } else {
                // For audio captcha, we need to release and refresh
                audioPlayer.let {
                    it.mediaPlayer?.reset()
                    it.audioFile?.delete()
                    it.audioFile = null
                    it.isPrepared = false
                }
                updatePlayPauseButton(true)
                // Fetch and load a new audio captcha
                fetchAndLoadAudioCaptcha()
            }
        }
    }

    /**
     * Clearing the allowed values makes getBundle fall back to the field's full allowedValues
     * list; the value returns to the field default.
     */
    private fun resetDependentItems(fieldId: String, isFromLayoutRule: Boolean) {
        patternDataMap[fieldIdNameMap[fieldId]]?.let {
            (it.data as? TicketFieldWrapper)?.field?.let { field ->
                (it.data as TicketFieldWrapper).values = null
                changeValueOfTicketProp(fieldIdNameMap[fieldId]!!, field.defaultValue,false,isFromLayoutRule)
            }
        }
    }

    /**
     * Stops before sending when checkForTNAppRevDept shows its alert. Otherwise an edit uses
     * updateTicket; a new ticket uses createTicket for signed-in users, addGuestTicket when the
     * new captcha is present, and composeTickets with the old captcha data in every other case.
     */
    fun triggerSendAPI(
            map: HashMap<String, Any?>,
            onSuccess: (Ticket) -> Unit,
            onFail: (ZDPortalException) -> Unit,
            captchaValue: HashMap<String, String>?
    ) {
        if (checkForTNAppRevDept(map)){
            return
        }
        // the last callback argument selects the callback variant
        if (isTicketEdit) {
            ZDPortalTicketsAPI.updateTicket(CommunityResultCallback(onFail,onSuccess,3),ticketDetails?.id,map,null)
        } else {
            when  {
                prefUtil.isUserSignedIn() -> {
                    ZDPortalTicketsAPI.createTicket(GameScoreCallback(onSuccess,onFail,3), map, null)
                }
                captchaField != null -> {
                    ZDPortalTicketsAPI.addGuestTicket(CommunityResultCallback(onSuccess,onFail,4), map, null)
                }
                else -> {
                    ZDPortalTicketsAPI.composeTickets(CommunityResultCallback(onSuccess,onFail,4), map,captchaValue)
                }
            }
        }
    }

    // Toggles audio captcha playback and updates the play/pause button

    private fun updatePlayPauseButton(isCompleted: Boolean = false) {
        // The pause icon is shown unless a branch below switches it back to play.
        var image = com.zoho.desk.asap.common.R.drawable.zdp_ic_pause
        // Completion or a refresh resets both flags and shows the play icon.
        if (isCompleted) {
            isPaused = false
            isPlaying = false
            image = com.zoho.desk.asap.common.R.drawable.zdp_ic_play
        } else {
            // Playing goes to paused, paused goes back to playing, and idle starts playing with a
            // completion listener that resets the button.
            if (isPlaying) {
                isPlaying = false
                audioPlayer.isPlaying = true
                audioPlayer.mediaPlayer?.pause()
                image = com.zoho.desk.asap.common.R.drawable.zdp_ic_play
                isPaused = true

            } else if (isPaused) {
                // Resume playback
                audioPlayer.applyPlaybackSpeed()
                isPlaying = true
                isPaused = false
            } else {
                // Start playback
                isPlaying = true
                audioPlayer.applyPlaybackSpeed()

                audioPlayer.mediaPlayer?.setOnCompletionListener { mp ->
                    updatePlayPauseButton(true)
                }
            }
        }
        uiHandler?.updateListItemUI(
                "captchaText",
                audioButton.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                                context,
                                image
                        )
                )
        )
    }

    /**
     * Clears the row's previous error, then reports "validationFailed" as the condition result,
     * plus "errorEnabled" telling whether the alert was shown. With no action or no field it
     * reports no failure and leaves the error untouched.
     */
    private fun validateAndEnableError(
        ticketFieldContentData: ZPlatformContentPatternData?,
        finalResult: Boolean,
        action: ValidationRuleAction?
    ): HashMap<String, Boolean> {
        val dataMap = HashMap<String, Boolean>()
        action ?: run {
            dataMap["validationFailed"] = false
            return dataMap
        }
        val ticketProperty = ticketFieldContentData?.data as? TicketFieldWrapper
        val field = ticketProperty?.field ?: run {
            dataMap["validationFailed"] = false
            return dataMap
        }
        field.apiName?.let { enableDisableError(it, null, true) }
        dataMap["validationFailed"] = finalResult
        if (finalResult) {
            dataMap["errorEnabled"] = checkVisibilityAndEnableError(ticketProperty, action.alert)
        }
        return dataMap
    }

    /**
     * Binds every view of a row. Captcha rows go to renderCaptcha, old captcha views are captured,
     * TicketBinderUtil renders the common parts, and the code below then fills the views by key.
     * maxLen is null for a length of 0 or less, so the edit field gets no character limit.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val field = (data.data as? TicketFieldWrapper)?.field
        val displayName = (data.data as? TicketFieldWrapper)?.displayName
        val maxLen = field?.getMaxLength()?.takeIf { it > 0 }
        for (item in items) {
            if (field?.type == "Captcha") {
                renderCaptcha(item, data.data as TicketFieldWrapper)
            } else {
               if (data.patternKey == "OldCaptcha") {
                   when(item.key) {
                       "zpcaptcheditfield" -> {
                           oldCaptchaFieldInputViewData = item
                       }

                       "captchaInstructionLabel" -> {
                           item.setData(
                               deskCommonUtil.getString(
                                   context, R.string.DeskPortal_Ticket_Field_captchaText
                               )
                           )
                       }

                       "captchaFieldWebView" -> {
                           if (currentCaptchaInfo != null && currentCaptchaInfo?.captchaURL != null) {
                               item.setData(null, null, currentCaptchaInfo?.captchaURL)
                           }
                           oldCaptchaFieldWebViewData = item
                       }
                       "OldCaptcha" -> {
                           oldCaptchaFieldViewData = item
                           item.isHide = (!shouldShowOldCaptcha)
                       }
                   }
               }
            }
            TicketBinderUtil.getInstance(context).renderTicketField(item, data.data as? TicketFieldWrapper)
            when (item.key) {
                "zpsection" -> {
                    // The two section names listed are mapped to translation keys; any other name
                    // is looked up as is, and the raw name is used when no translation exists.
                    item.setData(
                        tanslationUtil.getFieldLabelResource(
                            when (displayName) {
                                "Case Information" -> "ticketInformation"
                                "Additional Information" -> "additionalInformation"
                                else -> displayName
                            }
                        ) ?: displayName
                    )
                }

                "zpeditfield" -> {
                    item.maxCharacter = (maxLen)

                    // patternKey may have been switched to a "Disable" variant by
                    // checkAndDisableField; those rows fall through to the plain or switch
                    // branches.
                    when (data.patternKey) {
                        "Picklist" -> {
                            // Uses the stored translation of the picklist value, else the raw value
                            item.setData(if (field?.isNested == true) tanslationUtil.getTranslatedFieldValue(field.apiName, (data.data as? TicketFieldWrapper)?.value) else (tanslationUtil.database.listFieldTranslationDao().getTicketFieldTranslationValue(field?.apiName, (data.data as? TicketFieldWrapper)?.value, tanslationUtil.getLocaleFileName())?.label ?: (data.data as? TicketFieldWrapper)?.value))
                        }
                        "Multiselect", "DisableChipHolder" -> {
                            // The bridge's tags are cleared and refilled from the comma-joined
                            // value, then refreshed; an empty value gives an empty chip list.
                            if (multiSelectValuesBridge[data.uniqueId] == null) {
                                multiSelectValuesBridge[data.uniqueId] = TagChipListBinder(
                                    context,
                                    data.uniqueId,
                                    null,
                                    multiselectOnValuesChange
                                )
                            }
                            item.setListDataBridge(multiSelectValuesBridge[data.uniqueId])
                            if (multiSelectValuesBridge[data.uniqueId] != null) {
                                val values =
                                    if (TextUtils.isEmpty((data.data as? TicketFieldWrapper)?.value)) ArrayList<String>() else (data.data as? TicketFieldWrapper)?.value?.split(",")
                                values?.let {
                                    if(multiSelectValuesBridge[data.uniqueId]!!.tags == null){
                                          multiSelectValuesBridge[data.uniqueId]!!.tags = arrayListOf()
                                    }
                                    (multiSelectValuesBridge[data.uniqueId]!!.tags as? ArrayList<String?>)?.let {
                                        it.clear()
                                    }
                                    (multiSelectValuesBridge[data.uniqueId]!!.tags as? ArrayList<String?>)?.let {
                                        it.addAll(values)
                                    }
                                }
                                multiSelectValuesBridge[data.uniqueId]?.uiHandler?.refresh()
                            }
                        }
                        "DisableSwitchHolder", "Boolean" -> {
                            // The switch is on when either the value or the field default reads as
                            // true.
                            item.setData(
                                null,
                                null,
                                (data.data as? TicketFieldWrapper)?.value?.toBoolean() == true
                                        || field?.defaultValue?.toBoolean() == true
                            )
                        }
                        "Date" -> {
                            // The calendar given with Date and DateTime values sets the picker's
                            // starting point; a value that cannot be parsed starts at the current
                            // time.
                            item.setData((data.data as? TicketFieldWrapper)?.value, null, getRawDataForDate((data.data as? TicketFieldWrapper)?.value))
                        }
                        "DateTime" -> {
                            item.setData((data.data as? TicketFieldWrapper)?.value, null, getRawDataForDateTime((data.data as? TicketFieldWrapper)?.value))
                        }
                        "Textarea" -> {
                            item.setData((data.data as? TicketFieldWrapper)?.value, null, false)
                        }
                        else -> {
                            item.setData((data.data as? TicketFieldWrapper)?.value)
                        }
                    }

                    if (field?.apiName == "secondaryContacts") {
                        item.setListDataBridge(chipListBinder)
                    }
                    // The subject row gets a related-articles bridge only when the knowledge base
                    // is available.
                    if (field?.apiName == "subject" && zdpCommonUtil.isKBAvailable()) {
                        item.setListDataBridge(
                            KbRelatedArticlesBinder(
                                context
                            )
                        )
                    }
                    if ("description".equals(field?.apiName, ignoreCase = true)) {
                        item.setWebViewDataBridge(descWebViewHandler)
                        descWebViewHandler.updateContent(
                            if ((data.data as? TicketFieldWrapper)?.value?.isNotEmpty() == true) ((data.data as? TicketFieldWrapper)?.value
                                ?: "")
                            else ""
                        )
                    }
                }

                "ccLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context, R.string.DeskPortal_Ticket_Label_ccs
                        )
                    )
                }

                "zpmandatorylabel" -> {
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Mandatory
                        )
                    )
                    // The mandatory label is hidden only for rows that are neither mandatory nor
                    // made mandatory by a layout rule.
                    item.isHide = (field?.isMandatory == false && (data.data as? TicketFieldWrapper)?.isEditable == false)
                    item.setData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_madatory
                        )
                    )
                }

                "zpwarning" -> {
                    // Registers the warning view under the api name so enableDisableError can find
                    // it later.
                    if (field != null) errorViewMap[field.apiName] = item
                }

                "zpediticon" -> {
                    item.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    when (field?.type) {
                        "Date", "DateTime" -> {
                            item.setImageData(
                                null, deskCommonUtil.getDrawable(
                                    context, R.drawable.zdp_ic_date_field
                                ), null, null
                            )
                        }

                        "Picklist", "Multiselect", "LookUp" -> {
                            item.setImageData(
                                null, deskCommonUtil.getDrawable(
                                    context,
                                    com.zoho.desk.asap.common.R.drawable.zdp_ic_down_arrow
                                ), null, null
                            )
                        }
                    }
                    // Disabled rows show no edit icon.
                    item.isHide = (data.patternKey == "DisableHolder" || data.patternKey == "DisableChipHolder")
                }

                "warningHolder" -> {
                    if (field != null) errorViewHolderMap[field.apiName!!] = item
                }
            }
        }
        return items
    }




    /**
     * Runs AddEditTicketCoroutine variant 2 on the IO dispatcher, off the main thread.
     */
    fun decodeBase64andSetToImageView() {
        CoroutineScope(Dispatchers.IO).launch(block = AddEditTicketCoroutine(this, 2))
    }

    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        super.doPerform(actionKey, data)
        when (actionKey) {

            "onCheckBoxLabel" -> {
                // Toggles the stored Boolean: any value other than "true", including null, becomes
                // "true".
                val checkboxWrapper = patternDataMap[data?.uniqueId]?.data as? TicketFieldWrapper
                if(checkboxWrapper != null){
                    changeValueOfTicketProp(
                        data?.uniqueId,
                        if (checkboxWrapper.value?.toBoolean() == true) {
                            false
                        } else {
                            true
                        }.toString(),
                        false,
                        false
                    )
                }
            }

            "onChangeSpeed" -> {
                // Cycle through the available speeds, wrapping back to the first one
                if(currentSpeedIndex == speeds.size-1){
                    currentSpeedIndex = 0
                }
                else{
                    currentSpeedIndex++
                }
                audioPlayer.playbackSpeed = speeds[currentSpeedIndex]
                if(audioPlayer.mediaPlayer?.isPlaying == true){
                    audioPlayer.mediaPlayer?.playbackParams?.setSpeed(
                        speeds[currentSpeedIndex]
                    )?.let {
                        audioPlayer.mediaPlayer?.playbackParams = it
                    }
                }
                uiHandler?.updateListItemUI("captchaText", audioSpeedController.setData(speeds[currentSpeedIndex].toString() + "x"))
            }

            "onPlay" -> {
                // The button state changes first; playSound is then posted to the player's main
                // handler and resets the button when playback ends.
                updatePlayPauseButton()
                val onPlaybackFinished = { updatePlayPauseButton(true) }
                audioPlayer.mainHandler.post { audioPlayer.playSound(onPlaybackFinished) }
            }

            "onRefreshClicked" -> {
                refreshCaptcha()
            }

            "openLookup", "openPickList", "openMultiPickList" -> {
                // Remembers the field so the returned selection can be matched to it. Nested
                // picklists open their own screen, and other pickers build navigation without a
                // navigation key.
                val field = ((data as? ZPlatformContentPatternData)?.data as? TicketFieldWrapper)?.field
                fieldClicked = field?.apiName
                if (field != null) {
                    navHandler?.startNavigation(
                        if (field.isNested) {
                            ZPlatformNavigationData.invoke()
                                .setNavigationKey("ticketNestedPickListScreen")
                        } else {
                            ZPlatformNavigationData.invoke()
                        }.setRequestKey(actionKey).add().passData(getBundle(actionKey)).build()
                    )
                }
            }

            "submitTicket" -> {
                checkAndSend()
            }

        }
    }

    /**
     * Adds the clicked field's api name, label and request key to the base bundle. Action-specific
     * keys return early. Picker actions fall through and get a new pick-list bundle instead.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        val field = (patternDataMap[fieldClicked]?.data as? TicketFieldWrapper)?.field
        bundle.putString(
            "fieldApiName",
            field?.apiName
        )
        bundle.putString(
            "reqKey",
            actionKey
        )
        bundle.putString(
            "fieldLabel",
            field?.displayLabel
        )
        val ticketFieldWrapper = (patternDataMap[fieldClicked]?.data as? TicketFieldWrapper)
        // Values restricted by dependency mapping take precedence over the field's full allowed
        // values.
        val values = ticketFieldWrapper?.values ?: field?.allowedValues
        when (actionKey) {
            "zpRelatedArticleClicked" -> {
                bundle.putString("articleId", popupListBinderSelectedArticle.id)
                bundle.putString("categoryName", screenTitle)
                bundle.putString("currentAction", actionKey)
                return bundle
            }
            "duplicateTicketFound" -> {
                bundle.putString(
                    "alertMsg",
                    deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_nav_to_ticket_title)
                )
                bundle.putString(
                    "alertTitle",
                    deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_nav_to_ticket)
                )
                bundle.putString(
                    "alertPositiveButton",
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Label_tn_app_nav_to_ticket_btn
                    )
                )
                bundle.putString("currentAction", actionKey)
                return bundle
            }

            "tnAppRevDeptAlert" -> {
                bundle.putString(
                    "alertMsg",
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_tn_app_rev_dept_alert
                    )
                )
                bundle.putString(
                    "alertTitle",
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Label_tn_app_ticket_sub_failue
                    )
                )
                bundle.putString("currentAction", actionKey)
                return bundle
            }

            "templateAlert" -> {
                bundle.putString(
                    "alertMsg",
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_template_alert_msg
                    )
                )
                bundle.putString("currentAction", actionKey)
                return bundle
            }

            "zpUploadAttachment" -> {
                bundle.putParcelableArrayList(
                    "existingAttachments",
                    ArrayList(uploadedAttachment.values)
                )
                bundle.putString("currentAction", actionKey)
                return bundle
            }

            "openLookup", "openPickList", "openMultiPickList" -> {
            }

            else -> {
                bundle.putString("currentAction", actionKey)
                return bundle
            }
        }

        // Creates and stores the shared localizer instance when none exists yet.
        val localizer = TicketFieldLocalizer.instance ?: TicketFieldLocalizer(context).also {
            TicketFieldLocalizer.instance = it
        }
        // A stored translation of the field label takes precedence over the field's own label
        var pickListTitle = field?.displayLabel
        localizer.database.fieldTranslationDao()
            .getTicketFieldTranslationValue(field?.apiName, localizer.getLocaleFileName())
            ?.value?.let { pickListTitle = it }
        // Each value is mapped to itself in a LinkedHashMap so the picker keeps the original
        // order; the title falls back to the screen title.
        val pickListBundle = zdpCommonUtil.getBundleForPickList(
            values?.associateWith { it }?.let { LinkedHashMap<String, String>(it) },
            pickListTitle ?: screenTitle,
            ticketFieldWrapper?.value
        )
        pickListBundle.also {
            it.putString("reqKey", actionKey)
            it.putBoolean("isNested", field?.isNested == true)
            it.putString("fieldApiName", field?.apiName)
            it.putString("fieldType", field?.type)
            // The account and template pickers, and every "openLookup", are treated as lookups and
            // get the current selected id plus department and layout for their own queries.
            if (actionKey == "openLookup" || fieldClicked == "accountId" || fieldClicked == "template") {
                it.putBoolean("isLookup", true)
                when(fieldClicked) {
                    "accountId" -> {
                        it.putString("selectedId", currentAccountId)
                    }
                    "productId" -> {
                        it.putString("selectedId", currentProductId)
                    }
                    "template" -> {
                        it.putString("selectedId", currentTemplateId)
                    }
                }
                it.putString("deptId", deptId)
                it.putString("layoutId", layoutId)
            }
        }
        return pickListBundle
    }

    /**
     * Rows already built, for example on a rebind, are returned without reloading. Otherwise
     * signed-in users get their email and contact in propertyMap so rules can read them. Each
     * fetch enters the dispatcher group, and the callback passed to notify builds the rows once
     * all of them have left.
     */
    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        if (patternDataMap.isNotEmpty())
            return onSuccess(ArrayList(patternDataMap.values))
        allowedFields = unauthenticatedFields
        if(prefUtil.isUserSignedIn()){
            allowedFields = authenticatedFields
            propertyMap["email"] = TicketFieldWrapper(
                TicketField().also {
                it.apiName = "email"
                it.id = "email"
                it.type = "Email"
            }, prefUtil.getCurrentUserEmailID(), null, false)
            propertyMap["contactId"] = TicketFieldWrapper(
                TicketField().also {
                it.apiName = "contactId"
                it.id = "contactId"
                it.type = "LookUp"
            }, prefUtil.getCurrentUserName(), null, false)
        }

        val dispatcherGrp = ASAPDispatcherGroup()

        val ticketsRepo = TicketsManager.getInstance().getRepository(context)
        val language = DeskCommonUtil.getInstance().getLanguage()
        // Cached data belongs to the previous language, so drop it when the language changes
        if (language != ticketsRepo.currentLanguage) {
            ticketsRepo.ticketFieldsCache.clear()
            ticketsRepo.formCache.clear()
            ticketsRepo.currentLanguage = language
        }

        fetchTicketFields(dispatcherGrp)

        // Templates and accounts are only offered when creating a ticket.
        if(!isTicketEdit)
            fetchTicketTemplates(dispatcherGrp)

        if(!isTicketEdit)
            fetchAccounts(dispatcherGrp)

        fetchProducts(dispatcherGrp)

        fetchLayoutRulesList(dispatcherGrp)

        fetchTicketForm(dispatcherGrp)

        fetchValidationRulesList(dispatcherGrp)

        fetchTicketFieldsTranslation(dispatcherGrp)

        hiddenFieldsToCheckForPreFill.clear()

        val callback = LoadFieldsAction(this, onSuccess, onFail)
        dispatcherGrp.notify(CaptchaFieldCheck(this, callback))
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Limit in bytes, 40,000,000.
        fileSizeAllowed = 40000000L // 40 MB
        isFromOrientationChange = uiHandler?.getSavedInstanceState() != null
        intHTMLParse()

        arguments?.getString("departmentId")?.let {
            deptId = it
        }
        arguments?.getString("layoutId")?.let {
            layoutId = it
        }


        arguments?.getString("submitTicketTitle")?.let {
            submitTicketTitle = it
        }

        // Ticket details switch the screen to edit mode: the ticket's department and layout
        // replace the argument values, existing contacts are loaded, and attaching is turned off.
        arguments?.getString("ticketDetails")?.let {
                ticketDetails = gson.fromJson(it, Ticket::class.java)
                deptId = ticketDetails?.departmentId.toString()
                layoutId = ticketDetails?.layoutId.toString()
            currentContacts.clear()
            arguments.getString("contactsData")?.let {
                currentContacts.addAll(
                    gson.fromJson<List<ASAPContact>>(
                        it,
                        object : TypeToken<List<ASAPContact>>() {}.type
                    )
                )
            }
            hasAttachPerm = false
            isTicketEdit = true
        }

        // getBoolean defaults to true when the key is absent; the existing value is kept only when
        // there are no arguments.
        isDeptClosed = arguments?.getBoolean("isDeptFinished", true) ?: isDeptClosed
        isLayoutClosed = arguments?.getBoolean("isLayoutFinished", true) ?: isLayoutClosed

        navHandler?.subscribeForResult("navigateToKBArticle")

        // An edit screen is titled "#" followed by the ticket number.
        val title = if (!isTicketEdit) deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title)
                    else ("#"+ticketDetails?.ticketNumber)
        screenTitle = title


        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // Read after deptId and layoutId are final, so the presets match the ticket's own
        // department and layout when editing.
        preFillTicketFieldsList = ticketUtil.fieldListsSecondary[deptId]?.get(layoutId)

    }


    /**
     * Releases the player and deletes the temporary audio file before the base handling; nothing
     * happens when audio was never used.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        if (::audioPlayer.isInitialized) audioPlayer.apply {
            mediaPlayer?.release()
            audioFile?.delete()
            isPrepared = false
            mediaPlayer = null
        }
        return super.onBackPressed()
    }


    /**
     * On focus loss, an empty mandatory field shows the "empty" error and an invalid email shows
     * the email error. Any other case, including gaining focus, clears the row's error, since the
     * third argument is true when there is no error.
     */
    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        val field = patternDataMap[recordId]?.data as? TicketFieldWrapper
        val fieldType = field?.field
        if(fieldType != null) {
            var hasError = false
            var errMsg: String?  = ""
            if(!hasFocus && fieldType.isMandatory && TextUtils.isEmpty(field?.value)) {
                errMsg = deskCommonUtil.getString(context,
                    R.string.DeskPortal_Errormsg_custom_filed_empty,
                    fieldType.displayLabel
                )
                hasError = true
            }
            else if(!hasFocus && ("email").equals(fieldType.type, ignoreCase = true) && !TextUtils.isEmpty(field?.value)) {
                val value = field?.value
                errMsg = if(value == null || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    hasError = true
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_invalid_email
                    )
                } else ""
            }
            enableDisableError(fieldType.apiName!!, errMsg, !hasError)
        }

    }

    /**
     * After a configuration change the rows already hold their values, so only the layout rules
     * are re-applied. On a first render, hidden prefilled fields go into propertyMap, dependency
     * mapping runs for picklists, layout rules run, and only then are the rows prefilled; each
     * prefilled change re-runs mapping and rules through changeValueOfTicketProp.
     */
    override fun onListRendered() {
        super.onListRendered()
        if(uiHandler?.getSavedInstanceState()!=null) {
            checkAndApplyLayoutRules()
            return
        }
        // Pre Fill Hidden fields
            if (!hiddenFieldsToCheckForPreFill.isNullOrEmpty()) {
                preFillTicketFieldsList?.let { preFillFields ->
                    hiddenFieldsToCheckForPreFill.forEach {
                        val field = it
                        val checkHiddenFieldResp = isAvailableInPreFillTicketFields(it.apiName)
                        if(checkHiddenFieldResp != -1) {
                            val fieldVal = preFillFields[checkHiddenFieldResp].fieldValue
                            val fieldVal1 = getValueOfTicketFieldValue(
                                fieldVal,
                                "DateTime".equals(field.type, ignoreCase = true),
                                "Date".equals(field.type, ignoreCase = true)
                            )

                            propertyMap[field.apiName!!] = TicketFieldWrapper(field, fieldVal1, null, false)
                        }
                    }
                }
            }


        // Apply dependency mapping for picklist and multiselect fields
        for (recordId in patternDataMap.keys) {
            val ticketField = patternDataMap[recordId]?.data as? TicketFieldWrapper
            if(ticketField?.field?.type == "Picklist" || ticketField?.field?.type == "Multiselect") {
                handleDependencyMapping(patternDataMap[recordId]?.data as TicketFieldWrapper, false)
            }
        }

        checkAndApplyLayoutRules()

        if(isTicketEdit) {
            preFillTheExistingTicketValues()
        }
        else {
            preFillValuesFromClient()
        }
    }


    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey) {
            "openPickList", "openMultiPickList", "openLookup"-> {
                // The template name is not stored here; it waits for the confirmation dialog.
                if(fieldClicked != "template") {
                    data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                        fieldClicked?.let { prop ->
                            if(prop == "productId") {
                                currentProductName = it
                            }
                            changeValueOfTicketProp(prop, it, false, false)
                        }

                    }
                }
                // The selected id is kept apart from the display name for template, account and
                // product; a template also asks for confirmation before its fields are
                // overwritten.
                data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                    fieldClicked?.let { prop ->
                        when(prop){
                            "template"->{
                                tempTemplateId = it
                                currentTemplateName = data.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)
                                navHandler?.apply {
                                    startNavigation(
                                        ZPlatformNavigationData.invoke().passOn().add()
                                            .setRequestKey("templateAlert")
                                            .setNavigationKey("asapAlertDialogScreen")
                                            .passData(getBundle("templateAlert"))
                                            .build())
                                }

                            }

                            "accountId" -> {
                                currentAccountId = it
                            }

                            "productId" -> {
                                currentProductId = it
                            }

                        }
                    }
                }

                // Multi-pick results arrive as a list, which changeValueOfTicketProp joins with
                // commas.
                data?.getStringArrayList("selectedValues")?.let {
                    fieldClicked?.let { prop ->
                        changeValueOfTicketProp(prop,it, false, false)
                    }
                }
            }

            "templateAlert" -> {
                data?.let {
                    if(it.getString("alertRes") == "zdp_alert_ok") {
                        tempTemplateId?.let {
                            currentTemplateId = it
                            fetchTemplateAndFillFields(it)
                        }
                        fieldClicked?.let {
                            changeValueOfTicketProp(it, currentTemplateName, false, false)
                        }
                    }
                }
            }


            "navigateToKBArticle" -> {
                val subject = (patternDataMap["subject"]?.data as? TicketFieldWrapper)?.field
                // The subject error is cleared, then shown again only when no text came back and
                // the subject is mandatory.
                enableDisableError("subject", "", true)
                enableDisableError("subject",
                    deskCommonUtil.getString(context,
                        R.string.DeskPortal_Errormsg_custom_filed_empty,
                        subject?.displayLabel
                    ), (data?.getString("changedTxt")?. let{!it.isBlank() } == true) || subject == null || !subject.isMandatory )
                // Returned text replaces the subject; otherwise the returned JSON is the selected
                // article, which getBundle later reads.
                data?.getString("changedTxt")?.let {
                    changePropValAndApplyLR("subject",it,true)
                } ?: run {
                    popupListBinderSelectedArticle = Gson().fromJson(data?.getString("selectedArticle"), object : TypeToken<KBArticle>() {}.type)
                }

            }

            "duplicateTicketFound"-> {
                // Only an OK with a found ticket opens it; every other outcome, including no data,
                // goes on to add the ticket.
                data?.let {
                    if(it.getString("alertRes") == "zdp_alert_ok") {
                            ticketResFromSearch?.let { ticket ->
                                CoroutineScope(Dispatchers.Main).launch {
                                    AddEditCoroutine.openTicket(this@AddEditTicketBinder, ticket)
                                }
                            } ?: run {
                                CoroutineScope(Dispatchers.Main).launch {
                                    AddEditCoroutine.addTicket(this@AddEditTicketBinder)
                                }
                            }
                    }
                    else {
                        CoroutineScope(Dispatchers.Main).launch {
                            AddEditCoroutine.addTicket(this@AddEditTicketBinder)
                        }
                    }
                } ?: run {
                    CoroutineScope(Dispatchers.Main).launch {
                        AddEditCoroutine.addTicket(this@AddEditTicketBinder)
                    }
                }
            }

        }
    }


    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        val tktFieldType = ((patternDataMap[recordId]?.data as? TicketFieldWrapper)?.field?.type)
        // Date and DateTime changes pass fromValueChange false, so the row is re-rendered with the
        // formatted value; text fields are not re-rendered while the user types.
        changePropValAndApplyLR(recordId, changedText, !tktFieldType.equals("Date") && !tktFieldType.equals("DateTime"))
    }

    /**
     * A non-blank description is sent as the web view's content with tags removed. If that
     * extraction fails, the map is sent with the description unchanged, and an empty description
     * skips the web view entirely.
     */
    internal fun checkForDescriptionExtraClass(
        map: HashMap<String, Any?>,
        onSuccess: (Ticket) -> Unit,
        onFail: (ZDPortalException) -> Unit,
        captchaValue: HashMap<String, String>? = null
    ) {
        val description = (patternDataMap["description"]?.data as? TicketFieldWrapper)?.value
        if (!description.isNullOrBlank()) {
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

    /**
     * A "contactId" search matches entries named "contactName". The result is the index of the
     * first match, or -1.
     */
    private fun isAvailableInPreFillTicketFields(
        preFillTicketFields: List<PreFillTicketField>?, fieldName: String
    ): Int {
        val matchingFieldList = preFillTicketFields?.filter {
            it.fieldApiName == if ("contactId".equals(fieldName, true)) {
                "contactName"
            } else {
                fieldName
            }
        }

        return if (matchingFieldList?.isNotEmpty() == true) {
            preFillTicketFields!!.indexOf(matchingFieldList.first())
        } else {
            -1
        }
    }

    /**
     * Runs every layout rule twice over the same results: a reverse pass first, then an apply
     * pass, so the rules that apply decide the final state. evaluateRules returns one result list
     * per condition, flattened in rule and condition order, which resCount follows in both passes.
     * While a pass changes the set of visible rows, the method runs again on a new snapshot; when
     * the set is stable, section headers are updated.
     */
    private fun checkAndApplyLayoutRules() {
        currentVisibleViews.clear()
        currentVisibleViews.putAll(TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(patternDataMap)) // storing last fetched visible views

        var doViewChangedAction = false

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
            checkAndApplyLayoutRules()    // Recursive call
        }

        checkAndShowHideSection()
    }

    /**
     * Switches the row to a disabled pattern key and re-renders it. An editable row is left as it
     * is, so this never turns a disabled row back on.
     */
    private fun checkAndDisableField(
        isEditable: Boolean,
        currentData: ZPlatformContentPatternData
    ) {
        if (!isEditable) {
            currentData.patternKey = when (currentData.patternKey) {
                "Multiselect" -> "DisableChipHolder"
                "Boolean" -> "DisableSwitchHolder"
                else -> "DisableHolder"
            }
            uiHandler?.updateData(currentData)
        }
    }

    /**
     * Called after a value change. Rows changed by code are re-rendered, while rows the user typed
     * into are not. Dependency mapping always runs, and layout rules run unless a rule pass is
     * already resetting values.
     */
    internal fun doLayoutRuleOnPropChange(
        fromValueChange: Boolean,
        viewData: ZPlatformContentPatternData,
        ticketProp: TicketFieldWrapper,
        isFromLayoutRule: Boolean
    ) {
        if (!fromValueChange) {
            uiHandler?.updateData(viewData)
        }
        handleDependencyMapping(ticketProp, isFromLayoutRule)
        if (!isFromLayoutRule) {
            checkAndApplyLayoutRules()
        }
    }

    /**
     * Each fetch below enters the group before its request. The callback objects, built with the
     * group and a variant number, pass results back to this binder.
     */
    private fun fetchAccounts(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getAccounts(null, 1,
            ListResultCollector(this, dispatcherGrp, 0)
        )
    }

    /**
     * Shows the loader and requests an audio captcha in the current language;
     * AudioCaptchaFetchHandler takes over when it arrives.
     */
    private fun fetchAndLoadAudioCaptcha() {
        showHideCaptchaViews(true)

        ZDPortalTicketsAPI.generateAudioCaptcha(AudioCaptchaFetchHandler(this@AddEditTicketBinder),  HashMap<String, String>().apply { put(
            "langCode", deskCommonUtil.getLanguage()!!) })
    }

    /**
     * Requests an image captcha in the current language; the handler calls onFetchesCaptcha once
     * it arrives.
     */
    fun fetchImageCaptcha(onFetchesCaptcha: () -> Unit) {
        ZDPortalTicketsAPI.generateImageCaptcha(ImageCaptchaFetchHandler(this@AddEditTicketBinder, onFetchesCaptcha),  HashMap<String, String>().apply { put(
            "langCode", deskCommonUtil.getLanguage()!!) })
    }

    private fun fetchProducts(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getProducts(
            deptId, null, 1,
            ListResultCollector(this, dispatcherGrp, 1),
            DispatcherLeaveCallback(dispatcherGrp, 7)
        )
    }

    private fun fetchTicketFields(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getTicketFields(
            deptId, layoutId,
            AddEditTicketDataCallback(this, dispatcherGrp, 2),
            DispatcherLeaveCallback(dispatcherGrp, 9)
        )
    }

    private fun fetchTicketForm(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getTicketForm(
            deptId, layoutId,
            AddEditTicketDataCallback(this, dispatcherGrp, 3),
            AddEditTicketDataCallback(this, dispatcherGrp, 4)
        )
    }


    private fun fetchTicketTemplates(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getTemplates(
            deptId, layoutId, 1,
            AddEditTicketDataCallback(this, dispatcherGrp, 5)
        )
    }

    /**
     * The platform reports months from 1 and Calendar counts from 0, so month 3 is stored as index
     * 2 and the date is written as dd-MM-yyyy.
     */
    private fun formatDateFromPlatform(year: Int, month: Int, date: Int): String {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", deskCommonUtil.getLocale())
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = date
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Follows the device's 24-hour setting: hour 14 and minute 5 give "14:05" or "02:05 PM".
     */
    private fun formatTimeFromPlatform(hourOfDay: Int, minute: Int): String {
        var sdf: DateFormat = SimpleDateFormat("hh:mm a")

        if (android.text.format.DateFormat.is24HourFormat(context)) {
            sdf = SimpleDateFormat("HH:mm")
        }

        val date = Date()
        date.hours = hourOfDay
        date.minutes = minute

        return sdf.format(date)
    }

    /**
     * One result per condition, evaluated against propertyMap, in the order of the conditions,
     * which the rule's pattern refers to.
     */
    private fun getConditionResultListForValidationRule(conditionResponseList: ArrayList<ValidationRuleCondition>): ArrayList<Int> {
        val conditionResultList = arrayListOf<Int>()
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


    /**
     * Parses dd-MM-yyyy. A null or unparsable value leaves the calendar at the current time.
     */
    private fun getRawDataForDate(date: String?): Calendar {
        val calendar = Calendar.getInstance()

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


    /**
     * The format follows the device's 24-hour setting, matching formatTimeFromPlatform, so values
     * written there parse back here.
     */
    private fun getRawDataForDateTime(date: String?): Calendar {
        val calendar = Calendar.getInstance()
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

    /**
     * DateTime is checked before Date; every other value is sent in its toString form.
     */
    private fun getValueOfTicketFieldValue(fieldValue: Any, isDateTime: Boolean, isDate: Boolean): String {
        val finalValue = StringBuilder("")

        finalValue.append (
            if (isDateTime) {
                validationUtil.toIsoDateTime(fieldValue.toString())
            } else if (isDate) {
                TicketRuleEvaluator.toIsoDate(fieldValue.toString())
            } else {
                fieldValue.toString()
            }
        )

        return finalValue.toString()
    }



    private fun intHTMLParse() {
        htmlConversionKeys.run {
            put("\"","&quot;")
            put("'","&#39;")
            put("<","&lt;")
            put(">","&gt;")
        }
    }

    /**
     * In edit mode these fields get no row; isAllowedField puts their current ticket values into
     * propertyMap so rules can still read them.
     */
    private var editTicketFields = arrayListOf<String>(
        "subject",
        "description",
        "accountId"
    )

    /**
     * Edit-mode fields above are left off the form. Custom fields are always allowed, and standard
     * fields only when they appear in the list chosen for the signed-in state.
     */
    internal fun isAllowedField(field: TicketField): Boolean {
        if (isTicketEdit && editTicketFields.contains(field.apiName)) {
            val fieldVal = TicketBinderUtil.getInstance(context).getTicketPropValueFromTicketResponse(field.apiName,ticketDetails)
            propertyMap[field.apiName] = TicketFieldWrapper(field, fieldVal,null, false)
            return false
        } else if (field.isCustomField || allowedFields.contains(field.apiName)) {
            return true
        }
        return false
    }

    /**
     * Opens the new ticket's preview and passes on the department and layout flags, so the detail
     * screen can navigate back correctly.
     */
    fun navigateToTicketDetails(res: Ticket) {
        navHandler?.startNavigation(
            ZPlatformNavigationData.Builder().add().passOn()
                .passData(Bundle().apply {
                    putBoolean("isPreview", true)
                    putString("ticketId", res.id)
                    putString("ticketNumber", res.ticketNumber)
                    putString("ticketChannel", res.channel)
                    putBoolean("isDeptFinished", isDeptClosed)
                    putBoolean("isLayoutFinished", isLayoutClosed)
                }).setNavigationKey("ticketDetailPreviewScreen").build()
        )
    }

    private fun preFillValuesFromClient() {
        preFillTicketFieldsList?.let {
            preFillValues(it, false)
        }
    }

    /**
     * The captcha info is stored even when the view is not updated. Updating needs both a URL and
     * an old captcha field; the web view is then reloaded, the previous answer cleared and the row
     * unhidden.
     */
    fun refreshOldCaptcha(captchaInfo: TicketCaptchaInfo?) {
        currentCaptchaInfo = captchaInfo

        if (captchaInfo?.captchaURL == null || oldCaptchaField == null) {
            return
        }

        shouldShowOldCaptcha = true

        oldCaptchaFieldWebViewData?.run {
            setData(null, null, currentCaptchaInfo?.captchaURL)
            uiHandler?.updateListItemUI("oldCaptchaText", this)
        }

        oldCaptchaFieldInputViewData?.run {
            setData("", null, null)
            uiHandler?.updateListItemUI("oldCaptchaText", this)
        }

        oldCaptchaFieldViewData?.run {
            isHide = !shouldShowOldCaptcha
            uiHandler?.updateListItemUI("oldCaptchaText", this)
        }

    }

    /**
     * Captures the captcha view references used later by the refresh, playback and show/hide code.
     * The holders start hidden according to the selected captcha type, and binding "captchaImage"
     * starts loading the image.
     */
    private fun renderCaptcha(item: ZPlatformViewData, ticketProperty: TicketFieldWrapper) {
        when (item.key) {
            "audioCaptchaPlay" -> {
                audioButton = item
                item.setImageData(
                    null, deskCommonUtil.getDrawable(
                        context, com.zoho.desk.asap.common.R.drawable.zdp_ic_play
                    ), null, null
                )
            }

            "imageCaptchaOptionList" -> {
                captchaOptionsView = item
                val imageCaptchaOptionBridge = ImageCaptchaOptionBridge(
                    imageCaptcha, ArticleListCallback(this, 1))
                item.setListDataBridge(imageCaptchaOptionBridge, null)
            }

            "zpeditfieldAudioCaptchaInput" -> {
                newCaptchaFieldInputViewData = item
            }

            "audioSpeedController" -> {
                audioSpeedController = item
                item.setData("${speeds[currentSpeedIndex]}x", null, null)
            }

            "audioCaptchaInputLabel" -> {
                item.setData(
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Ticket_Field_captcha_audio_inputview_desc
                    ), null, null
                )
            }

            "audioCaptchaHolder" -> {
                audioCaptchaHolder = item
                item.isHide = selectedCaptchaType == 0
            }

            "imageCaptchaHolder" -> {
                imageCaptchaHolder = item
                item.isHide = selectedCaptchaType == 1
            }

            "captchaRefreshIcon" -> {
                captchaRefreshView = item
                item.setImageData(
                    null, deskCommonUtil.getDrawable(
                        context, com.zoho.desk.asap.common.R.drawable.ic_tts_retry
                    ), null, null
                )
            }

            "captchaProgressBar" -> {
                captchaProgressBar = item
            }

            "captchaTypeTabBar" -> {
                item.setListDataBridge(null, captchaData)
            }

            "captchaImage" -> {
                captchaImageView = item
                decodeBase64andSetToImageView()
            }

            "loaderHolder" -> {
                captchaLoaderHolder = item
            }

            "imageCaptchaDescription" -> {
                item.setData(
                    deskCommonUtil.getString(
                        context, R.string.DeskPortal_Ticket_Field_captcha_image_description
                    ), null, null
                )
            }

            "captchaGuidance" -> {
                item.setData(
                    deskCommonUtil.getString(
                        context, R.string.DeskPortal_Ticket_Field_captcha_audio_guidance
                    ), null, null
                )
            }


        }
    }


    /**
     * Always sends refresh results to the tickets widget and the list. When closing, it returns to
     * the department screen if that step is still open, finishes the form if the layout step is
     * closed, and otherwise returns to the layout screen.
     */
    fun setResultToBinders(needToClose: Boolean = false) {

        val refreshRequired = Bundle()
        refreshRequired.putBoolean("needRefresh", true)
        navHandler?.setResult("ticketsWidgetRefresh", refreshRequired)
        navHandler?.setResult("addTicketRes", refreshRequired)

        if (needToClose) {
            when {
                !isDeptClosed -> {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Builder().popUpTo("ticketDepartmentScreen")
                            .build()
                    )
                }

                isLayoutClosed -> {
                    setResultAndFinishForm(Bundle())
                }

                else -> {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Builder().popUpTo("ticketLayoutScreen").build()
                    )
                }
            }
        }
    }

    /**
     * Each view shows the row data in its string form.
     */
    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            it.setData("${data.data}", null, null)
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            when (it.key) {
                "zpscreentitle" -> {
                    // A title passed in the arguments takes precedence over the default screen
                    // title.
                    it.setData(
                        submitTicketTitle ?: screenTitle, null, null
                    )
                }

                "zpattachment" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_attachments
                        ), null
                    )
                    it.setImageData(
                        null, deskCommonUtil.getDrawable(
                            context, com.zoho.desk.asap.common.R.drawable.zdp_ic_action_attach
                        ), null, null
                    )
                }

                "zpsend" -> {
                    it.setData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_send
                        ), null, null
                    )

                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_SubmitTicket
                        ), null
                    )
                }
            }
        }
        return items
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String,
        params: HashMap<String, String>?,
    ) {
        super.deleteFromServer(callback, fileId, params)
        ZDPortalTicketsAPI.deleteAttachment(callback, fileId, params)
    }

    override fun needToShowAlert(): Boolean {
        return isDataLoaded
    }

    override fun onBackKeyPressed() {
        triggerAnEvent(
            ZDPEvents.EventName.TICKETS_SUBMIT_TICKET_CANCEL,
            ZDPEvents.EventScreen.TICKET_EDITOR
        )
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        changePropValAndApplyLR(recordId, isChecked.toString(), true)
    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        switchCaptchaType(
            position
        )
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * While loading, both captcha holders are hidden, the loader is shown and the refresh icon is
     * hidden. Otherwise only the selected type's holder is shown; for example audio selected and
     * not loading hides the image holder, shows the audio holder and the refresh icon, and hides
     * the loader. Views are re-rendered only when their state changes.
     */
    fun showHideCaptchaViews(isShowLoader: Boolean = false) {
        if (captchaField != null) {
            val showImage = (isShowLoader || selectedCaptchaType != 0)
            if (showImage != imageCaptchaHolder.isHide) {
                uiHandler?.updateListItemUI("captchaText", imageCaptchaHolder.apply {
                    isHide = showImage
                })
            }
            val showAudio = (isShowLoader || selectedCaptchaType == 0)
            if (showAudio != audioCaptchaHolder.isHide) {
                uiHandler?.updateListItemUI("captchaText", audioCaptchaHolder.apply {
                    isHide = showAudio
                })

            }
            val showLoader = !isShowLoader
            if (showLoader != captchaLoaderHolder.isHide) {
                uiHandler?.updateListItemUI("captchaText", captchaLoaderHolder.apply {
                    isHide = showLoader
                })
                uiHandler?.updateListItemUI("captchaText", captchaRefreshView.apply {
                    isHide = !showLoader
                })
            }
        }
    }


    /**
     * The first switch to audio creates the player and fetches an audio captcha. Later switches
     * only toggle the views and keep the captcha already loaded.
     */
    fun switchCaptchaType(newPosition: Int) {
        selectedCaptchaType = newPosition
        if (newPosition == 1 && !::audioPlayer.isInitialized) {
            audioPlayer = AudioPlayer()
            fetchAndLoadAudioCaptcha()
        } else {
            showHideCaptchaViews()
        }
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: HashMap<String, String>?,
    ) {
        ZDPortalTicketsAPI.uploadAttachment(callback, file, params)
    }

}
