/*
 * Saves one language's translations in two shapes. Under "Field" then "tickets", each field name
 * maps to its translated text and becomes a TicketOptionPair tagged with the locale in label.
 * Under "PickListValue" then "tickets", each field name maps to an object of option to label, and
 * each option becomes a TicketOptionRecord tagged with the locale in extra. first is called last
 * on every path, but only the success path sets translationLoadedMap.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import org.json.JSONObject

/**
 * Stores the ticket field and picklist translations of one language in the tickets database, marks
 * the language as loaded and then calls onLoaded. A failure calls onLoaded as well.
 */
class FieldsTranslationHandler(onLoaded: () -> Unit, localizer: TicketFieldLocalizer, locale: String) :
    ZDPortalCallback.FieldsTranslatedValuesCallback {

    @JvmField
    var first: () -> Unit = onLoaded

    @JvmField
    var second: TicketFieldLocalizer = localizer

    @JvmField
    var third: String = locale

    /**
     * On failure nothing is inserted and translationLoadedMap is not set, so the locale is not
     * recorded as loaded.
     */
    override fun onException(exception: ZDPortalException) {
        (first as () -> Unit).invoke()
        return
    }

    override fun onFieldsTranslatedValuesDownloaded(translations: JSONObject?) {
        val locale = third as String
        val localizer = second as TicketFieldLocalizer
        // A null payload inserts nothing but still falls through to mark the locale loaded and
        // call first. A missing "Field" or "PickListValue" section is skipped the same way.
        if (translations != null) {
            val fields = translations.optJSONObject("Field")
            if (fields != null) {
                val ticketFields = fields.optJSONObject("tickets")
                if (ticketFields != null) {
                    val keys = ticketFields.keys()
                    // All field translations are gathered first and then stored with a single
                    // insert call.
                    val pairs = ArrayList<TicketOptionPair>()
                    while (keys.hasNext()) {
                        val fieldName = keys.next()
                        val pair = TicketOptionPair()
                        pair.name = fieldName
                        // optString turns a non-string value into its text, so a number 5 is
                        // stored as "5".
                        pair.value = ticketFields.optString(fieldName)
                        pair.label = locale
                        pairs.add(pair)
                    }
                    localizer.database.fieldTranslationDao().insertFieldTranslation(pairs)
                }
            }
            val pickLists = translations.optJSONObject("PickListValue")
            if (pickLists != null) {
                val ticketPickLists = pickLists.optJSONObject("tickets")
                if (ticketPickLists != null) {
                    val keys = ticketPickLists.keys()
                    while (keys.hasNext()) {
                        val fieldName = keys.next()
                        // If a field's value is not a JSON object, options is null and an empty
                        // record list is still inserted for that field.
                        val options = ticketPickLists.optJSONObject(fieldName)
                        val optionKeys: Iterator<String>?
                        if (options != null) {
                            optionKeys = options.keys()
                        } else {
                            optionKeys = null
                        }
                        val records = ArrayList<TicketOptionRecord>()
                        if (optionKeys != null) {
                            while (optionKeys.hasNext()) {
                                val option = optionKeys.next()
                                val record = TicketOptionRecord()
                                record.extra = locale
                                record.name = fieldName
                                record.value = option
                                record.label = options!!.optString(option)
                                records.add(record)
                            }
                        }
                        // Picklist records are inserted once per field key, not in one batch as
                        // the field translations are.
                        localizer.database.listFieldTranslationDao().insertFieldTranslation(records)
                    }
                }
            }
        }
        // The flag is set after all inserts have returned and before first runs, so first already
        // sees the locale as loaded.
        localizer.translationLoadedMap[locale] = true
        (first as () -> Unit).invoke()
    }
}
