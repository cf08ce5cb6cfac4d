/*
 * Builds a fresh ScreenComponent on each call, using the fragment's data provider and lifecycle
 * scope plus callback objects that each wrap the fragment's view model, with the screen left null.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ComponentFactoryLambda(private val fragment: PlatformFragment) : () -> ScreenComponent {override fun invoke() = ScreenComponent(appDataProvider = fragment.headlessUIData.value.dataProvider, screen = null, lifecycleScope = fragment.lifecycleScope, getViewData = ViewDataMapper(fragment.viewModel.value), proceedDoPerform = EditListCallback(fragment.viewModel.value), setOnPerformAction = NoOpActionListener, resetCallback = ListViewDataProvider(fragment.viewModel.value), releaseCallback = WebViewDataProvider(fragment.viewModel.value))}
