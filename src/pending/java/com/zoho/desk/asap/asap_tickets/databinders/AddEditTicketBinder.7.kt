package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.AudioPlayer
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketRuleEvaluator
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap

// This file shows part 7 of 9 of the AddEditTicketBinder class: its setup on initialize,
// the back and focus handlers, list rendering, result handling and text change handling.
// Members declared in other parts that this part uses:
//   fun changePropValAndApplyLR(recordId: String, changedText: String?, fromValueChange: Boolean)
//   fun changeValueOfTicketProp(key: String, valueToSet: Any?, fromValueChange: Boolean, isFromLayoutRule: Boolean)
//   private fun fetchTemplateAndFillFields(templateId: String)
//   private fun handleDependencyMapping(ticketProperty: TicketFieldWrapper, isFromLayoutRule: Boolean)
//   private fun isAvailableInPreFillTicketFields(fieldApiName: String): Int
//   private fun preFillTheExistingTicketValues()
//   fun getBundle(actionKey: String): Bundle
//   private fun checkAndApplyLayoutRules()
//   private fun getValueOfTicketFieldValue(fieldValue: Any, isDateTime: Boolean, isDate: Boolean): String
//   private fun intHTMLParse()
//   private fun preFillValuesFromClient()
class AddEditTicketBinder: ZDPortalEditListBinder() {

    internal var hiddenFieldsToCheckForPreFill = arrayListOf<TicketField>()

    internal var preFillTicketFieldsList: List<PreFillTicketField>? = null

    internal var isTicketEdit = false
    private var isFromOrientationChange = false
    internal var ticketResFromSearch: Ticket? = null
    private var isDeptClosed: Boolean = false
    private var isLayoutClosed: Boolean = false

    internal var deptId: String? = null
    internal var layoutId: String? = null
    private var tempTemplateId: String? = null
    private var currentTemplateId: String? = null
    private var currentTemplateName: String? = null
    private var currentAccountId: String? = null
    private var currentProductId: String? = null
    private var currentProductName: String? = null
    private var fieldClicked: String? = null
    private var popupListBinderSelectedArticle: KBArticle? = null

    private var submitTicketTitle: String? = null
    private var ticketDetails: Ticket? = null
    private lateinit var currentContacts: ArrayList<ASAPContact>

    private lateinit var validationUtil: TicketRuleEvaluator

    internal lateinit var ticketUtil: TicketsManager

    internal lateinit var propertyMap: LinkedHashMap<String, TicketFieldWrapper>

    internal lateinit var patternDataMap: LinkedHashMap<String, ZPlatformContentPatternData>

    var audioPlayer: AudioPlayer? = null


    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        fileSizeAllowed = 40000000L // 40 MB
        // A saved instance state means the screen is being recreated, not opened fresh.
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

        arguments?.getString("ticketDetails")?.let {
                ticketDetails = gson.fromJson(it, Ticket::class.java)
                deptId = ticketDetails?.departmentId.toString()
                layoutId = ticketDetails?.layoutId.toString()
            // Cleared first so that only the contacts from this bundle remain in the edit flow.
            currentContacts.clear()
            arguments.getString("contactsData")?.let {
                currentContacts.addAll(
                    gson.fromJson<List<ASAPContact>>(
                        it,
                        object : TypeToken<List<ASAPContact>>() {}.type
                    )
                )
            }
            // Editing turns off attachments and switches the title and the prefill path in
            // onListRendered to edit mode.
            isHasAttachPerm = false
            isTicketEdit = true
        }

        // A missing key reads as true, so the step counts as finished unless the caller says
        // otherwise. With no arguments the current value is kept.
        isDeptClosed = arguments?.getBoolean("isDeptFinished", true) ?: isDeptClosed
        isLayoutClosed = arguments?.getBoolean("isLayoutFinished", true) ?: isLayoutClosed

        // Without this subscription onResultData would never receive "navigateToKBArticle".
        navHandler?.subscribeForResult("navigateToKBArticle")

        val title = if (!isTicketEdit) deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title)
                    else ("#"+ticketDetails?.ticketNumber)
        setScreenTitle(title)


        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // This must run after deptId and layoutId may have been replaced from ticketDetails. It
        // yields null when either id has no entry.
        preFillTicketFieldsList = ticketUtil.preFillFieldsMap[deptId]?.get(layoutId)

    }


    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>> {
        // Frees the player and deletes the recorded file before leaving, and resets the state so a
        // later play prepares again.
        audioPlayer?.apply {
            mediaPlayer?.release()
            audioFile?.delete()
            isPrepared = false
            mediaPlayer = null
        }
        return super.onBackPressed()
    }


    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        val field = patternDataMap[recordId]?.data as? TicketFieldWrapper
        val fieldType = field?.field
        if(fieldType != null) {
            var hasError = false
            var errMsg: String?  = ""
            // Validation runs only when a field loses focus. A mandatory empty field reports that
            // error and skips the email format check.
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
            // The third argument means valid, so an empty errMsg with true clears any earlier
            // error.
            enableDisableError(fieldType.apiName!!, errMsg, !hasError)
        }

    }

    override fun onListRendered() {
        super.onListRendered()
        // On recreation only the layout rules are reapplied. Prefill is skipped so restored user
        // input is not overwritten.
        if(uiHandler?.getSavedInstanceState()!=null) {
            checkAndApplyLayoutRules()
            return
        }
        // Pre Fill Hidden fields
            if (!hiddenFieldsToCheckForPreFill.isNullOrEmpty()) {
                // Hidden fields get their prefill value straight into propertyMap because they
                // have no row for the user to fill. isAvailableInPreFillTicketFields returns -1
                // when there is no match, otherwise an index into the prefill list.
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
            // This is a case-sensitive match, unlike the ignoreCase checks used for other field
            // types.
            if(ticketField?.field?.type == "Picklist" || ticketField?.field?.type == "Multiselect") {
                handleDependencyMapping(patternDataMap[recordId]?.data as TicketFieldWrapper, false)
            }
        }

        checkAndApplyLayoutRules()

        // Existing ticket values or client values are filled last, after the rules, so they are
        // set on the final layout.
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
                // A template choice is not written to the field here. It waits for the
                // confirmation alert below.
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
                data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                    fieldClicked?.let { prop ->
                        when(prop){
                            "template"->{
                                // The template id is held only for now and becomes current only if
                                // the alert is confirmed.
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

                // Multi-select results arrive as a list and are stored as that list.
                data?.getStringArrayList("selectedValues")?.let {
                    fieldClicked?.let { prop ->
                        changeValueOfTicketProp(prop,it, false, false)
                    }
                }
            }

            "templateAlert" -> {
                data?.let {
                    // On any answer other than "zdp_alert_ok", tempTemplateId is left as it is and
                    // the fields are unchanged.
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
                // The error is cleared first, then set again. Subject counts as valid when the
                // returned text is not blank, when there is no subject field, or when it is not
                // mandatory.
                enableDisableError("subject", "", true)
                enableDisableError("subject",
                    deskCommonUtil.getString(context,
                        R.string.DeskPortal_Errormsg_custom_filed_empty,
                        subject?.displayLabel
                    ), (data?.getString("changedTxt")?. let{!it.isBlank() } == true) || subject == null || !subject.isMandatory )
                data?.getString("changedTxt")?.let {
                    changePropValAndApplyLR("subject",it,true)
                } ?: run {
                    popupListBinderSelectedArticle = Gson().fromJson(data?.getString("selectedArticle"), object : TypeToken<KBArticle>() {}.type)
                }

            }

            "duplicateTicketFound"-> {
                data?.let {
                    if(it.getString("alertRes") == "zdp_alert_ok") {
                            // Only a confirmed alert with a found ticket opens that ticket. A
                            // cancel, a missing bundle or no found ticket all go on to add a new
                            // ticket.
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
        // Date and DateTime changes pass fromValueChange as false. A null type is not equal to
        // either, so it passes true.
        changePropValAndApplyLR(recordId, changedText, !tktFieldType.equals("Date") && !tktFieldType.equals("DateTime"))
    }


}
