/*
 * Assembles a ScreenComponent from a PlatformScreenFragment's current state, wrapping its view
 * model in reference objects and passing on its scopes, layout screen, child fragment manager and
 * lifecycle.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.zoho.desk.platform.sdk.data.WebViewData
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

import kotlinx.coroutines.flow.MutableSharedFlow

internal class ScreenViewGenerationFactory(private val fragment: PlatformScreenFragment) : () -> ScreenComponent {
    override fun invoke(): ScreenComponent {
        // Saved state comes from the "Z_PLATFORM_VIEW_STATE" bundle, or is null when missing; each
        // call of the web view lambda makes a new WebViewData with its own flow.
        return ScreenComponent(
            fragment.appDataProvider,
            fragment.layoutConfig.value.screen,
            fragment.lifecycleScope,
            ViewModelViewDataMapper(fragment.viewModel),
            DoPerformReference(fragment),
            SetOnPerformActionReference(fragment.viewModel),
            fragment.savedViewState?.getBundle("Z_PLATFORM_VIEW_STATE"),
            ListViewDataReference(fragment.viewModel),
            { WebViewData(
                fragment.viewModel.viewModelScope,
                MutableSharedFlow()
            ) },
            fragment.childFragmentManager,
            fragment.lifecycle
        )
    }
}
