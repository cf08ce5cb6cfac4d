/*
 * Adapts a tickets fetch result into a call to binder.renderTicketData. For kind 0 the third
 * argument is read as the search query; for any other kind it is read as the pull-to-refresh flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketsListRenderer(
    val binder: TicketsListBinder,
    val onResult: (list: ArrayList<ZPlatformContentPatternData>) -> Unit,
    val kind: Int,
) : (
    List<*>,
    Boolean,
    Any?,
) -> Unit {
    override fun invoke(
        ticketsList: List<*>,
        allAttached: Boolean,
        userStatus: Any?,
    ) {
        when (kind) {
            0 -> {
                val q = userStatus as String
                // Results for a query that no longer matches the binder's searchString are
                // dropped. Search results never count as pull-to-refresh.
                if (q == binder.searchString) {
                    binder.renderTicketData(onResult, ticketsList as List<TicketEntity>, allAttached, false);
                }
            }

            else -> {
                val isPullToRefresh = userStatus as Boolean
                binder.renderTicketData(onResult, ticketsList as List<TicketEntity>, allAttached, isPullToRefresh);
            }
        }
    }
}
