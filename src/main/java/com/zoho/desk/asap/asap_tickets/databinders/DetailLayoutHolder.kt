/*
 * Failure callback for loading ticket details: it casts the result to ZDPortalException, sets the
 * binder's error header to the ticket-fetch failure text, then passes onFail and the exception to
 * invokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DetailLayoutHolder(
    private val binder: TicketDetailsBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : Function1<Any?,Unit>  {
    override fun invoke(p1: Any?) {
        val ex = p1 as ZDPortalException
        binder.serverErrorHeaderRes = R.string.DeskPortal_Errormsg_tickets_fetch_failure
        binder.invokeOnFail(onFail,ex)
    }
}
