/*
 * Adapts a navigation callback: each ZPlatformNavigationData it receives is forwarded, with the
 * bound ActionBinding, to navigationEmitter.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.data.ActionBinding
import kotlinx.coroutines.launch

internal class NavigationCallback(
    private val viewModel: ScreenViewModel,
    private val sourceConfig: ActionBinding
) : Function1<ZPlatformNavigationData, Unit> {

    override fun invoke(navigationData: ZPlatformNavigationData) {
        // invoke cannot suspend, so the emission runs in a coroutine on viewModelScope.
        viewModel.viewModelScope.launch { navigationEmitter(viewModel, sourceConfig, navigationData) }
    }

}
