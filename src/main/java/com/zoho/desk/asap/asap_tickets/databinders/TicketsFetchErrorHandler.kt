/*
 * Handles a failed ticket fetch for TicketsListBinder: it clears the in-progress flag, sets the
 * no-tickets and server-error resources, stores the exception in currentException and only then
 * forwards it to the callback, so the callback sees the updated binder state.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager

internal class TicketsFetchErrorHandler(
    private val binder: TicketsListBinder,
    private val callback: (ZDPortalException) -> Unit,
) : Function1<ZDPortalException, Unit> {
    override fun invoke(exception: ZDPortalException) {

        binder.apply {
            isTicketFetchInProgress = false

            noDataErrorImg = R.drawable.zdp_ic_error_no_tickets
            noDataErrorImgDark = R.drawable.zdp_ic_error_no_tickets_night
            noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_tickets_header
            noDataErrorDescRes =
                deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_tickets_desc)
            serverErrorHeaderRes = R.string.DeskPortal_Errormsg_ticket_fetch_failed

            val configurationResponse = TicketsManager.getInstance().configuration
            // -1 is stored only when a configuration exists and forbids adding tickets; a null
            // configuration falls back to the add-ticket title.
            addBtnMsg =
                if (configurationResponse != null && !configurationResponse.isAddTicketAllowed ) {
                    -1
                } else {
                    com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_title
                }

            currentException = exception
            callback.invoke(exception)
        }
    }

}
