/*
 * A no-argument callback that sets the view model's uiStateSignal to UNRECOGNIZED; it is passed to
 * restoreState alongside UiStateSetter.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class UnrecognizedStateAction(private val viewModel: ZPlatformBaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiStateSignal.setValue(ZPUIStateType.UNRECOGNIZED)
    }
}
