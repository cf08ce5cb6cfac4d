package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Action to perform on the ViewModel: sets the pending action and calls doPerform.
 */
internal class ActionPerformLambda(
    private val fragment: BaseScreenFragment,
    private val action: ZPlatformUIProto.ZPAction,
    private val data: ZPlatformPatternData?
) : () -> Unit {
    override fun invoke() {
        // pendingAction is stored even when screenViewModel is null and doPerform is skipped.
        fragment.pendingAction = action
        fragment.viewModel2?.doPerform(action.actionKey, data)
    }
}
