/*
 * Stores the downloaded fields in ticketFieldsCache, a map from secondary to a map from tertiary
 * to the field list, then passes the list to items. Failures pass the exception to extras.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketFieldsList

/**
 * A layout's ticket fields, cached in the repository by department and layout.
 */
internal class TicketFieldsFetchCallback(
    private val primary: TicketsRepository,
    private val secondary: String?,
    private val tertiary: String?,
    private val items: (Any?) -> Unit,
    private val extras: (Any?) -> Unit
) : ZDPortalCallback.TicketFieldsCallback {

    override fun onException(exception: ZDPortalException) {
        extras.invoke(exception)
    }

    override fun onTicketFieldsDownloaded(ticketFieldsList: TicketFieldsList) {
        val repository = primary
        val fieldsCache = repository.ticketFieldsCache as HashMap<Any?, Any?>
        val departmentId = secondary
        // Reuses the department's existing layout map, so fields of other layouts stay cached. A
        // new map is made on first use and written back below, and a null key is allowed by
        // HashMap.
        val fieldsByLayout = (fieldsCache[departmentId] as HashMap<Any?, Any?>?) ?: HashMap()
        val data: ArrayList<TicketField> = ticketFieldsList.data
        fieldsByLayout[tertiary] = data
        (repository.ticketFieldsCache as HashMap<Any?, Any?>)[departmentId] = fieldsByLayout
        val fields: ArrayList<TicketField> = ticketFieldsList.data
        items.invoke(fields)
    }
}
