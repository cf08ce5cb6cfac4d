/*
 * Stores one of several responses into a TicketPropertiesBinder, with index picking the target: 0
 * is sections, 1 is layout rules, 2 is attachments, and any other index is ticket fields. Every
 * branch calls group.leave() after its store.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TicketPropertiesCallback(val binder: TicketPropertiesBinder, val group: ASAPDispatcherGroup, val index: Int) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        binder.apply {
            when (index) {
                0 -> {
                    ticketSectionsList = response as ArrayList<TicketSection>
                    group.leave()
                }
                1 -> {
                    (response as ArrayList<LayoutRule>?)?.also {
                        layoutRulesList = it
                    }
                    group.leave()
                }
                2 -> {
                    val attachmentsList = response as List<ASAPAttachment>
                    // Attachments become view data only when ticketId is known; otherwise
                    // attachList stays as it was, but leave is still called.
                    ticketId?.let {
                        attachList = attachmentUtil.getAttachmentsData(attachmentsList, it, null, 6, pattenKey = "attachmentsHolder")
                    }
                    group.leave()
                }
                else -> {
                    (response as ArrayList<TicketField>).forEach {
                        // A field without an id is keyed by its name. A later field with the same
                        // key replaces the earlier one.
                        if (it.id == null) {
                            it.id = it.name
                        }
                        ticketFieldsList[it.id] = it
                    }
                    group.leave()
                }
            }
        }
    }
}
