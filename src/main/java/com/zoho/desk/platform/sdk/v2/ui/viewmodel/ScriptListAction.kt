/*
 * Suspending action that emits a PermissionCheck holding the script array and the callback,
 * wrapped in ListCallbackWrapper, on permissionEvents.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.PermissionCheck

internal class ScriptListAction(
    private val viewModel: ScreenViewModel,
    private val scripts: Array<String>,
    private val callback: (List<*>) -> Unit
) {
    suspend operator fun invoke() {
        viewModel.permissionEvents.emit(
            PermissionCheck(scripts, ListCallbackWrapper(callback))
        )
    }
}
