/*
 * Wraps one ScreenViewModel as a function object taking a UI state type and a callback, so it can
 * be passed wherever that function type is expected.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel

// Function reference to ScreenViewModel.prepareUIStateData.
internal class PrepareUiStateReference(
    private val receiver: ScreenViewModel
) : (ZPUIStateType, ((ComponentDataItem) -> Unit) -> Unit) -> Unit {
    /**
     * Both arguments go to the receiver unchanged; nothing but the receiver is kept between calls.
     */
    override fun invoke(
        stateType: ZPUIStateType,
        callback: ((ComponentDataItem) -> Unit) -> Unit
    ) = receiver.prepareUIStateData(stateType, callback)
}
