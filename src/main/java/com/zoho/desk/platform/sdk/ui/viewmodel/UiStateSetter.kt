/*
 * Lets restoreState report a UI state: invoking it posts the given type to the view model's
 * uiStateSignal.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class UiStateSetter(private val viewModel: ZPlatformBaseViewModel) : (ZPUIStateType) -> Unit {
    override fun invoke(uiStateType: ZPUIStateType) {
        viewModel.uiStateSignal.setValue(uiStateType)
    }
}
