package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import com.google.gson.JsonObject
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.answerbot.chat.SwitchingLambda
import com.zoho.messaging.TemplateResultLambda
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.localdata.SessionHelper
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.localdata.CallbackDispatcher
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.gc.chat.database.MultiCallbackHandler

class AddEditTicketBinder : ZDPortalEditListBinder {

    private var ticketDetails: Ticket? = null

    lateinit var ticketUtil: TicketsManager
    lateinit var deptId: String
    lateinit var layoutId: String

    private lateinit var apiRepository: TicketsRepository

    lateinit var tanslationUtil: TicketFieldLocalizer

    lateinit var patternDataMap: LinkedHashMap<String, ZPlatformContentPatternData>

    var preFillTicketFieldsList: List<PreFillTicketField>? = null

    var captchaField: TicketField? = null
    var oldCaptchaField: TicketField? = null


    private var currentProductId: String? = null

    var isTicketEdit: Boolean = false


    /**
     * Each read-only entry opens a section. The section is shown only if every later entry up to
     * the next read-only one is checked or visible. An entry whose data is not a
     * TicketFieldWrapper also keeps it hidden. This method only ever shows items and never hides
     * them.
     */
    private fun checkAndShowHideSection() {
        var isShowApiName = true
        var isShowSection: ZPlatformContentPatternData? = null

        val list = patternDataMap.entries.toList()
        list.iterator().withIndex().forEach { (index, it) ->

            val pattern = it.value
            // When a captcha field, current or old, is present, the last map entry is skipped, so
            // it never affects whether a section is shown.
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

        // The last section has no later read-only entry to close it, so it is settled here.
        if (isShowApiName  && isShowSection != null) {
            uiHandler?.updateListItemVisibility(isShowSection!!, true)
        }

    }


    /**
     * Returns true only when the search is started, with the loader on. The result then arrives
     * through TicketSearchCallback. A value of "-None-" or any other field returns false at once.
     */
    private fun checkForTNAppDuplicateTicket(
        newValue: String?,
        fieldApiName: String?,
        isFromValueChange: Boolean,
        currentData: ZPlatformContentPatternData,
        currentProperty: TicketFieldWrapper?,
        isFromLayoutRule: Boolean
    ): Boolean {
        if (prefUtil.orgId == 60006847101 && fieldApiName == "cf_grievance_sub_type_tunai_kurai_vakaipatu" && newValue != "-None-") {
            uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, true)
            val searchTicketsParam =
                hashMapOf<String, Any>(
                    "status" to "\${OPEN}",
                    "customField1" to "$fieldApiName:$newValue"
                )
            if (!prefUtil.departmentId.isNullOrEmpty()) {
                searchTicketsParam["departmentId"] = prefUtil.departmentId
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
     * Returns true only when the alert is opened. The loader is hidden and isdataloading is reset
     * first because the flow stops at the dialog. A missing field in patternDataMap reads as null
     * and yields false.
     */
    private fun checkForTNAppRevDept(hashMap: HashMap<String, Any?>): Boolean {
        if (prefUtil.orgId == 60006847101) {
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
     * When editing, the value comes from the loaded ticket. Otherwise it comes from the prefill
     * entry, then the field default, then "". A list prefill is rendered with toString, so ["A",
     * "B"] becomes "[A, B]". A null property leaves the field unchanged.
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
                // A position other than -1 means the list holds the entry, so the !! assumes it is
                // non-null here.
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
                "DateTime" -> ticketPropValue = ticketUtil.parseServerDateTime(context, ticketPropValue)
                "Picklist", "Multiselect" -> property.value?.let { ticketPropValue = it }
            }
            if (ticketProp.type == "DateTime") {
                ticketPropValue =
                    ticketUtil.parseServerDateTime(context, ticketPropValue.toString())
            }
        }
        // The value is applied before editability, so the disable state applies to the updated
        // field.
        changeValueOfTicketProp(ticketP, ticketPropValue, false, isFromLayoutRule)
        patternDataMap[ticketP]?.let { checkAndDisableField(isEditable, currentData = it) }

    }

    /**
     * Returns true only for a field that is neither visible nor checked, after passing false for
     * its error.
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

    private fun fetchValidationRulesList(dispatcherGroup: ASAPDispatcherGroup) {
        // The group is entered before either path, so it waits for this fetch whether the rules
        // come from the cache, synchronously, or from the network.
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
            MultiCallbackHandler(apiRepository, layoutId, deptId, onRulesFetched),
            params
        )
    }

    private fun fetchLayoutRulesList(dispatcherGroup: ASAPDispatcherGroup) {
        // Entered before the cache check for the same reason as the validation rules.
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
            PortalResponseHandler(apiRepository, layoutId, deptId, onRulesFetched),
            params
        )
    }

    private fun fetchTemplateAndFillFields(templateId: String) {
        // The loader is shown before the request, and the outcome is handled by the fetched or
        // failed lambda.
        showLoader()
        val onTemplateFetched = TemplateResultLambda(16, this, templateId)
        val onTemplateFailed = BinderActionLambda(this, 3)
        ZDPortalTicketsAPI.getTemplateDetails(
            CallbackDispatcher(apiRepository, onTemplateFetched, onTemplateFailed, 25),
            templateId,
            null
        )
    }

    private fun fetchTicketFieldsTranslation(dispatcherGroup: ASAPDispatcherGroup){
        // Entered before the loaded-language check, because that path completes synchronously.
        dispatcherGroup.enter()
        val onTranslationDone = SwitchingLambda(dispatcherGroup, 7)
        val languageCode = tanslationUtil.getLanguageCode()
        // Translations of a language are requested only once
        if (tanslationUtil.translationLoadedMap[tanslationUtil.getLanguageCode()] == true) {
            onTranslationDone.invoke()
        } else {
            val params = hashMapOf<String, Any>("languageCode" to languageCode)
            ZDPortalTicketsAPI.getTicketFieldsTranslatedValues(
                SessionHelper(onTranslationDone, tanslationUtil, languageCode),
                params
            )
        }
    }


    /**
     * Returns null when no ticket is loaded. Reading productId also stores it in currentProductId
     * as a side effect.
     */
    private fun getFieldVal(currentProperty: TicketFieldWrapper?, apiName: String?): String? {
        var value: String?
        val ticketProp = currentProperty?.field
        if (currentProperty != null && ticketProp != null && ticketProp.isCustomField) {
            val customFields = ticketDetails?.customFields
            value = if (ticketDetails != null && customFields != null) customFields[ticketProp.apiName] else null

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
        // Only String values are reformatted, and other types pass through unchanged.
        if ("Date" == type) {
            if (value is String) {
                value = ticketUtil.formatDateOnly(value.toString())
            }
        } else if ("DateTime" == type) {
            if (value is String) value =
                ticketUtil.parseServerDateTime(context, value)
        }
        return value
    }

    /**
     * Flattens the object recursively into resultArr, so nested keys are added alongside the
     * parent key. The same key can therefore appear more than once. jsonObject must be non-null.
     */
    fun getPreFillTicketFiledsListForTemplate(
        jsonObject: JsonObject?,
        resultArr: ArrayList<PreFillTicketField>
    ): ArrayList<PreFillTicketField> {
        for (key in jsonObject!!.keySet()) {
            val je = jsonObject.get(key)
            var value: Any? = null
            try {
                // A nested object is kept as the value unless q() succeeds. Failures in either
                // step are ignored.
                val childObject = je.asJsonObject
                value = childObject
                try {
                    getPreFillTicketFiledsListForTemplate(childObject, resultArr)
                }catch (_:Exception){}
            }catch (_:Exception){}
            try {
                value = je.q()
            }catch (_:Exception){}
            // These keys are never prefilled, matched case-insensitively, and each added field is
            // editable.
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
}
