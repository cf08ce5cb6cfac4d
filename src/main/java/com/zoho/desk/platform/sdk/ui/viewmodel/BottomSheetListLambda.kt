/*
 * Turns a successful bottom-sheet list load into a ListSuccess event on the view model's
 * dataErrors stream, keeping the isLoadMore flag given at construction.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.util.ListSuccess

class BottomSheetListLambda(
    val viewModel: BottomSheetViewModel,
    val isLoadMore: Boolean
) : (ArrayList<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(data: ArrayList<ZPlatformContentPatternData>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.dataErrors.onNext(ListSuccess(data as ArrayList<Any>, isLoadMore))

    }
}
