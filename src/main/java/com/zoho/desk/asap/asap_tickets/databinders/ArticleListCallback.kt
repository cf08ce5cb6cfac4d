/*
 * Hands one callback result to AddEditTicketBinder according to the kind fixed at construction.
 * Kind 0 toggles the secondary-contacts email error, 1 stores the chosen image captcha option, 2
 * sends a countdown to the captcha row, and any other kind hides the loader.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R

class ArticleListCallback(val binder: AddEditTicketBinder, val kind :Int):  Function1<Any?,Unit>{

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // A null result throws at the !! below, so kind 0 needs a non-null Boolean, and
                // false shows the error.
                val correctFormat = p1 as Boolean?
                binder.enableDisableError("secondaryContacts",binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Errormsg_invalid_email),!correctFormat!!)
            }
            1 -> {
                val msgSubject = p1 as String
                binder.selectedImageCaptchaOption = msgSubject
            }
            2 -> {
                // Any Number works here: 12.7 becomes 12 seconds after the Int conversion.
                val seconds = (p1 as Number).toFloat()
                binder.captchaProgressBar?.setData(null, null, seconds.toInt())?.let {
                    binder.uiHandler?.updateListItemUI("captchaText", it)
                }
            }
            else -> {
                val exception = p1 as ZDPortalException
                binder.hideLoader()
            }
        }
    }
}
