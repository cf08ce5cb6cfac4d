/*
 * Casts a callback value to a ZPUIStateType and emits it on the edit-list view model's dataErrors
 * as a LoadFailure whose flag is always false; a null or any other type throws.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.util.LoadFailure

internal class StateEventConsumer(
    private val viewModel: EditListViewModel
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        viewModel.dataErrors.onNext(
            LoadFailure(data as ZPlatformUIProtoConstants.ZPUIStateType, false)
        )
    }
}
