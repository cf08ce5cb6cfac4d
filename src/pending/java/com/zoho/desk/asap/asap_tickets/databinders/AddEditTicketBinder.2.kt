package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import android.util.Patterns
import com.google.gson.JsonObject
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha
import com.zoho.desk.asap.api.response.ASAPImageCaptcha
import com.zoho.desk.asap.api.response.TicketCaptchaInfo
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketValidationUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * patternDataMap, validationUtil and hiddenFieldsToCheckForPreFill must be assigned before
 * checkAndSend runs, or reading them throws UninitializedPropertyAccessException.
 */
class AddEditTicketBinder: ZDPortalEditListBinder(){

    private var currentCaptchaInfo: TicketCaptchaInfo? = null
    private var imageCaptcha: ASAPImageCaptcha? = null
    private var audioCaptcha: ASAPAudioCaptcha? = null
    var isTicketEdit = false
    private var selectedCaptchaType = 0
    var selectedImageCaptchaOption:String = ""
    private var shouldShowOldCaptcha:Boolean = false
    private var currentProductId:String?=null
    lateinit var ticketUtil: TicketsManager
    var currentAccountId:String? = null
    lateinit var deptId: String
    lateinit var layoutId: String
    lateinit var patternDataMap:LinkedHashMap<String, ZPlatformContentPatternData>
    private lateinit var validationUtil: TicketValidationUtil
    lateinit var hiddenFieldsToCheckForPreFill: ArrayList<TicketField>

    /**
     * loops through the fields in list, skips the null elements, validates the values and sends the fields with value to create or update the ticket
     */
    private fun checkAndSend() {
        // Holds only the first invalid field found, so scrolling goes to the topmost error.
        var focusError: TicketFieldWrapper? = null
        var valid = true
        val customJson = JsonObject()
        val customToSend = HashMap<String, String>()
        val json = HashMap<String, Any?>()
        // Department and layout ids are sent only on create. On edit, deptId, layoutId and
        // ticketUtil are never read, so they may stay uninitialised.
        if (!AddEditTicketBinder@this.isTicketEdit) {
            json["departmentId"] = deptId
            json["layoutId"] = layoutId
        }
        for (data in patternDataMap) {
            val contentPatternData = data.value
            if(contentPatternData.data is TicketFieldWrapper){
                val wrapper = contentPatternData.data as TicketFieldWrapper
                // The "template" field and fields without an apiName are never sent.
                if (wrapper != null && wrapper.field?.apiName != null && wrapper.field?.apiName != "template") {
                    // Only wrappers with both isChecked and isVisible false are normalised,
                    // validated and sent; every other wrapper is skipped entirely, including its
                    // mandatory check.
                    if (!wrapper.isChecked && !wrapper.isVisible) {
                        // A null value becomes "" so the later non-null reads (date conversion,
                        // customJson, json) cannot throw.
                        if (wrapper.value == null) {
                            wrapper.value = ""
                        }
                        val ticketFieldObj = wrapper.field
                        // A description longer than maxLength is an error. The loop keeps going so
                        // every invalid field gets its error shown.
                        if ("description" == ticketFieldObj?.apiName && (wrapper.value?.length ?: 0) > (ticketFieldObj!!.maxLength)) {
                            if (focusError == null) {
                                focusError = wrapper
                            }
                            enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_field_invalid, ticketFieldObj?.displayLabel ?: ""), false)
                            valid = false
                        }
                        if (ticketFieldObj != null) {
                            // Normalising runs before the blank and format checks, so "-None-"
                            // counts as blank and Date or DateTime values are converted before
                            // they are format-checked.
                            when (ticketFieldObj.type) {
                                "Picklist", "Multiselect" -> {
                                    if ("-None-" == wrapper.value) {
                                        wrapper.value = ""
                                    }
                                }
                                "Date" -> {
                                    wrapper.value = validationUtil.toIsoDate(wrapper.value!!)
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
                        if (wrapper.field!!.isMandatory || wrapper.isEditable) {
                            // Captcha fields are exempt here because their branches further down
                            // validate them.
                            if (wrapper.value.isNullOrBlank() && !("captchaText" == wrapper.field?.apiName) && !("oldCaptchaText" == wrapper.field?.apiName)) {
                                enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_custom_filed_empty, ticketFieldObj?.displayLabel ?: ""), false)
                                if (focusError == null) {
                                    focusError = wrapper
                                }
                                valid = false
                            }
                        }
                        if (!wrapper.value.isNullOrBlank()) {
                            // Types not listed give null, so their values get no format check.
                            var errorInValue = with (ticketFieldObj?.type) {
                                when (this) {
                                    "Number" -> {
                                        // isDigitsOnly rejects signs and decimal points, so "-5"
                                        // and "1.0" are invalid.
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
                                        // accepting "12", "12.5" and "12.50" but rejecting
                                        // "12.505", "-1" and ".5". With decimalPlaces of 0 or
                                        // less, only digits pass.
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
                                        // Accepts "50", "12.5" and "12.5%", and rejects "%" and
                                        // "-3".
                                        !"^\\d+(\\.\\d+)?(%)?\$".toRegex().matches(wrapper.value?:"")
                                    }
                                    else -> null
                                }
                            }
                            if (errorInValue == true) {
                                if (focusError == null) {
                                    focusError = wrapper
                                }
                                enableDisableError(ticketFieldObj?.apiName?:"", deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_field_invalid, ticketFieldObj?.displayLabel ?: ""), false)
                                valid = false
                            }
                        }
                        // Custom fields go into the nested "cf" object, and standard fields go
                        // into the top-level map.
                        if (wrapper.field!!.isCustomField) {
                            customJson.addProperty(wrapper.field!!.apiName, wrapper.value!!)
                        } else if ("captchaText" == wrapper.field?.apiName) {
                            // 0 is the image captcha, 1 the audio captcha
                            if (selectedCaptchaType == 0 && selectedImageCaptchaOption.isNotEmpty()) {
                                // The image captcha needs a chosen option; if no captcha was
                                // loaded, did is sent as "".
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
                            // A missing digest or an empty value shows the error but leaves valid
                            // unchanged. Otherwise the value is stored under the digest and sent
                            // as captchaDtls.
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

        // These ids are added after the loop, so they replace any form field with the same key.
        if(currentProductId != null){
            json["productId"] = currentProductId!!
        }
        if(currentAccountId != null){
            json["accountId"] = currentAccountId
        }

        // Hidden fields are prefilled only on create, from preFillTicketDataMap keyed by deptId
        // and then layoutId. This runs after the loop, so a prefilled value replaces any
        // same-named value from the form.
        if(!isTicketEdit){
            if (hiddenFieldsToCheckForPreFill.isNotEmpty()) {
                val deptPrefillData = ticketUtil.preFillTicketDataMap[deptId]
                if (deptPrefillData != null && deptPrefillData.containsKey(layoutId)) {
                    val prefillTicketFields = deptPrefillData[layoutId]
                    if (prefillTicketFields!=null) {
                        for (hiddenField in hiddenFieldsToCheckForPreFill) {
                            val hiddenFieldApiName = hiddenField.apiName
                            val preFillTicketFieldIndex = isAvailableInPreFillTicketFields(prefillTicketFields, hiddenFieldApiName)
                            // An index of -1 means the hidden field has no prefill entry and is
                            // left out.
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

        // "cf" is sent only when at least one custom field was added.
        if(customJson.size()>0){
            json["cf"] = customJson
        }

        // focusError is the first invalid field in map order. Its key index in the LinkedHashMap
        // is its list position. When no error was recorded, indexOf(null) gives -1 and nothing
        // scrolls.
        if(patternDataMap.keys.indexOf(focusError?.field?.apiName)!=-1){
            uiHandler?.scrollToPosition(patternDataMap.keys.indexOf(focusError?.field?.apiName),true)
        }

        // Custom validation rules run only after every built-in check passes. The post happens
        // inside the callback, so nothing is sent unless isValidatedSuccessfully is called.
        if (valid) {
            isValidationRuleAppliedNew(patternDataMap,object: CustomValidationCallback{
                override fun isValidatedSuccessfully() {
                    // captchaDtls is attached whenever the old captcha is shown, even if
                    // customToSend is empty.
                    if(shouldShowOldCaptcha){
                        json["captchaDtls"] = customToSend
                    }
                    uiHandler?.doPostOrUpdateAction(json,false)
                }
            })

        }

    }

}
