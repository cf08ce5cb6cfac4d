/*
 * Packs an ActionBinding's action and the navigation data into one Pair and emits it on the view
 * model's requestEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.data.ActionBinding

/**
 * Emits a navigation request to the ViewModel.
 */
internal suspend fun navigationEmitter(viewModel: ScreenViewModel, sourceConfig: ActionBinding, navigationData: ZPlatformNavigationData) {
    viewModel.requestEvents.emit(Pair(sourceConfig.action, navigationData))
}
