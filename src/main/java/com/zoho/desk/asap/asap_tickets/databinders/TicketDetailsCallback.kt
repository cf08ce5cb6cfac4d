/*
 * Routes TicketDetailsBinder results by type: 0 publishes the secondary contacts as JSON under the
 * contactsData result key, 1 stores the resolution in ticketRes, and any other type casts data to
 * an error. Types 1 and other both leave dispatcherGrp, so a waiting group is released on success
 * and failure alike.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketResolution

internal class TicketDetailsCallback(private val binder: TicketDetailsBinder, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                binder.apply {
                    var contactsBundle = Bundle()
                    contactsBundle.putString("contactsData", gson.toJson(secondaryContacts))
                    navHandler?.setResult("contactsData", contactsBundle)
                }
            }
            1 -> {
                val ticketResponse = data as TicketResolution
                binder.apply {
                    ticketRes = ticketResponse
                    dispatcherGrp.leave()
                }
            }
            else -> {
                val error = data as ZDPortalException
                binder.apply {
                    dispatcherGrp.leave()
                }
            }
        }
    }
}
