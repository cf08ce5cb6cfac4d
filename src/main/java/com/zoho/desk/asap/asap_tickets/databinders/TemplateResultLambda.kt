/*
 * Takes a template's JsonObject details, sets argument as the binder's prevTempId, pre-fills the
 * form and then hides the loader.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject

/**
 * Fills the add-ticket form from a fetched template's details.
 */
class TemplateResultLambda(@JvmField val target: AddEditTicketBinder, @JvmField val argument: String) :
    Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        val templateDetails = param as JsonObject

        val preFilledList = (target as AddEditTicketBinder).getPreFillTicketFiledsListForTemplate(
            templateDetails,
            ArrayList()
        )
        target as AddEditTicketBinder
        target.prevTempId = argument as String
        // Runs after prevTempId is set, so the binder already holds the new value while filling.
        target.preFillValues(preFilledList, true)
        target.hideLoader()
        return Unit
    }
}
