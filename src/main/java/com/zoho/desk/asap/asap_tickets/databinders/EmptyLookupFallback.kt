/*
 * Turns a lookup failure into an empty result: for either type, invoke ignores its argument and
 * passes a fresh empty list to the binder's invokeSuccess with true and the stored callbacks, so
 * the bottom sheet's success path runs with no items.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class EmptyLookupFallback(
    private val binder: AddEditTicketLookupBottomSheetBinder,
    private val onSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit),
    private val onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(exception: Any?) {

        when(type) {
            0 -> {
                val items: ArrayList<ZPlatformContentPatternData> =  ArrayList()
                binder.invokeSuccess(true, items, onSuccess, onFail)
            }
            else -> {
                val items: ArrayList<ZPlatformContentPatternData> =  ArrayList()
                binder.invokeSuccess(true, items, onSuccess, onFail)
            }
        }

    }
}
