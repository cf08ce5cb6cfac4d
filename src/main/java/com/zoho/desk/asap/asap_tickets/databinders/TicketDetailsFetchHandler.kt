/*
 * Routes one asynchronous result into TicketDetailsBinder, using the branch number fixed at
 * construction. Branch 0 takes a secondary-contact list, branch 1 takes a failure, and any other
 * branch takes the fetched ticket. Branches 0 and 1 each call dispatcherGrp.leave after forwarding
 * to the callback, which lets a waiting group of calls complete.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketDetailsFetchHandler(
    private val binder: TicketDetailsBinder,
    private val callback: Function1<*, Unit>?,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val contacts = p1 as List<*>
                // The list is cleared and then refilled, so a repeated delivery replaces the
                // earlier contacts instead of adding to them.
                binder.secondaryContacts.clear()
                binder.secondaryContacts.addAll(contacts as List<ASAPContact>)
                (callback as ((Any?) -> Unit)?)?.invoke(binder.secondaryContacts)
                binder.dispatcherGrp.leave()
            }
            1 -> {
                val exception = p1 as ZDPortalException?
                (callback as ((Any?) -> Unit)?)?.invoke(null)
                binder.dispatcherGrp.leave()
            }
            else -> {
                val result = p1 as Ticket
                binder.ticketResponse = result
                // The ticket is stored on the binder before onTicketFetchSucc runs, so that code
                // can read ticketResponse.
                binder.onTicketFetchSucc(result, callback as (ZPlatformContentPatternData) -> Unit)
            }
        }
    }
}
