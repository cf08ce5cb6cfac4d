package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketForm
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldConstants

/**
 * A layout's ticket form: its sections cached in the repository under the form key, then handed on.
 */
internal class TicketFormFetchCallback(
    private val first: TicketsRepository,
    private val second: String,
    private val third: (Any?) -> Unit,
    private val fourth: (Any?) -> Unit
) : ZDPortalCallback.TicketFormCallback {

    override fun onException(exception: ZDPortalException) {
        fourth.invoke(exception)
    }

    override fun onTicketFormDownloaded(ticketForm: TicketForm) {
        val response: Any
        val callback: Any?
        if (ticketForm.form != null) {
            val repository = first
            val orgId = repository.prefUtil?.getOrgId()
            val labelMappedOrgId = 60006847101L
            if (orgId != null && labelMappedOrgId == orgId) {
                for (section in ticketForm.form.sections) {
                    if (section.sectionName != null) {
                        val data = TicketFieldConstants.labelTranslations[section.sectionName] as String?
                        if (data != null && data.length > 0) {
                            section.sectionName = TicketFieldConstants.labelTranslations[section.sectionName] as String?
                        }
                    }
                    // The priority field is removed only after the field loop ends, so the list is
                    // not changed while it is being walked. If several fields have that api name,
                    // only the last one is removed.
                    var priority: TicketField? = null
                    for (field in section.fields) {
                        if (field.displayLabel != null) {
                            val data = TicketFieldConstants.labelTranslations[field.displayLabel] as String?
                            if (data != null && data.length > 0) {
                                field.displayLabel = TicketFieldConstants.labelTranslations[field.displayLabel] as String?
                            }
                        }

                        if ("priority" == field.apiName) {
                            priority = field
                        }
                    }
                    // Priority removal happens only for the mapped organisation, together with the
                    // label changes.
                    if (priority != null) {
                        section.fields.remove(priority)
                    }
                }
            }

            // Sections are cached under the form key before the callback gets them. A null form
            // skips caching and sends error 104 to the error callback.
            repository.formCache[second] = ticketForm.form.sections as ArrayList<Any>?
            response = ticketForm.form.sections
            callback = third
        } else {
            response = ZDPortalException(104, "No data")
            callback = fourth
        }
        (callback as Function1<Any?, Any?>).invoke(response)
    }
}
