/*
 * Handles a failed ticket create or update by acting on the given AddEditTicketBinder. It notifies
 * the create callback and hides the loader, then branches on the error code. The two captcha codes
 * refresh a captcha, mark the field invalid and scroll to it, and any other code shows a failure
 * toast. On every path it then re-renders the top navigation bar and clears the loading flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketCaptchaInfo
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import kotlin.collections.indexOf

class TicketSubmitErrorHandler(private val binder: AddEditTicketBinder) : (ZDPortalException?) -> Unit {

    override fun invoke(error: ZDPortalException?) {
        with(binder){
            // The callback is told first, even when error is null.
            ticketUtil.createTicketCallback?.onException(error)
            hideLoader()
            // 108 and 107 mark the captcha answer as invalid
            when (error?.errorCode) {
                108 -> {
                    try {
                        // For 108, errorMsg is parsed as TicketCaptchaInfo JSON. A parse failure
                        // or a null result, which !! turns into an exception, falls back to the
                        // failure toast, and the field error below is shown either way.
                        val captchaInfo = Gson().fromJson(error.errorMsg, TicketCaptchaInfo::class.java) as TicketCaptchaInfo?
                        refreshOldCaptcha(captchaInfo!!)
                    } catch (e: Exception) {
                        serverErrorMsg = deskCommonUtil.getString(context, (if (isTicketEdit) R.string.DeskPortal_Toastmsg_update_ticket_failure else R.string.DeskPortal_Toastmsg_add_ticket_failure))
                        handleErrorToast(error)
                    }
                    enableDisableError("oldCaptchaText", deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_field_invalid,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Field_captcha_fieldName)), false)
                    // The scroll position is the key's index in patternDataMap, and indexOf gives
                    // -1 when the key is absent.
                    uiHandler?.scrollToPosition(patternDataMap.keys.indexOf("oldCaptchaText"), true)
                }
                107 -> {
                    // For 107 a new captcha is fetched without reading the error message.
                    refreshCaptcha()
                    enableDisableError("captchaText", deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_field_invalid,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Field_captcha_fieldName)), false)
                    uiHandler?.scrollToPosition(patternDataMap.keys.indexOf("captchaText"), true)
                }
                else -> {
                    // A null error also lands here, and isTicketEdit picks the update or add
                    // wording.
                    serverErrorMsg = deskCommonUtil.getString(context, (if (isTicketEdit) R.string.DeskPortal_Toastmsg_update_ticket_failure else R.string.DeskPortal_Toastmsg_add_ticket_failure))
                    handleErrorToast(error)
                }
            }
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            // This runs after every branch, so the binder stops loading on any error.
            isdataloading = false
        }
    }
}
