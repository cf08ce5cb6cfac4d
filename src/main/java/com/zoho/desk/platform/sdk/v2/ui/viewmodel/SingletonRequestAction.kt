/*
 * Suspending action that emits a new RefreshEvent on listDataChannel each time it is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.RefreshEvent

internal class SingletonRequestAction(private val viewModel: ScreenViewModel2) {
    suspend operator fun invoke() {
        viewModel.listDataChannel.emit(RefreshEvent())
    }
}
