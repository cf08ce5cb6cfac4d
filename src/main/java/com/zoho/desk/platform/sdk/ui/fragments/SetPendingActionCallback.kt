/*
 * Stores a fixed action as the screen's pending action. NavigationDataHandler navigates to it
 * unless isPassOn is set.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProto

class SetPendingActionCallback(
    private val fragment: BaseScreenFragment,
    private val action: ZPlatformUIProto.ZPAction
) : () -> Unit {

    override fun invoke() {
        fragment.pendingAction = action
    }
}
