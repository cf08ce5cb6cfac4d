/*
 * Creates web view data from the ScreenViewModel2 coroutine scope and a new MutableSharedFlow on
 * every call, so separate calls never share one flow.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.WebViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2
import kotlinx.coroutines.flow.MutableSharedFlow

internal class WebViewDataProvider(
    private val viewModel: ScreenViewModel2
) : () -> WebViewData {

    override fun invoke(): WebViewData =
        WebViewData(viewModel.viewModelScope, MutableSharedFlow())
}
