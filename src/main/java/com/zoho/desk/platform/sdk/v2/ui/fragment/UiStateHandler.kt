/*
 * Applies a UI state to the screen fragment, with no extra second argument.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.applyUiStateToFragment
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig

internal class UiStateHandler(
    private val owner: PlatformScreenFragment
) : suspend (ZPUIState) -> Unit {

    override suspend fun invoke(state: ZPUIState) {
        // Only a Show of type LOAD clears pendingLayout, and it does so before the state is
        // applied. Every other state leaves the flag as it is.
        if (state is ZPUIState.Show && state.type == ZPUIStateType.LOAD) {
            (owner.layoutConfig.value as ScreenLayoutConfig).pendingLayout = false
        }
        owner.applyUiStateToFragment(state, null)
    }
}
