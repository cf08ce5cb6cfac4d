package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPImageCaptcha

/**
 * Image captcha for the add-ticket form: stores it in the binder, then runs the callback; a
 * failure runs the callback too.
 */
internal class ImageCaptchaFetchHandler(private val first: AddEditTicketBinder, private val second: () -> Unit) :
    ZDPortalCallback.ImageCaptchaCallback {

    override fun onImageCaptchaDownloaded(imageCaptcha: ASAPImageCaptcha) {
        (first as AddEditTicketBinder).imageCaptcha = imageCaptcha
        (second as () -> Unit).invoke()
    }

    override fun onException(exception: ZDPortalException) {
        (second as () -> Unit).invoke()
    }
}
