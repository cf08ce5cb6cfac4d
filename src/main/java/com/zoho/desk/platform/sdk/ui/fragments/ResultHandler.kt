/*
 * Applies a dialog data-load result. Success builds the dialog layout from the data, and failure
 * shows the retry UI for its error state and stops loading. Any other ScrollEventBase subtype has
 * no effect.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.ScrollEventBase
import com.zoho.desk.platform.sdk.util.Success

class ResultHandler(private val screen: AlertDialogFragment) : (ScrollEventBase) -> Unit {

    override fun invoke(it: ScrollEventBase) {
        when (it) {
            is Success -> {
                screen.createDialogLayout(it.data)
            }
            is Failure -> {
                screen.retryUiState(it.errorState)
                screen.setLoading(false)
            }
        }
    }
}
