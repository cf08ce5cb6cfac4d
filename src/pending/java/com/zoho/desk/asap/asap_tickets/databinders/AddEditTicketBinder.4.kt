package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.asap_community.repositorys.CommunityResultCallback
import com.zoho.desk.asap.asap_community.repositorys.GameScoreCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.AudioPlayer
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class AddEditTicketBinder : ZDPortalEditListBinder() {

    var captchaField: TicketField? = null
    lateinit var deptId: String
    var preFillTicketFieldsList: List<PreFillTicketField>? = null
    lateinit var patternDataMap: LinkedHashMap<String, ZPlatformContentPatternData>
    private var selectedCaptchaType: Int = 0
    private var ticketDetails: Ticket? = null
    var isTicketEdit: Boolean = false
    lateinit var layoutId: String
    lateinit var fieldIdNameMap : LinkedHashMap<String,String>
    lateinit var currentValidationRules: ArrayList<ValidationRule>

    private lateinit var apiRepository: TicketsRepository
    lateinit var audioPlayer : AudioPlayer
    private var isPlaying = false
    private lateinit var audioButton: ZPlatformViewData
    lateinit var ticketUtil: TicketsManager
    private var isPaused = false

    private fun handleDependencyMapping(
        ticketProperty: TicketFieldWrapper,
        isFromLayoutRule: Boolean = false
    ) {

        ticketProperty.field?.let { ticketField ->

           val isResetValues = ticketField.dependancyMappingResponseMap[ticketProperty.value]?.let {
                val applicableFields = mutableListOf<String>()
                for (fId in it.keys){
                   (patternDataMap[fieldIdNameMap[fId]]?.data as? TicketFieldWrapper)?.let { fieldWrapper ->
                       fieldWrapper.values = it[fId]
                       it[fId]?.let { values ->
                           if (values.isNotEmpty()) {
                               // The first allowed value becomes the selection. An empty list
                               // still replaces the field's values but leaves its current value
                               // unchanged.
                               changeValueOfTicketProp(fieldIdNameMap[fId]!!,values[0],false,isFromLayoutRule)
                           }
                       }
                   }
                    // The id is recorded even when no wrapper is found for it, so such a field is
                    // never reset below.
                    applicableFields.add(fId)
                }
                // Previously selected dependents that this value no longer maps to go back to
                // their defaults.
                ticketProperty.selectedValues?.forEach { id ->
                    if (!applicableFields.contains(id)){
                        resetDependentItems(id, isFromLayoutRule)
                    }
                }

                // This return only leaves the let block, so isResetValues is Unit (non-null)
                // whenever a mapping exists for the selected value. It is null only when no
                // mapping exists, and in that case every previously selected dependent field is
                // reset.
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
     * Returns the index of the first matching entry, or -1 if the list is null or nothing matches.
     * A "contactId" lookup also accepts an entry named "contactName".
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

    internal fun isHiddenField(field: TicketField): Boolean {
        // With no field list for this department, no field is hidden.
        val fieldListsDept = ticketUtil.fieldListsPrimary[deptId] as HashMap<String, Any>? ?: return false
        var isHidden = false
        // Hiding applies only when creating a ticket and the layout has a field list. Fields
        // missing from that list are hidden.
        if (!isTicketEdit && fieldListsDept.containsKey(layoutId)){
            val allFieldsList = fieldListsDept[layoutId] as  List<String>
            isHidden = !allFieldsList.contains(field.apiName)
            // A mandatory field with no pre-filled value must stay visible, otherwise it could
            // never be filled in.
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

        // Work on a copy so that the signed-in user's email and contactId entries never leak into
        // the caller's map.
        val input : HashMap<String, ZPlatformContentPatternData> = hashMapOf()
        input.putAll(givenInput)

        if (prefUtil.isUserSignedIn()){
            input["email"] = ZPlatformContentPatternData(
                "email",
                TicketFieldWrapper(
                    TicketField().apply {
                        apiName = "email"
                        type = "Email"
                    }, prefUtil.currentUserEmailID, null, false
                ).apply { isChecked = true },
                "Email"
            )
            input["contactId"] = ZPlatformContentPatternData(
                "contactId",
                TicketFieldWrapper(
                    TicketField().apply {
                        apiName = "contactId"
                        type = "LookUp"
                    }, prefUtil.currentUserName, null, false
                ).apply { isChecked = true },
                "LookUp"
            )
       }
        var isError = false
        // null until a condition decides it; once false it stays false
        var isMandatory : Boolean? = null
        var ticketFieldWrapper : TicketFieldWrapper? = null
        currentValidationRules.forEach rules@{ rule ->
            rule.fieldConditions?.forEach {
                val conditions = it.conditions
                // A rule with no conditions is evaluated against an empty result list.
                val responseFromAction = ticketUtil.evaluateCondition(it.pattern, if (conditions!= null) getConditionResultListForValidationRule(conditions) else ArrayList())
                if (input[rule.fieldName] != null){
                    // handling Field related validation
                    val action = validateAndEnableError(input[rule.fieldName]!!, responseFromAction, it.actions)
                    val validationFailed = action["validationFailed"]?: false
                    val errorEnabled = action["errorEnabled"]?: false
                    if (!isError){
                        isError = validationFailed
                    }
                    // Once a validation failure has set isMandatory to false, it stays false. The
                    // callback therefore reports mandatory only if no failure ever showed an
                    // enabled error.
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
        // A null isMandatory, meaning no condition decided it, is reported as not mandatory. The
        // wrapper passed on comes from the last rule whose action enabled an error.
        onValidationRuleCompleted(isError,isMandatory == true,ticketFieldWrapper )
    }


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

    fun preFillValues(preFillTicketFiledValues: List<PreFillTicketField>, reset: Boolean) {
        patternDataMap.forEach { currentData ->
            if (currentData.value.data is TicketFieldWrapper){
                    (currentData.value.data as TicketFieldWrapper).field?.let { field->
                        field.apiName?.let {apiName->
                    val givenInputValIndex = isAvailableInPreFillTicketFields(preFillTicketFiledValues,apiName)
                    val presetValIndex = if (reset) isAvailableInPreFillTicketFields(apiName) else -1
                    // Without reset, only fields named in the given list are touched. With reset,
                    // every unchecked, hidden, non-template field is rewritten, falling back to
                    // the preset list and then to null.
                    if ((reset || givenInputValIndex != -1) ) {
                        // Skip fields that are already checked or visible, and the template field
                        if ((currentData.value.data as TicketFieldWrapper).isChecked ||
                            (currentData.value.data as TicketFieldWrapper).isVisible ||
                            apiName == "template"
                        ) {
                            // This returns from the patternDataMap lambda, so it moves on to the
                            // next entry.
                            return@forEach
                        }
                        val fieldValue : Any?
                        val isEditable : Boolean
                        // Values passed in take precedence over the preset list, and only they can
                        // make a field non-editable.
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
                               // A date string is reformatted only when it comes from the given
                               // list during a reset. DateTime strings are always reformatted.
                               val fVal = if (fieldValue is String && givenInputValIndex != -1 && reset)
                                        ticketUtil.formatDateOnly(fieldValue.toString())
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
                                            ticketUtil.formatDisplayTime(context,fieldValue)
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


    internal fun refreshCaptcha() {
        if (captchaField != null) {
            // Type 0 takes the image captcha path, and any other value takes the audio path.
            // Nothing happens when there is no captcha field.
            if (selectedCaptchaType == 0) {
                showHideCaptchaViews(true)
                fetchImageCaptcha {
                    showHideCaptchaViews(false)
                }
            } else {
                // For audio captcha, we need to release and refresh
                audioPlayer.let {
                    // The player is reset and the old file deleted, and it is marked unprepared so
                    // the next play uses the newly fetched captcha.
                    it.mediaPlayer?.reset()
                    it.audioFile?.delete()
                    it.audioFile = null
                    it.isPrepared = false
                }
                // Passing true stops tracking playback and shows the play icon before the new
                // audio loads.
                updatePlayPauseButton(true)
                // Fetch and load a new audio captcha
                fetchAndLoadAudioCaptcha()
            }
        }
    }

    private fun resetDependentItems(fieldId: String, isFromLayoutRule: Boolean) {
        // Clears the field's allowed values and restores its default value. Unknown ids are
        // ignored.
        patternDataMap[fieldIdNameMap[fieldId]]?.let {
            (it.data as? TicketFieldWrapper)?.field?.let { field ->
                (it.data as TicketFieldWrapper).values = null
                changeValueOfTicketProp(fieldIdNameMap[fieldId]!!, field.defaultValue,false,isFromLayoutRule)
            }
        }
    }

    fun triggerSendAPI(
            map: HashMap<String, Any>,
            onSuccess: (Ticket) -> Unit,
            onFail: (ZDPortalException) -> Unit,
            captchaValue: HashMap<String, String>
    ) {
        // When this check returns true, no request is sent and neither callback runs.
        if (checkForTNAppRevDept(map)){
            return
        }
        // the last callback argument selects the callback variant
        if (isTicketEdit) {
            ZDPortalTicketsAPI.updateTicket(CommunityResultCallback(onFail,onSuccess,3),ticketDetails?.id,map,null)
        } else {
            // Signed-in users create a ticket directly. Guests go to addGuestTicket when a captcha
            // field exists, and to composeTickets otherwise. Only composeTickets receives the
            // captcha values.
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

    private fun updatePlayPauseButton(isCompleted: Boolean) {
        // The pause icon is shown while audio plays. Completion, or pausing, switches back to the
        // play icon.
        var image = com.zoho.desk.asap.common.R.drawable.zdp_ic_pause
        if (isCompleted) {
            isPaused = false
            isPlaying = false
            image = com.zoho.desk.asap.common.R.drawable.zdp_ic_play
        } else {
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

                // When playback ends, the state goes back to idle, so the next tap starts playback
                // again.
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

}
