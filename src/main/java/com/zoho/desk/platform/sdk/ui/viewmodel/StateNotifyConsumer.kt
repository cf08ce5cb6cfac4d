/*
 * Casts a callback value to a ZPUIStateType, wraps it in Failure, and emits it on the list view
 * model's dataErrors; any value that is not a ZPUIStateType throws at the cast.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.util.Failure

internal class StateNotifyConsumer(
    private val viewModel: ListDataViewModel
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        viewModel.dataErrors.onNext(
            Failure(data as ZPlatformUIProtoConstants.ZPUIStateType)
        )
    }
}
