/*
 * Extends the bottom-sheet pick-list binder so a ticket field's values show with labels translated
 * for the current locale. initialize runs the parent setup, then records the field's API name from
 * the fieldApiName argument. fetchTranslatedValues queries stored translations by that name, so it
 * finds this field's rows only after fieldAPIName is set.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

open class ZDPTicketFieldPickListBaseBinder(c: Context) :
    ZDPBottomSheetPickListBinder(c) {

    var c: Context = c
    var fieldAPIName: String? = null

    override fun fetchTranslatedValues() {
        val localizer = TicketFieldLocalizer.getInstance(context)
        // Maps each pick list value to its translation for the current locale
        val translatedValues = HashMap<String?, String?>()
        // Each row returned for this field and locale file adds one entry. A repeated value keeps
        // the last row's label, and null values or labels are stored as they are.
        for (record in localizer.database.listFieldTranslationDao()
            .getTicketFieldTranslationValues(fieldAPIName, localizer.getLocaleFileName())) {
            translatedValues[record?.value] = record?.label
        }
        pickListTranslatedValues = translatedValues as HashMap<String, String>
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(
            arguments,
            onSuccess,
            onFail,
            bottomSheetUIHandler,
            navigationHandler
        )
        // A missing bundle or key leaves fieldAPIName at its prior value, which is null by
        // default.
        arguments?.let {
            it.getString("fieldApiName")?.let { apiName ->
                fieldAPIName = apiName
            }
        }
    }
}
