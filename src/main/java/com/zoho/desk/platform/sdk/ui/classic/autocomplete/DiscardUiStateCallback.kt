package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Passed where a UI state callback is required; every state is dropped.
 */
internal object DiscardUiStateCallback : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(p1: ZPlatformUIProtoConstants.ZPUIStateType) {
        // No state rendering in autocomplete — discard silently
    }
}
