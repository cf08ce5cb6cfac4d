package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection

/**
 * The captcha check: run once the form's fetches have joined,
 * it finds the form's mandatory captcha field and loads the image captcha before the fields.
 */
internal class CaptchaFieldCheck(
    private val addEditTicketBinder: AddEditTicketBinder,
    private val loadFieldsAction: LoadFieldsAction?
) : () -> Unit {

    override fun invoke() {
        // The first section holding a mandatory captcha field loads the captcha image first
        var section2: TicketSection? = null
        val sectionsList = addEditTicketBinder.sectionsList
        if (sectionsList != null) {
            for (next in sectionsList) {
                val ticketField = next.fields.find { it != null && it.apiName == "captchaText" && it.isMandatory }
                if (ticketField != null) {
                    addEditTicketBinder.captchaField = ticketField
                    // Only the first matching section is used; the loop stops after
                    // starting the captcha fetch.
                    addEditTicketBinder.fetchImageCaptcha(loadFieldsAction!!)
                    section2 = next
                    break
                }
            }
        }

        // The direct load runs only when no mandatory captcha field was found. Otherwise
        // loadFieldsAction has already been handed to fetchImageCaptcha, and calling it
        // here too would load the fields twice.
        if (section2 == null) {
            // Signed-out users without a captcha section get an empty TicketField as
            // oldCaptchaField.
            if (!addEditTicketBinder.prefUtil.isUserSignedIn()) addEditTicketBinder.oldCaptchaField =
                TicketField()
            // Throws if no action was passed and no captcha section exists.
            loadFieldsAction!!.invoke()
        }
    }
}
