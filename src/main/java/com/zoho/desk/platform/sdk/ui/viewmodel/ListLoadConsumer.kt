/*
 * Casts a callback value to a list and emits it on the list view model's dataErrors as a
 * ListSuccess, using the clearFirst flag fixed at construction.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.sdk.util.ListSuccess

internal class ListLoadConsumer(
    private val viewModel: ListDataViewModel,
    private val clearFirst: Boolean
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        viewModel.dataErrors.onNext(
            ListSuccess(data as ArrayList<Any>, clearFirst)
        )
    }
}
