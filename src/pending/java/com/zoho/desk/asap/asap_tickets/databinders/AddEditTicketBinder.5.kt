package com.zoho.desk.asap.asap_tickets.databinders

import M8.H_2
import M8.K_2
import M8.X_2
import android.text.TextUtils
import com.zoho.desk.asap.api.response.TicketCaptchaInfo
import com.zoho.desk.asap.api.response.ValidationRuleAction
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class AddEditTicketBinder : ZDPortalEditListBinder() {

    private var multiSelectValuesBridge: HashMap<String, TagChipListBinder> = HashMap()
    var deptId: String? = null
    var chipListBinder: SecondaryContactsChipBinder? = null
    lateinit var tanslationUtil: TicketFieldLocalizer
    private lateinit var descWebViewHandler: ZDPortalWebViewBinder

    private fun validateAndEnableError(
        ticketFieldContentData: ZPlatformContentPatternData?,
        finalResult: Boolean,
        action: ValidationRuleAction?
    ): HashMap<String, Boolean> {
        val dataMap = HashMap<String, Boolean>()
        // Returns a map whose "validationFailed" key is always set; a missing action or a missing
        // field counts as not failed.
        action ?: run {
            dataMap["validationFailed"] = false
            return dataMap
        }
        val ticketProperty = ticketFieldContentData?.data as? TicketFieldWrapper
        val field = ticketProperty?.field ?: run {
            dataMap["validationFailed"] = false
            return dataMap
        }
        // Called for every field that has an action, before the result is checked, whether or not
        // validation fails.
        field.apiName?.let { enableDisableError(it, null, true) }
        dataMap["validationFailed"] = finalResult
        if (finalResult) {
            // "errorEnabled" is present only when validation failed, so readers must treat a
            // missing key as not enabled.
            dataMap["errorEnabled"] = checkVisibilityAndEnableError(ticketProperty, action.alert)
        }
        return dataMap
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val field = (data.data as? TicketFieldWrapper)?.field
        val displayName = (data.data as? TicketFieldWrapper)?.displayName
        // A max length of zero or less is passed on as null rather than as a limit.
        val maxLen = field?.getMaxLength()?.takeIf { it > 0 }
        for (item in items) {
            // Captcha fields are rendered separately; for the "OldCaptcha" pattern the view data
            // are kept so the captcha can be updated or shown later without a rebind.
            if (field?.type == "Captcha") {
                renderCaptcha(item, data.data as? TicketFieldWrapper)
            } else {
               if (data.patternKey == "OldCaptcha") {
                   when(item.key) {
                       "zpcaptcheditfield" -> {
                           oldCaptchaFieldInputViewData = item
                       }

                       "captchaInstructionLabel" -> {
                           item.setData(
                               getDeskCommonUtil().getString(
                                   getContext(), R.string.DeskPortal_Ticket_Field_captchaText
                               )
                           )
                       }

                       "captchaFieldWebView" -> {
                           // The URL is set only once captcha info has loaded, but the view data
                           // are stored either way.
                           if (currentCaptchaInfo != null && currentCaptchaInfo?.captchaURL != null) {
                               item.setData(null, null, currentCaptchaInfo?.captchaURL)
                           }
                           oldCaptchaFieldWebViewData = item
                       }
                       "OldCaptcha" -> {
                           oldCaptchaFieldViewData = item
                           item.setHide(!shouldShowOldCaptcha)
                       }
                   }
               }
            }
            // Runs for every item, including captcha items handled above.
            TicketBinderUtil.getInstance(context).renderTicketField(item, data.data as? TicketFieldWrapper)
            when (item.key) {
                "zpsection" -> {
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
                    item.setMaxCharacter(maxLen)

                    when (data.patternKey) {
                        "Picklist" -> {
                            // Uses the stored translation of the picklist value, else the raw value
                            item.setData(if (field?.isNested == true) tanslationUtil.getTranslatedFieldValue(field.apiName, (data.data as? TicketFieldWrapper)?.value) else (tanslationUtil.database.ticketFieldTranslationDao().getTicketFieldTranslationValue(field?.apiName, (data.data as? TicketFieldWrapper)?.value, tanslationUtil.getLocale())?.translatedValue ?: (data.data as? TicketFieldWrapper)?.value))
                        }
                        "Multiselect", "DisableChipHolder" -> {
                            // One chip binder per uniqueId is created once and reused on later
                            // binds, so chip state is kept across re-renders.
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
                                    // The tag list is cleared and refilled in place rather than
                                    // replaced, so the binder keeps the same list instance.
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
                            // The switch is on when either the value or the field default is
                            // "true" (case-insensitive), so a value of "false" with a default of
                            // "true" still shows on.
                            item.setData(
                                null,
                                null,
                                (data.data as? TicketFieldWrapper)?.value?.toBoolean() == true
                                        || field?.defaultValue?.toBoolean() == true
                            )
                        }
                        "Date" -> {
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
                    // A new related-articles binder is made on each bind with the current deptId,
                    // so deptId must be set before binding.
                    if (field?.apiName == "subject" && zdpCommonUtil.isKBAvailable()) {
                        item.setListDataBridge(
                            KbRelatedArticlesBinder(
                                context,
                                null,
                                deptId
                            )
                        )
                    }
                    // The field name is matched ignoring case; a null or empty value loads an
                    // empty string into the web view.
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
                        getDeskCommonUtil().getString(
                            getContext(), R.string.DeskPortal_Ticket_Label_ccs
                        )
                    )
                }

                "zpmandatorylabel" -> {
                    item.setBasicAccessibilityData(
                        getDeskCommonUtil().getString(
                            getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Mandatory
                        )
                    )
                    // The mandatory marker is hidden only when the field is both not mandatory and
                    // not editable.
                    item.setHide(field?.isMandatory == false && (data.data as? TicketFieldWrapper)?.isEditable == false)
                    item.setData(
                        getDeskCommonUtil().getString(
                            getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_madatory
                        )
                    )
                }

                "zpwarning" -> {
                    // Error views are keyed by apiName so validation can find the view for a
                    // field.
                    if (field != null) errorViewMap[field.apiName] = item
                }

                "zpediticon" -> {
                    item.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    when (field?.type) {
                        "Date", "DateTime" -> {
                            item.setImageData(
                                null, getDeskCommonUtil().getDrawable(
                                    getContext(), R.drawable.zdp_ic_date_field
                                ), null, null
                            )
                        }

                        "Picklist", "Multiselect", "LookUp" -> {
                            item.setImageData(
                                null, getDeskCommonUtil().getDrawable(
                                    getContext(),
                                    com.zoho.desk.asap.common.R.drawable.zdp_ic_down_arrow
                                ), null, null
                            )
                        }
                    }
                    // No edit icon is shown for the disabled patterns.
                    item.setHide(data.patternKey == "DisableHolder" || data.patternKey == "DisableChipHolder")
                }

                "warningHolder" -> {
                    // apiName must be non-null here, or this throws.
                    if (field != null) errorViewHolderMap[field.apiName!!] = item
                }
            }
        }
        return items
    }

    private val multiselectOnValuesChange : (data: String, value: List<String>?) -> Unit = { uuid, tags ->
        if (tags.isNullOrEmpty()) {
            // Removing every tag stores null, not an empty string.
            viewData?.firstOrNull { it.uniqueId == uuid }?.let { zPlatformContentPatternData ->
                (zPlatformContentPatternData.data as TicketFieldWrapper?)?.value  = null
            }
        }
        else {
            // The list is copied before sorting so the caller's list is not changed; sorting makes
            // the stored value independent of pick order, e.g. ["b", "a"] is stored as "a,b".
            val clonedList = ArrayList(tags)

            clonedList.sort()
            (viewData?.firstOrNull { it.uniqueId == uuid }?.data as? TicketFieldWrapper)?.value = clonedList.joinToString(",")
        }
        reRenderItem(uuid)
    }


    private var currentCaptchaInfo: TicketCaptchaInfo? = null
    private var oldCaptchaFieldViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldWebViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldInputViewData : ZPlatformViewData? = null
    private var shouldShowOldCaptcha : Boolean = false

    fun decodeBase64andSetToImageView() {
        K_2.n(
            H_2.a(X_2.c), null, null,
            AddEditTicketCoroutine(this, null, 2), 3
        )
    }

}
