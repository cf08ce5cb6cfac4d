package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import java.lang.reflect.Type

/**
 * A page of ticket search results, handed on with the query it answers.
 */
internal class TicketsSearchCallback(
    private val owner: TicketsRepository,
    private val store: (ZDPortalException?) -> Unit,
    private val manager: (List<*>, Boolean, Any?) -> Unit,
    private val source: String?
) : ZDPortalCallback.TicketsCallback {

    /**
     * The JSON round trip converts the response objects into the entity type the callback expects.
     */
    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val tR = owner
        val ticketsListJson = tR.gson.toJson(ticketsList.data)
        val type: Type = object : TypeToken<List<TicketEntity>>() {}.type
        val ticketListEntity = tR.gson.fromJson<Any>(ticketsListJson, type) as List<*>
        // A page of exactly 20 items is taken to mean more may follow: 20 items gives true, 19
        // gives false.
        val hasNext: Boolean = ticketsList.data != null && ticketsList.data.size == 20
        // An empty page is reported as error 104 instead of an empty list.
        if (ticketListEntity.isEmpty()) {
            store.invoke(ZDPortalException(104, "No data"))
        } else {
            manager.invoke(ticketListEntity, hasNext, source)
        }
    }

    override fun onException(portalException: ZDPortalException) {
        store.invoke(portalException)
    }
}
