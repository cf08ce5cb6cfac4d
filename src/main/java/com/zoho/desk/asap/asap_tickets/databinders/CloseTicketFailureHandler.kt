/*
 * Shows a localized close-ticket failure toast through the binder's UI handler when closing fails;
 * nothing is shown while that handler is null.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R

internal class CloseTicketFailureHandler(private val binder: TicketDetailsBinder) :
    Function1<ZDPortalException, Unit> {
    override fun invoke(exception: ZDPortalException) {
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                R.string.DeskPortal_Tickets_Toastmsg_close_ticket_failure
            )
        )
    }
}
