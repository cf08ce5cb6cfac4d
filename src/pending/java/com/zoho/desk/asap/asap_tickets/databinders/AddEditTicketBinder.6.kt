package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.AudioPlayer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddEditTicketBinder : ZDPortalEditListBinder() {
    private lateinit var popupListBinderSelectedArticle: KBArticle
    private val authenticatedFields = ArrayList<String>()
    private val unauthenticatedFields = ArrayList<String>()
    private var currentSpeedIndex = 0
    private lateinit var speeds: ArrayList<Float>
    private lateinit var audioSpeedController: ZPlatformViewData
    private var c: Context? = null
    internal lateinit var patternDataMap: LinkedHashMap<String, ZPlatformContentPatternData>
    internal lateinit var propertyMap: LinkedHashMap<String, TicketFieldWrapper>
    private lateinit var allowedFields: ArrayList<String>
    lateinit var audioPlayer: AudioPlayer
    internal var isTicketEdit = false
    internal var currentAccountId: String? = null
    private var currentTemplateId: String? = null
    internal lateinit var hiddenFieldsToCheckForPreFill : ArrayList<TicketField>
    internal var deptId:String? = null
    internal var layoutId:String? = null
    private var fieldClicked: String? = null
    private var currentProductId: String? = null


    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        super.doPerform(actionKey, data)
        when (actionKey) {

            "onCheckBoxLabel" -> {
                // Anything other than "true" (case-insensitive), including a null value, flips to
                // "true"; "true" flips to "false".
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
                    // With three speeds, index 2 wraps back to 0.
                    currentSpeedIndex = 0
                }
                else{
                    currentSpeedIndex++
                }
                audioPlayer.playbackSpeed = speeds[currentSpeedIndex]
                // The new params are pushed to the player only while it is playing. Otherwise only
                // the stored playbackSpeed changes.
                if(audioPlayer.mediaPlayer?.isPlaying == true){
                    audioPlayer.mediaPlayer?.playbackParams?.setSpeed(
                        speeds[currentSpeedIndex]
                    )?.let {
                        audioPlayer.mediaPlayer?.playbackParams = it
                    }
                }
                // A speed of 1.5 is shown as "1.5x", and 1.0 as "1.0x".
                uiHandler?.updateListItemUI("captchaText", audioSpeedController.setData(speeds[currentSpeedIndex].toString() + "x"))
            }

            "onPlay" -> {
                // The button is toggled before playback starts. The finish callback passes true to
                // restore it once the sound ends.
                updatePlayPauseButton()
                val onPlaybackFinished = { updatePlayPauseButton(true) }
                // playSound runs on the audio player's own handler rather than inline in this
                // action.
                audioPlayer.handler.post { audioPlayer.playSound(onPlaybackFinished) }
            }

            "onRefreshClicked" -> {
                refreshCaptcha()
            }

            "openLookup", "openPickList", "openMultiPickList" -> {
                val field = ((data as? ZPlatformContentPatternData)?.data as? TicketFieldWrapper)?.field
                // Recorded before navigating because getBundle looks the field up by fieldClicked;
                // it becomes null when the item carries no field.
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
        // The wrapper's own values take precedence over the field's allowedValues.
        val values = ticketFieldWrapper?.values ?: field?.allowedValues
        // Only the three pick-list actions fall through to build a pick-list bundle. Every other
        // action returns early with just the shared keys and its own extras.
        when (actionKey) {
            "zpRelatedArticleClicked" -> {
                // popupListBinderSelectedArticle is lateinit, so it must be set before this action
                // arrives or the access throws.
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

        // The localizer is created on first use and stored as the shared instance, so later calls
        // reuse it.
        val localizer = TicketFieldLocalizer.instance ?: TicketFieldLocalizer(context).also {
            TicketFieldLocalizer.instance = it
        }
        // A stored translation of the field label takes precedence over the field's own label
        var pickListTitle = field?.displayLabel
        localizer.database.ticketFieldTranslationDao()
            .getTicketFieldTranslationValue(field?.apiName, localizer.getLocale())
            ?.displayLabel?.let { pickListTitle = it }
        val bundle2 = zdpCommonUtil.getBundleForPickList(
            LinkedHashMap(values?.associateWith { it }),
            pickListTitle ?: screenTitle,
            ticketFieldWrapper?.value
        )
        bundle2.also {
            it.putString("reqKey", actionKey)
            it.putBoolean("isNested", field?.isNested == true)
            it.putString("fieldApiName", field?.apiName)
            it.putString("fieldType", field?.type)
            // Account and template fields open in lookup mode even when opened as a pick list. A
            // productId selection is passed only when the action is openLookup.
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
        return bundle2
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Once the fields are built, later calls reuse the cached pattern list and skip every
        // fetch below.
        if (patternDataMap.isNotEmpty())
            return onSuccess(ArrayList(patternDataMap.values))
        // Unsigned users get the unauthenticated field list. Signed-in users get the authenticated
        // list and email and contactId prefilled from the stored user.
        allowedFields = unauthenticatedFields
        if(prefUtil.isUserSignedIn){
            allowedFields = authenticatedFields
            propertyMap["email"] = TicketFieldWrapper(
                TicketField().also {
                it.apiName = "email"
                it.id = "email"
                it.type = "Email"
            }, prefUtil.currentUserEmailID, null, false)
            propertyMap["contactId"] = TicketFieldWrapper(
                TicketField().also {
                it.apiName = "contactId"
                it.id = "contactId"
                it.type = "LookUp"
            }, prefUtil.currentUserName, null, false)
        }

        val dispatcherGrp = ASAPDispatcherGroup()

        val ticketsRepo = TicketsManager.getInstance().ticketsRepository
        val language = DeskCommonUtil.getInstance().language
        // Cached data belongs to the previous language, so drop it when the language changes
        if (language != ticketsRepo.currentLanguage) {
            ticketsRepo.localizedCache.clear()
            ticketsRepo.localizedResults.clear()
            ticketsRepo.currentLanguage = language
        }

        fetchTicketFields(dispatcherGrp)

        // Templates and accounts are fetched only when creating a ticket, not when editing one.
        if(!isTicketEdit)
            fetchTicketTemplates(dispatcherGrp)

        if(!isTicketEdit)
            fetchAccounts(dispatcherGrp)

        fetchProducts(dispatcherGrp)

        fetchLayoutRulesList(dispatcherGrp)

        fetchTicketForm(dispatcherGrp)

        fetchValidationRulesList(dispatcherGrp)

        fetchTicketFieldsTranslation(dispatcherGrp)

        // Emptied on every load that is not served from the cache.
        hiddenFieldsToCheckForPreFill.clear()

        val callback = LoadFieldsAction(this, onSuccess, onFail)
        // The callback is registered only after every fetch above has joined the group.
        dispatcherGrp.notify {
            callback.invoke()
        }
    }

}
