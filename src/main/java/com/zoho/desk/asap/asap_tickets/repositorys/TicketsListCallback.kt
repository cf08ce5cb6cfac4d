/*
 * Receives the result of a ticket list request and mirrors it into the local tickets table before
 * answering the caller. On success it tags each downloaded ticket with the filter status and type,
 * then either syncs or appends the rows depending on syncMode. It then reads the table back to
 * decide between success and a "No data" error. On failure in sync mode, it clears the cached list
 * for the filter first.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

internal class TicketsListCallback(
    private val repository: TicketsRepository,
    private val syncMode: Int,
    private val filterStatus: String?,
    private val filterType: String?,
    private val departmentId: String?,
    private val layoutId: String?,
    private val errorCallback: (ZDPortalException) -> Unit,
    private val successCallback: (List<TicketEntity>, Boolean, Boolean) -> Unit
) : ZDPortalCallback.TicketsCallback {

    override fun onException(e: ZDPortalException) {
        // The cached list is dropped only in sync mode and only when the error code is not 101;
        // any other failure is passed on with the cache untouched. departmentId must be non-null
        // on this path.
        if (syncMode == 1 && e.getErrorCode() != 101) {
            val db = repository.ticketsDatabase
            val deptId = departmentId!!
            if (syncMode == 1) {
                // A department id of "101" deletes by status and type alone; any other id also
                // narrows the delete to that department.
                if (deptId == "101") {
                    db.ticketsDao().deleteTicketsList(filterStatus, filterType)
                } else {
                    db.ticketsDao().deleteTicketsList(filterStatus, filterType, deptId)
                }
            }
        }
        errorCallback(e)
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {

        val jsonArray = repository.gson.toJson(ticketsList.getData())
        val tickets = repository.gson.fromJson<List<TicketEntity>>(
            jsonArray, object :
                TypeToken<List<TicketEntity?>>() {}.type
        )

        // The filter values are set on every ticket before storage, so later reads by status and
        // type find these rows.
        for (ticket in tickets) {
            ticket.setFilterStatus(filterStatus)
            ticket.setFilterType(filterType)
        }

        val db = repository.ticketsDatabase

        // This is true only when exactly 20 items came back. For example, 20 gives true, while 19,
        // 21 or null data gives false.
        val isLoadMore = ticketsList.getData() != null && ticketsList.getData().size == 20

        if (syncMode == 1) {
            db.ticketsDao().ticketsSync(
                tickets, filterStatus,
                filterType, departmentId, layoutId
            )
        } else {
            db.ticketsDao().insertTicketsList(tickets)
        }

        // The table is read back only to test for emptiness; the caller still receives the freshly
        // downloaded tickets, not these rows.
        val dbTickets: List<TicketEntity> = db.ticketsDao().checkConditionAndGetTickets(
            filterStatus, filterType,
            departmentId, layoutId
        )

        // If the filtered table is empty after storing, the caller gets error 104 instead of
        // success, even when the request itself succeeded.
        if (dbTickets.isEmpty()) {
            errorCallback(ZDPortalException(104, "No data"))
        } else {
            successCallback(tickets, isLoadMore, false)
        }
    }
}
