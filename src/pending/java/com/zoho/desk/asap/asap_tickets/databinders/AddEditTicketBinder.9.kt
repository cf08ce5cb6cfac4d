package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha
import com.zoho.desk.asap.api.response.ASAPImageCaptcha
import com.zoho.desk.asap.api.response.TicketCaptchaInfo
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.AudioPlayer
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.io.File

class AddEditTicketBinder : ZDPortalEditListBinder() {

    private var audioSpeedController: ZPlatformViewData? = null
    private var audioButton: ZPlatformViewData? = null


    private var isDeptClosed = false
    private var isLayoutClosed = false

    var isDataLoaded = false

    private var submitTicketTitle: String? = null

    private lateinit var captchaRefreshView: ZPlatformViewData

    var captchaOptionsView: ZPlatformViewData? = null
    var captchaImageView: ZPlatformViewData? = null

    var newCaptchaFieldInputViewData: ZPlatformViewData? = null

    private var oldCaptchaFieldViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldWebViewData: ZPlatformViewData? = null
    private var oldCaptchaFieldInputViewData: ZPlatformViewData? = null
    var captchaProgressBar: ZPlatformViewData? = null
    var captchaField: TicketField? = null
    var oldCaptchaField: TicketField? = null
    private var shouldShowOldCaptcha: Boolean = false
    private var currentCaptchaInfo: TicketCaptchaInfo? = null

    private lateinit var captchaData: ArrayList<ZPlatformContentPatternData>
    // 0 shows the image captcha, 1 the audio captcha
    private var selectedCaptchaType: Int = 0
    var preFillTicketFieldsList: List<PreFillTicketField>? = null
    var audioPlayer: AudioPlayer? = null
    private lateinit var speeds: ArrayList<Float>
    private var currentSpeedIndex: Int = 0
    var audioCaptcha: ASAPAudioCaptcha? = null
    var imageCaptcha: ASAPImageCaptcha? = null
    private lateinit var captchaLoaderHolder: ZPlatformViewData
    private lateinit var imageCaptchaHolder: ZPlatformViewData
    private lateinit var audioCaptchaHolder: ZPlatformViewData


    private fun preFillValuesFromClient() {
        preFillTicketFieldsList?.let {
            preFillValues(it, false)
        }
    }

    fun refreshOldCaptcha(captchaInfo: TicketCaptchaInfo?) {
        // The info is stored even when the method returns early below.
        currentCaptchaInfo = captchaInfo

        // Nothing is shown without both a captcha URL and an old captcha field.
        if (captchaInfo?.captchaURL == null || oldCaptchaField == null) {
            return
        }

        shouldShowOldCaptcha = true

        oldCaptchaFieldWebViewData?.run {
            setData(null, null, currentCaptchaInfo?.captchaURL)
            uiHandler?.updateListItemUI("oldCaptchaText", this)
        }

        oldCaptchaFieldInputViewData?.run {
            // The typed answer is cleared so it is not sent with the new captcha.
            setData("", null, null)
            uiHandler?.updateListItemUI("oldCaptchaText", this)
        }

        oldCaptchaFieldViewData?.run {
            // shouldShowOldCaptcha is true at this point, so the field is always made visible.
            isHide = !shouldShowOldCaptcha
            uiHandler?.updateListItemUI("oldCaptchaText", this)
        }

    }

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
                // Tapping an option stores that option's captchaId under the field name. An empty
                // string is stored when the field name or the option is missing.
                val imageCaptchaOptionBridge = ImageCaptchaOptionBridge(
                    imageCaptcha) { position, _, _ ->
                        changePropValAndApplyLR(
                            ticketProperty.ticketField.fieldName?:"",
                            imageCaptcha?.options?.get(
                                position
                            )?.captchaId?:"", true
                        )
                    }
                item.setListDataBridge(imageCaptchaOptionBridge, null)
            }

            "zpeditfieldAudioCaptchaInput" -> {
                newCaptchaFieldInputViewData = item
            }

            "audioSpeedController" -> {
                audioSpeedController = item
                // Requires speeds to be initialised, and the label reads like "1.0x" for a speed
                // of 1.0f.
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
                // The initial visibility of each holder follows the selected tab.
                // showHideCaptchaViews keeps them in sync afterwards.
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


    fun setResultToBinders(needToClose: Boolean = false) {

        val refreshRequired = Bundle()
        // Both results carry needRefresh=true so that the tickets widget and the add-ticket caller
        // reload.
        refreshRequired.putBoolean("needRefresh", true)
        navHandler?.setResult("ticketsWidgetRefresh", refreshRequired)
        navHandler?.setResult("addTicketRes", refreshRequired)

        if (needToClose) {
            // If the department screen is still open, navigation pops back to it. If the layout
            // screen was closed, the form finishes. Otherwise navigation pops back to the layout
            // screen.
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

    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {
        // Every item gets the string form of data.data. A null value is shown as "null".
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
                    it.setData(
                        submitTicketTitle ?: getScreenTitle(), null, null
                    )
                }

                "zpattachment" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_attachments
                        ), null, null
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
                        ), null, null
                    )
                }
            }
        }
        return items
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String?,
        params: HashMap<String, String>?,
    ) {
        super.deleteFromServer(callback, fileId, params)
        // The super call runs before the ticket attachment is deleted through the tickets API.
        ZDPortalTicketsAPI.deleteAttachment(callback, fileId, params)
    }

    override fun needToShowAlert(): Boolean {
        // The alert is only shown once the form data has loaded.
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
        // The checkbox state is stored as "true" or "false" under recordId.
        changePropValAndApplyLR(recordId, isChecked.toString(), true)
    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        // The page position is used directly as the captcha type, where 0 is image and 1 is audio.
        switchCaptchaType(
            position
        )
    }

    override fun retryAction() {
        super.retryAction()
        // The whole list is redrawn after the base retry has run.
        uiHandler?.refresh()
    }

    fun showHideCaptchaViews(isShowLoader: Boolean = false) {
        // Requires renderCaptcha to have bound the lateinit holders, loader and refresh icon
        // first, or reading them throws.
        if (captchaField != null) {
            val showImage = (isShowLoader || selectedCaptchaType != 0)
            // These fields read as "show" but are assigned to isHide. The image holder is hidden
            // while the loader shows or the audio tab (1) is selected. A view is only pushed to
            // the UI when its hidden state actually changes.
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
            // The loader is hidden unless isShowLoader is set, and the refresh icon always takes
            // the opposite visibility to the loader.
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


    fun switchCaptchaType(newPosition: Int) {
        selectedCaptchaType = newPosition
        // The first switch to the audio tab creates the player and calls fetchAndLoadAudioCaptcha
        // instead of toggling views here. A non-null audioPlayer marks that this already happened,
        // so later switches only toggle views.
        if (newPosition == 1 && audioPlayer == null) {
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
