package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRulesList
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository

/**
 * Validation rules of one layout: caches them in the repository and hands them to the callback.
 * The rule key comes first and the repository second.
 */
internal class ValidationRulesFetchHandler(
    repository: TicketsRepository,
    ruleKey: String,
    cacheKey: String,
    callback: Function1<Any?, Unit>
) : ZDPortalCallback.ValidationRulesCallback {

    @JvmField
    var primary: String = ruleKey

    @JvmField
    var secondary: TicketsRepository = repository

    @JvmField
    var tertiary: String = cacheKey

    @JvmField
    var quaternary: Function1<Any?, Unit> = callback

    override fun onException(exception: ZDPortalException?) {
        // Failure is reported with null instead of the exception.
        (quaternary as Function1<Any?, Unit>).invoke(null)
        return
    }

    override fun onValidationRulesDownloaded(validationRulesList: ValidationRulesList) {
        val validationRuleListTypeMap: HashMap<String, ArrayList<ValidationRule>> = HashMap()
        // The rules are wrapped in a one-entry map keyed by the primary slot. It replaces any
        // earlier map stored under the tertiary key.
        validationRuleListTypeMap[primary as String] = validationRulesList.data

        (secondary as TicketsRepository).validationRulesCache.put(
            tertiary as String, validationRuleListTypeMap
        )
        (quaternary as Function1<Any?, Unit>)(validationRulesList.data)
    }
}
