/*
 * Builds the ordered rows of the add/edit ticket form from the binder's state and hands them to
 * onLoaded, or reports failure through onFail when the binder has no sections. For a new ticket it
 * first checks each pre-fill value against the type of the section field it targets, and stores
 * the accepted values in ticketUtil.fieldListsSecondary, keyed by deptId and then layoutId. It
 * then emits an optional CC chip row, an optional template picklist row, a header row for each
 * section followed by that section's visible editable fields, and a captcha row. Each row goes
 * into patternDataMap, and every row except section headers also goes into propertyMap and
 * fieldIdNameMap.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import android.util.Patterns
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Called as a no-argument function. The binder supplies every input and receives the lookup maps;
 * onLoaded receives the rows in display order and onFail receives a UI state type.
 */
class LoadFieldsAction(
    private val binder: AddEditTicketBinder,
    private val onLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) :
    () -> Unit {

    override fun invoke() {
        // Pre-fill filtering is skipped entirely when an existing ticket is being edited.
        if (!binder.isTicketEdit) {
            binder.apply {
                if (null != preFillTicketFieldsList) {
                    // Keep only the pre-filled values that fit their field's type, stored per department and layout.
                    val validPrefilledList = ArrayList<PreFillTicketField>()
                    // Only fields that appear in sectionsList are considered, so a pre-fill entry
                    // that names no section field is dropped. If sectionsList is null, an empty
                    // list is stored for this department and layout.
                    sectionsList?.forEach { section ->
                        section.fields.forEach { field ->
                            var apiName = field.apiName
                            // A contactId field is matched against a pre-fill entry named
                            // contactName, so callers pre-fill the contact under that name.
                            if (field.apiName.equals("contactId", ignoreCase = true)) {
                                apiName = "contactName"
                            }
                            // find returns the first match, so any later entry with the same
                            // fieldApiName is ignored.
                            val preFillField = preFillTicketFieldsList?.find {
                                apiName == it.fieldApiName
                            }
                            if (preFillField != null) {
                                val preFillFieldValue = preFillField.fieldValue
                                val type = field.type
                                val allowedValues = field.allowedValues
                                // Lookup fields are never kept, whatever their value; only a log
                                // message is written.
                                if ("lookup".equals(type, ignoreCase = true)) {
                                    ZohoDeskPortalSDK.Logger.checkAndLogMessage("${field.apiName} field is $type and cannot be pre filled.")
                                } else {
                                    // Each branch evaluates to null when the value is accepted, or
                                    // when it is dropped only for length, and to an error text
                                    // otherwise. That text is logged after the when. Type names
                                    // are compared without regard to case.
                                    val errorMsg = when {
                                        "date".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                // SimpleDateFormat is lenient by default and
                                                // parse(String) reads only a leading match. Values
                                                // that roll over, or that have trailing text, are
                                                // therefore accepted, and only text whose start
                                                // cannot be parsed is rejected.
                                                val dateFormat = "dd-MM-yyyy"
                                                val simpleDateFormat = SimpleDateFormat(dateFormat)
                                                try {
                                                    simpleDateFormat.parse(preFillFieldValue)
                                                    validPrefilledList.add(preFillField)
                                                    null
                                                } catch (e: ParseException) {
                                                    "${field.apiName} field is Date. The given value is invalid date format."
                                                }
                                            } else {
                                                "${field.apiName} field is Date. The given value is invalid date format."
                                            }
                                        }
                                        "datetime".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                // The layout is day-month-year, a space, hour and
                                                // minute, then an am/pm marker. The parse only
                                                // checks that the text fits this layout, and the
                                                // same lenient rules apply.
                                                val dateTimeFormat =
                                                    "dd-MM-yyyy" + " " + "HH:mm a"
                                                val simpleDateFormat = SimpleDateFormat(
                                                    dateTimeFormat
                                                )
                                                try {
                                                    simpleDateFormat.parse(preFillFieldValue)
                                                    validPrefilledList.add(preFillField)
                                                    null
                                                } catch (e: ParseException) {
                                                    "${field.apiName} field is Date time. The given value is invalid date time format."
                                                }
                                            } else {
                                                "${field.apiName} field is Date time. The given value is invalid date time format."
                                            }
                                        }
                                        "multiselect".equals(type, ignoreCase = true) -> {
                                            // containsAll compares with equals, so each list item
                                            // must exactly match an allowed value, including case
                                            // and element type. An empty list passes.
                                            if (preFillFieldValue is List<*>) {
                                                if (allowedValues.containsAll(preFillFieldValue)) {
                                                    validPrefilledList.add(preFillField)
                                                    null
                                                } else {
                                                    "${field.apiName} field is Multi select. The given value contains not allowed values."
                                                }
                                            } else {
                                                "${field.apiName} field is Multi select. And the value should be List of allowed values. The given value is invalid."
                                            }
                                        }
                                        "picklist".equals(type, ignoreCase = true) -> {
                                            // The string must equal an allowed value exactly; a
                                            // difference in case is rejected.
                                            if (preFillFieldValue is String) {
                                                if (allowedValues.contains(preFillFieldValue)) {
                                                    validPrefilledList.add(preFillField)
                                                    null
                                                } else {
                                                    "${field.apiName} fields is PickList. The given value is not present in allowed values."
                                                }
                                            } else {
                                                "${field.apiName} field is PickList. The given value is invalid."
                                            }
                                        }
                                        "boolean".equals(type, ignoreCase = true) -> {
                                            // Only an actual Boolean is accepted; the string
                                            // "true" is rejected with a log message.
                                            if (preFillFieldValue is Boolean) {
                                                validPrefilledList.add(preFillField)
                                                null
                                            } else {
                                                "${field.apiName} field is Boolean. The given value is invalid."
                                            }
                                        }
                                        "email".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                if (Patterns.EMAIL_ADDRESS.matcher(
                                                        preFillFieldValue
                                                    ).matches()
                                                ) {
                                                    // A value that has a valid format but fails
                                                    // isValidLength is dropped without a log message,
                                                    // because this branch still yields null. The email,
                                                    // phone, currency, decimal, percent, url, number and
                                                    // text branches all work this way.
                                                    if (TicketsManager.isValidLength(
                                                            field,
                                                            preFillFieldValue
                                                        )
                                                    ) {
                                                        validPrefilledList.add(preFillField)
                                                    }
                                                    null
                                                } else {
                                                    "${field.apiName} field is Email. The given value is invalid."
                                                }
                                            } else {
                                                "${field.apiName} field is Email. The given value is invalid."
                                            }
                                        }
                                        "phone".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                // Patterns.PHONE is the Android platform matcher;
                                                // matches() requires the whole string to fit it, not
                                                // just part of it.
                                                if (Patterns.PHONE.matcher(
                                                        preFillFieldValue
                                                    ).matches()
                                                ) {
                                                    if (TicketsManager.isValidLength(
                                                            field,
                                                            preFillFieldValue
                                                        )
                                                    ) {
                                                        validPrefilledList.add(preFillField)
                                                    }
                                                    null
                                                } else {
                                                    "${field.apiName} field is Phone. The given value is invalid."
                                                }
                                            } else {
                                                "${field.apiName} field is Phone. The given value is invalid."
                                            }
                                        }
                                        "currency".equals(
                                            type,
                                            ignoreCase = true
                                        ) || "decimal".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                field.maxLength
                                                // The regex is built from decimalPlaces. With
                                                // decimalPlaces 2 it becomes ^\d+(\.\d{1,2})?$, so
                                                // "12" and "12.5" pass while "12.345", "-1", ".5"
                                                // and "1,000" fail.
                                                if (preFillFieldValue.matches(("^\\d+(\\.\\d{1," + field.decimalPlaces + "})?$").toRegex())) {
                                                    if (TicketsManager.isValidLength(
                                                            field,
                                                            preFillFieldValue
                                                        )
                                                    ) {
                                                        validPrefilledList.add(preFillField)
                                                    }
                                                    null
                                                } else {
                                                    "${field.apiName} field is $type. The given value is invalid."
                                                }
                                            } else {
                                                "${field.apiName} field is $type. The given value is invalid."
                                            }
                                        }
                                        "percent".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                // An optional fraction and an optional trailing
                                                // percent sign are allowed: "45" and "45.5%" pass,
                                                // while "%45", "-3" and "45 %" fail. There is no
                                                // upper bound on the number.
                                                if (preFillFieldValue.matches("^\\d+(\\.\\d+)?(%)?$".toRegex())) {
                                                    if (TicketsManager.isValidLength(
                                                            field,
                                                            preFillFieldValue
                                                        )
                                                    ) {
                                                        validPrefilledList.add(preFillField)
                                                    }
                                                    null
                                                } else {
                                                    "${field.apiName} field is $type. The given value is invalid."
                                                }
                                            } else {
                                                "${field.apiName} field is $type. The given value is invalid."
                                            }
                                        }
                                        "url".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                // Patterns.WEB_URL must match the whole string;
                                                // whether a scheme is needed is up to that platform
                                                // pattern.
                                                if (Patterns.WEB_URL.matcher(
                                                        preFillFieldValue
                                                    ).matches()
                                                ) {
                                                    if (TicketsManager.isValidLength(
                                                            field,
                                                            preFillFieldValue
                                                        )
                                                    ) {
                                                        validPrefilledList.add(preFillField)
                                                    }
                                                    null
                                                } else {
                                                    "${field.apiName} field is URL. The given value is invalid."
                                                }
                                            } else {
                                                "${field.apiName} field is URL. The given value is invalid."
                                            }
                                        }
                                        "number".equals(type, ignoreCase = true) -> {
                                            if (preFillFieldValue is String) {
                                                // TextUtils.isDigitsOnly returns true for an empty
                                                // string, so "" reaches the length check. Signs and
                                                // decimal points fail, so "-5" and "5.0" are
                                                // rejected.
                                                if (TextUtils.isDigitsOnly(
                                                        preFillFieldValue
                                                    )
                                                ) {
                                                    if (TicketsManager.isValidLength(
                                                            field,
                                                            preFillFieldValue
                                                        )
                                                    ) {
                                                        validPrefilledList.add(preFillField)
                                                    }
                                                    null
                                                } else {
                                                    "${field.apiName} field is Number. The given value is invalid."
                                                }
                                            } else {
                                                "${field.apiName} field is Number. The given value is invalid."
                                            }
                                        }
                                        "text".equals(
                                            type,
                                            ignoreCase = true
                                        ) || "textarea".equals(type, ignoreCase = true) -> {
                                            // Text and textarea values are checked only for type
                                            // and length.
                                            if (preFillFieldValue is String) {
                                                if (TicketsManager.isValidLength(
                                                        field,
                                                        preFillFieldValue
                                                    )
                                                ) {
                                                    validPrefilledList.add(preFillField)
                                                }
                                                null
                                            } else {
                                                "${field.apiName} field is $type. The given value is invalid."
                                            }
                                        }
                                        else -> {
                                            // Any field type not listed above is accepted with no
                                            // check on its value.
                                            validPrefilledList.add(preFillField)
                                            null
                                        }
                                    }
                                    // Only rejected values reach the log; accepted values and
                                    // values dropped for length do not.
                                    errorMsg?.let {
                                        ZohoDeskPortalSDK.Logger.checkAndLogMessage(errorMsg)
                                    }
                                }
                            }
                        }
                    }
                    // The filtered list replaces any earlier list for this deptId and layoutId,
                    // while other layouts already stored under the same department are kept. If
                    // the department has no map yet, a new one is created and stored.
                    val fieldListsByDept = ticketUtil.fieldListsSecondary
                    val hash =
                        fieldListsByDept[deptId] ?: HashMap<String, List<PreFillTicketField>>()
                    hash.put(layoutId, validPrefilledList)
                    fieldListsByDept.put(deptId, hash)
                }
            }
        }

        binder.apply {

            // Rows are shown in the order they are added to this list: CC, template, then the
            // sections, then captcha.
            val contentPatterns = ArrayList<ZPlatformContentPatternData>()

            // When present, the CC row comes first. Its tooltip is updated before it is wrapped,
            // and the row uses the fixed ChipForEmail pattern instead of the field's type.
            ccField?.let { field ->
                TicketBinderUtil.getInstance(context).updateTooltipForCC(field)
                val wrapper = TicketFieldWrapper(field, null, null, false)
                propertyMap[field.apiName] = wrapper
                fieldIdNameMap[field.id] = field.apiName
                val ccData = ZPlatformContentPatternData(
                    field.apiName,
                    wrapper,
                    "ChipForEmail"
                )
                patternDataMap[field.apiName] = ccData
                contentPatterns.add(ccData)
            }
            // A synthetic picklist field with apiName and id "template" is added only when at
            // least one template exists. Its label comes from the string resource, so it is
            // registered in the maps like a real field.
            if (currentTemplatesList.size > 0) {
                val tempField = TicketField().apply {
                    apiName = "template"
                    id = "template"
                    displayLabel =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Label_ticket_template)
                    type = "Picklist"
                }
                val wrapper = TicketFieldWrapper(tempField, null, null, false)
                val tempData = ZPlatformContentPatternData(
                    tempField.apiName,
                    wrapper,
                    "Picklist"
                )
                propertyMap[tempField.apiName] = wrapper
                fieldIdNameMap[tempField.id] = tempField.apiName
                patternDataMap[tempField.apiName] = tempData
                contentPatterns.add(tempData)
            }

            // A null sectionsList is the failure case. No rows are delivered and onFail runs
            // instead, even if CC or template rows were already built above.
            sectionsList?.let { sections ->
                sections.forEach { section ->
                    val seHolderData = ZPlatformContentPatternData(
                        section.sectionName,
                        TicketFieldWrapper(null, null, section.sectionName, true),
                        "SectionHolder"
                    )
                    // Headers are keyed by section name in patternDataMap only. Two sections with
                    // the same name overwrite each other's map entry, but both header rows are
                    // still emitted.
                    patternDataMap[section.sectionName] = seHolderData
                    contentPatterns.add(seHolderData)
                    section.fields.forEach { field ->
                        tanslationUtil.setFieldDisplayLabel(field)
                        if (field != null && null != field.id) {
                            // A captchaText field inside a section is skipped here; the captcha
                            // row is added separately after all sections.
                            if (("captchaText" != field.apiName) && field.id != null) {
                                // A field is allowed when it is contactId and the user is not
                                // signed in, or when it has a non-empty apiName that
                                // isAllowedField accepts.
                                val isAllowed =
                                    (!prefUtil.isUserSignedIn() && "contactId".equals(
                                        field.apiName,
                                        ignoreCase = true
                                    )) || (!TextUtils.isEmpty(field.apiName) && isAllowedField(field))
                                val isHidden = isHiddenField(field)
                                // Hidden allowed fields get no row but are collected in
                                // hiddenFieldsToCheckForPreFill.
                                if (isHidden && isAllowed) {
                                    hiddenFieldsToCheckForPreFill.add(field)
                                }
                                // A row is emitted only when the field is allowed, or is accountId
                                // with at least one account listed, and is also neither read-only
                                // nor hidden.
                                if ((isAllowed || (field.apiName == "accountId" && accountsList.isNotEmpty())) && !field.isReadOnly && !isHidden) {
                                    // The email field is made mandatory, subject is given the type
                                    // Subject and contactId the type Text. The type set here
                                    // becomes the row's pattern name below.
                                    if ("email".equals(field.apiName, ignoreCase = true)) {
                                        field.isMandatory = true
                                    } else if ("subject" == field.apiName) {
                                        field.type = "Subject"
                                    } else if ("contactId".equals(field.apiName, ignoreCase = true)) {
                                        field.type = "Text"
                                    }
                                    // The row starts with the field's default value, which only
                                    // the accountId branch below may replace.
                                    val fieldWrapper = TicketFieldWrapper(
                                        field,
                                        field.defaultValue,
                                        section.sectionName,
                                        false
                                    )

                                    if ("accountId" == field.apiName) {
                                        // Uses the first account whose mappingType is PRIMARY: it
                                        // becomes binder.currentAccountId and its name is shown.
                                        // With no primary account the default value stays and
                                        // currentAccountId is not touched.
                                        accountsList.filter {
                                            "PRIMARY" == it.mappingType
                                        }.takeIf { it.isNotEmpty() }?.apply {
                                            this[0]?.also { account ->
                                                binder.currentAccountId = account.id
                                                fieldWrapper.value = account.accountName
                                            }
                                        }
                                    }
                                    fieldIdNameMap[field.id] = field.apiName

                                    // Dependency ids are filled for this wrapper before the row is
                                    // created and registered.
                                    binder.checkAndFillDependencyFieldIds(fieldWrapper)
                                    val fieldData = ZPlatformContentPatternData(
                                        field.apiName,
                                        fieldWrapper,
                                        field.type,
                                        section.sectionName
                                    )
                                    propertyMap[field.apiName] = fieldWrapper
                                    patternDataMap[field.apiName] = fieldData
                                    contentPatterns.add(fieldData)
                                }
                            }
                        }
                    }
                }

                // A captchaField takes precedence. This let block ends with contentPatterns.add,
                // which returns true, so the oldCaptchaField branch runs only when captchaField is
                // null. Both branches overwrite the field's apiName and id in place before
                // registering it.
                captchaField?.let {
                    it.apiName = "captchaText"
                    it.id = "captchaText"
                    val captchaWrapper = TicketFieldWrapper(captchaField, null, null, false)
                    val captchaData =
                        ZPlatformContentPatternData("captchaText", captchaWrapper, it.type)
                    propertyMap[it.apiName] = captchaWrapper
                    fieldIdNameMap[it.id] = it.apiName
                    patternDataMap[it.apiName] = captchaData
                    contentPatterns.add(captchaData)
                }
                    ?: oldCaptchaField?.let {
                        it.apiName = "oldCaptchaText"
                        it.id = "oldCaptchaText"
                        val captchaWrapper = TicketFieldWrapper(oldCaptchaField, null, null, false)
                        // The old captcha row uses the fixed OldCaptcha pattern instead of the
                        // field's own type.
                        val captchaData = ZPlatformContentPatternData(
                            "oldCaptchaText",
                            captchaWrapper,
                            "OldCaptcha"
                        )
                        propertyMap[it.apiName] = captchaWrapper
                        fieldIdNameMap[it.id] = it.apiName
                        patternDataMap[it.apiName] = captchaData
                        contentPatterns.add(captchaData)
                }

                // isDataLoaded is set before onLoaded runs, so code triggered by the callback
                // already sees it as true.
                isDataLoaded = true
                onLoaded.invoke(contentPatterns)
            } ?: kotlin.run {
                // The binder's stored exception is passed to invokeOnFail and then cleared, so a
                // later run does not pass the same exception again.
                ZDPCommonUtil.getInstance(binder.context).invokeOnFail(onFail, binder.exception, false)
                binder.exception = null
            }
        }
    }
}
