package com.zoho.desk.asap.asap_tickets.databinders

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the decoded image captcha in the captcha image view, on the main thread.
 */
internal class CaptchaImageSetter(val binder: AddEditTicketBinder, val bitmap: Bitmap?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binder.captchaImageView?.let { view ->
            view.setImageData(placeHolderIcon = bitmap?.let { BitmapDrawable(binder.context.resources, it) })
            binder.uiHandler?.updateListItemUI("captchaText", view)
        }
    }
}
