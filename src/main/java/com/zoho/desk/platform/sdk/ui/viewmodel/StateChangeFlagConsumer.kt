/*
 * Casts a callback value to a ZPUIStateType and emits it on the list view model's dataErrors as a
 * LoadFailure, carrying the clearFirst flag fixed at construction; a null or any other type throws
 * at the cast.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.util.LoadFailure

internal class StateChangeFlagConsumer(
    private val viewModel: ListDataViewModel,
    private val clearFirst: Boolean
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        viewModel.dataErrors.onNext(
            LoadFailure(data as ZPlatformUIProtoConstants.ZPUIStateType, clearFirst)
        )
    }
}
