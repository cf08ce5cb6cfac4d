/*
 * Maps a lookup response into rows for the lookup bottom sheet, reading products for type 0 and
 * accounts for any other type. Each item becomes a ZPlatformContentPatternData with its id and
 * display name, tagged selectedCell when the binder reports it selected. The rows are appended to
 * the shared items list before invokeSuccess runs.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import android.text.TextUtils
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class LookupResultMapper(
    private val binder: AddEditTicketLookupBottomSheetBinder,
    private val items: ArrayList<ZPlatformContentPatternData>,
    private val onSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit),
    private val onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
    private val type: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(data: Any?, searchText: Any?) {
        when (type) {
            0 -> {
                val productsList = data as ArrayList<Product>
                // Replies to an older query are dropped: rows are added only when there is no
                // search or the reply's searchText equals the current searchString, so a reply for
                // "ac" is ignored once "acm" has been typed.
                if ((TextUtils.isEmpty(binder.searchString) || binder.searchString == searchText)) {
                    productsList.forEach {
                        items.add(
                            ZPlatformContentPatternData(
                                it.id,
                                it.productName,
                                if (binder.isSelected(it.id)) "selectedCell" else null
                            )
                        )
                    }
                    // The first flag is true only when searchString is null, so an empty but
                    // non-null search passes false, unlike the account branch, which always passes
                    // true.
                    binder.invokeSuccess(
                        binder.searchString == null,
                        items,
                        onSuccess,
                        onFail
                    )
                }
            }
            else -> {
                val accountsList = data as ArrayList<ASAPAccount>
                if ((TextUtils.isEmpty(binder.searchString) || binder.searchString == searchText)) {
                    accountsList.forEach {
                        items.add(
                            ZPlatformContentPatternData(
                                it.id,
                                it.accountName,
                                if (binder.isSelected(it.id)) "selectedCell" else null
                            )
                        )
                    }
                    binder.invokeSuccess(true, items, onSuccess, onFail)
                }
            }
        }
    }
}
