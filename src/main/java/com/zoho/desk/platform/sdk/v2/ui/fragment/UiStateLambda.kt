/*
 * Applies a UI state to a PlatformFragment screen, first marking the list binder as not loaded
 * when a load state is shown.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.applyUiStateToScreen
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.BaseListBinder

internal suspend fun PlatformFragment.handleUiState(state: ZPUIState) {
    if (state is ZPUIState.Show) {
        // Other states pass through unchanged.
        if (state.type == ZPUIStateType.LOAD) {
            (headlessUIData.value as BaseListBinder).isLoaded = false
        }
    }
    (this@handleUiState).applyUiStateToScreen(state, null)
}
