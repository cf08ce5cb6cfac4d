/*
 * Runs one of two suspend jobs for the add/edit ticket binder, chosen by caseIndex. For 0 or 1 it
 * waits one second and then navigates back. For any other index it decodes the base64 captcha
 * background into a bitmap and hands it to CaptchaImageSetter on the main dispatcher.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AddEditTicketCoroutine(val binder: AddEditTicketBinder, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0, 1 -> {
                delay(1000)
                // The flag is set before onBackPressed, so it is already true when the back press
                // is handled.
                binder.canNavigateToPreviousBinder = true
                binder.navHandler?.onBackPressed()
            }

            else -> {
                try {
                    val image = binder.imageCaptcha?.data?.background
                    image?.let {
                        val bytes = Base64.decode(it, 0)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        withContext(Dispatchers.Main, CaptchaImageSetter(binder, bitmap))
                    }
                } catch (e: IllegalArgumentException) {
                    // malformed captcha image data is ignored
                }
            }
        }
    }
}
