package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository

/**
 * Details of one ticket template: handed to the success callback as a JsonObject, a failure to the
 * failure callback.
 */
internal class TemplateDetailsFetchHandler(
    @JvmField var target: TicketsRepository,
    @JvmField var extra: Function1<Any?, Any?>,
    @JvmField var arg: Function1<Any?, Unit>
) : ZDPortalCallback.TemplatesDetailsCallback {

    override fun onException(exception: ZDPortalException?) {
        (arg as Function1<Any?, Unit>).invoke(exception)
    }

    override fun onTemplateDetailsDownloaded(templates: HashMap<String, Any>?) {
        val repo = target as TicketsRepository
        val json = repo.gson.toJson(templates)
        val callback = extra as Function1<Any?, Any?>
        // templates are serialized with repo.gson and parsed back as JsonObject before reaching
        // the callback.
        val details = repo.gson.fromJson(json, JsonObject::class.java)
        callback.invoke(details)
    }
}
