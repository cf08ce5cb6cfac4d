package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketTemplate

/**
 * A page of a layout's ticket templates; the first page is cached by department and layout.
 * The callers know no failure path: a failed request hands on an empty page.
 */
internal class TemplatesFetchCallback(
    private val repository: TicketsRepository,
    private val departmentId: String,
    private val from: Int,
    private val layoutId: String,
    private val onSuccess: (Any?) -> Unit
) : ZDPortalCallback.TemplatesListCallback {

    override fun onTemplatesListDownloaded(templates: ArrayList<TicketTemplate>?) {
        val data = ArrayList<Any>(templates ?: ArrayList())
        if (from == 1) {
            val templatesByDept = repository.templatesCache[departmentId] ?: HashMap()
            templatesByDept[layoutId] = data
            repository.templatesCache[departmentId] = templatesByDept
        }
        onSuccess(data)
    }

    override fun onException(exception: ZDPortalException) {
        onSuccess(ArrayList<Any>())
    }
}
