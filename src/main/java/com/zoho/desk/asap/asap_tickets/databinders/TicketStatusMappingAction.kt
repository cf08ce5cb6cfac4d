/*
 * Writes the binder's open and closed status names and its isClosed and isOnHold flags from the
 * status field's mappings. It then passes the ticket on as a row keyed by its id and re-renders
 * the collapsing header and the bottom navigation bar. The flags are set before the callback and
 * the renders, so both see the final values.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import com.google.gson.JsonObject
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Runs when the ticket's field, form, contact and resolution fetches are all back: the open and
 * closed status names come from the status field's mapping, the bottom actions are shown and the
 * details drawn.
 */
internal class TicketStatusMappingAction(
    private val first: TicketDetailsBinder,
    private val third: Ticket,
    private val second: Function1<*, *>
) : () -> Unit {

    /**
     * Each mapping is a JsonObject, and a missing key gives null. A null mappingValue never equals
     * open or closed.
     */
    private val JsonObject.name: String? get() = get("name")?.asString
    private val JsonObject.mappingValue: String? get() = get("mappingValue")?.asString

    override fun invoke() {
        val binder = first as TicketDetailsBinder
        binder.isHideBottomActions = false
        val statusFields = LinkedHashMap<Any?, Any?>()
        // apiName is matched ignoring case, so "Status" counts as well.
        for (entry in binder.ticketFieldsList.orEmpty().entries) {
            if ("status".equals((entry.value as TicketField).apiName, true)) {
                statusFields[entry.key] = entry.value
            }
        }

        for (entry in statusFields.entries) {
            val field = entry.value as TicketField
            if ("status".equals(field.apiName, true)) {
                for (mapping in field.statusMapping) {
                    if (mapping.mappingValue.equals("open", true)) {
                        val openStatus = binder.openStatus
                        // Only the first open mapping is used, and an openStatus already set
                        // before this run is kept. closedStatus works the same way below.
                        if (openStatus == null || openStatus.isBlank()) {
                            binder.openStatus = mapping.name
                        }
                    }
                    if (mapping.mappingValue.equals("closed", true) && TextUtils.isEmpty(binder.closedStatus)) {
                        binder.closedStatus = mapping.name
                    }
                    // When several mappings share the ticket's status name, the last one decides.
                    // isOnHold is true only for a mappingValue of "on hold" in any letter case.
                    if (mapping.name == binder.ticketResponse?.status) {
                        binder.isClosed = mapping.mappingValue.equals("closed", true)
                        binder.isOnHold = mapping.mappingValue.equals("On Hold", true)
                    }
                }
            }
        }
        val ticket = third as Ticket
        (second as (ZPlatformContentPatternData) -> Unit).invoke(
            ZPlatformContentPatternData(ticket.id, ticket)
        )
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }
}
