/*
 * Resolves the text shown for ticket fields and for their list values in the user's language. Both
 * lookups first query the local tickets database, keyed by the locale name from getLocaleFileName.
 * Field labels then fall back to a bundled string resource for standard fields, and list values
 * fall back to the raw value. getInstance keeps one shared object built from the first context it
 * receives.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import java.util.Locale

class TicketFieldLocalizer(private val context: Context) {
    val database:DeskTicketsDatabase
    val translationLoadedMap = HashMap<String, Boolean>()

    init {
        database = DeskTicketsDatabase.getDatabase(context)
    }

    companion object {
        @Volatile
        var instance: TicketFieldLocalizer? = null

        @Synchronized
        fun getInstance(context: Context): TicketFieldLocalizer {
            if (instance == null) {
                instance = TicketFieldLocalizer(context)
            }
            return instance as TicketFieldLocalizer
        }
    }

    fun setFieldDisplayLabel(field:TicketField?){
        // A null field still runs the query, with a null apiName.
        val fieldTranslationValue = database.fieldTranslationDao().getTicketFieldTranslationValue(field?.apiName, getLocaleFileName())
        if(fieldTranslationValue != null){
            field?.displayLabel = fieldTranslationValue.value
            return
        }
        // With no stored translation, custom fields keep their server label. Standard fields take
        // the bundled label only when a matching resource exists.
        if(field != null && !field.isCustomField) {
            field.displayLabel = getFieldLabelResource(field.apiName)?:field.displayLabel
        }
    }

    fun getLocaleFileName():String{
        // The default comes from the system locale, for example "en-US". It is replaced by the
        // i18nFileName of the saved locale entry whose locale equals the app's selected language.
        var fileName = "${Locale.getDefault().language}-${Locale.getDefault().country}"
        val localeList = ZohoDeskPrefUtil.getInstance(context).getLocales()
        localeList?.find {
            it?.locale == DeskCommonUtil.getInstance().getLanguage()
        }?.let {
            fileName = it.i18nFileName
        }
        return fileName
    }

    fun getFieldLabelResource(apiName:String?):String? {
        // For apiName "subject" this looks up the string resource
        // "DeskPortal.Ticket.Field.subject". getIdentifier returns 0 when no such resource exists,
        // which leads to a null result.
        val resourceId = context.resources.getIdentifier(
            "DeskPortal.Ticket.Field.$apiName", "string", context.packageName
        )
        return if (resourceId != 0) {
            DeskCommonUtil.getInstance().getString(context, resourceId)
        } else null
    }

    fun getTranslatedFieldValue(fieldName: String, fieldValue: String?): String {
        val fieldTranslationValue = database.listFieldTranslationDao()
            .getTicketFieldTranslationValue(fieldName, fieldValue, getLocaleFileName())

        // Falls back in order to the translated label, then the raw value, then an empty string.
        val resolved = fieldTranslationValue?.label ?: fieldValue ?: ""
        // Values may be paths joined by "::", and only the last segment is shown, trimmed. For
        // example, "Region::North" yields "North".
        val parts = TicketBinderUtil.getInstance(context).removeEmptyStrings(resolved.split("::"))
        return if (parts.isEmpty()) "" else parts.last().trim()
    }
}
