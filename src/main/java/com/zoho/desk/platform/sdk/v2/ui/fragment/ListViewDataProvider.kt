/*
 * Builds list view data from the screen view model's coroutine scope, which the Android lifecycle
 * library cancels when that view model is cleared.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ListViewDataProvider(
    private val viewModel: ScreenViewModel2
) : () -> ListViewData {

    /**
     * Each call creates a fresh MutableSharedFlow, so separate calls never share one flow.
     */
    override fun invoke(): ListViewData =
        ListViewData(viewModel.viewModelScope, MutableSharedFlow())
}
