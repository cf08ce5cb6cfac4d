package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.PermissionRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that emits a [PermissionRequest] for [keys] on
 * [ScreenViewModel.permissionEvents]; the request's callback forwards the result list to [callback].
 */
class ListRequestSuspend(
    private val viewModel: ScreenViewModel,
    private val keys: Array<String>,
    private val callback: (List<Any>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The callback runs only if whoever handles the emitted request invokes it; emitting alone
     * never calls it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.permissionEvents.emit(
            PermissionRequest(keys, ListResultCallback(callback))
        )
    }
}
