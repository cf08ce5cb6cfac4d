/*
 * Runs on every change to the ticket description text. It writes the new text onto the description
 * field's wrapper, clears the field's error, raises a mandatory-field error again if the text is
 * blank, and then pushes the new value back through the binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class AddEditTicketDescriptionListener(private val binder: AddEditTicketBinder) : (String) -> Unit {
    override fun invoke(changedContent: String) {
        val patData = binder.patternDataMap["description"] as? ZPlatformContentPatternData
        val ticketFieldWrapper = patData?.data as? TicketFieldWrapper
        ticketFieldWrapper?.value = changedContent
        // The error is cleared first, so typing any non-blank text removes an earlier
        // mandatory-field error.
        binder.enableDisableError("description", "", true)
        // isBlank also treats whitespace-only text as empty, so "   " in a mandatory field shows
        // the error.
        if (changedContent.isBlank()
            && ticketFieldWrapper?.field?.isMandatory() == true) {
            binder.enableDisableError(
                "description",
                binder.deskCommonUtil.getString(
                    binder.context,
                    R.string.DeskPortal_Errormsg_custom_filed_empty,
                    ticketFieldWrapper.field!!.getDisplayLabel()
                ),
                false
            )
        }
        binder.changePropValAndApplyLR("description", changedContent, true)
    }
}
