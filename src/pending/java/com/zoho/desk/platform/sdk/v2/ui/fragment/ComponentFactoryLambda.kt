package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Each call builds a new ScreenComponent and forces the headlessUIData and viewModel lazies. It
 * uses the fragment's lifecycleScope and leaves composeState null.
 */
class ComponentFactoryLambda(private val fragment: PlatformFragment) : () -> ScreenComponent {override fun invoke() = ScreenComponent(dataProvider = fragment.headlessUIData.value.dataProvider, composeState = null, scope = fragment.lifecycleScope, actionRenderer = AlertResultAction(fragment.viewModel.value), listCallback = EditListCallback(fragment.viewModel.value), actionCallback = NoOpActionListener, viewCallback = ListViewContract(fragment.viewModel.value), compositeAdapter = ChipListBinder(fragment.viewModel.value))}
