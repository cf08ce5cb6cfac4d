/*
 * Casts a callback value to a list, wraps it in ListSuccess with the flag false, and emits it on
 * the edit-list view model's dataErrors.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.sdk.util.ListSuccess

internal class ListEventConsumer(
    private val viewModel: EditListViewModel
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A null or non-ArrayList value fails this cast and throws before anything is emitted.
        @Suppress("UNCHECKED_CAST")
        viewModel.dataErrors.onNext(
            ListSuccess(data as ArrayList<Any>, false)
        )
    }
}
