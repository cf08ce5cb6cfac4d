/*
 * Wraps one ScreenViewModel2 as a function object taking a UI state type and a callback, so it can
 * be passed wherever that function type is expected.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2

// Function reference to ScreenViewModel2.prepareUIStateData.
internal class ScreenPrepareUiStateReference(
    private val receiver: ScreenViewModel2
) : (ZPUIStateType, ((ComponentDataItem) -> Unit) -> Unit) -> Unit {
    /**
     * Both arguments go to the receiver unchanged; nothing but the receiver is kept between calls.
     */
    override fun invoke(
        stateType: ZPUIStateType,
        callback: ((ComponentDataItem) -> Unit) -> Unit
    ) = receiver.prepareUIStateData(stateType, callback)
}
