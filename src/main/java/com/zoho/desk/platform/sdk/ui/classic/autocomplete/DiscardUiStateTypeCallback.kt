package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Same behaviour as DiscardUiStateCallback: every UI state is dropped.
 */
internal object DiscardUiStateTypeCallback : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType) {
        // No state rendering in autocomplete — discard silently
    }
}
