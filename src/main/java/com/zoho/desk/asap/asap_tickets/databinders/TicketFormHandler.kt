/*
 * Handles one of two loads for the ticket details binder, chosen by caseIndex, then calls leave on
 * the shared dispatcher group. Case 0 fills ticketFieldsList keyed by field id, skipping null
 * entries and fields without an id; a later field with the same id replaces an earlier one. Any
 * other case stores the sections and sets canEnableCC when a secondaryContacts field is not
 * read-only.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TicketFormHandler(val binder: TicketDetailsBinder, val dispatcherGroup: ASAPDispatcherGroup, val caseIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                (data as ArrayList<TicketField?>).filterNotNull().filter { it.id != null }.forEach { field ->
                    binder.ticketFieldsList!![field.id] = field
                }
                dispatcherGroup.leave()
            }

            else -> {
                binder.ticketSectionsList = data as ArrayList<TicketSection>
                binder.ticketSectionsList?.forEach { section ->
                    section.fields.forEach { field ->
                        if ("secondaryContacts" == field.name) {
                            if (!field.isReadOnly) {
                                binder.canEnableCC = true
                            }
                        }
                    }
                }
                dispatcherGroup.leave()
            }
        }
    }
}
