package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Binds the error screen's items for the state being shown through the screen's view model.
 */
internal class ErrorRetryListener(
    private val fragment: BaseScreenFragment,
    private val uiStateType: ZPUIStateType
) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(items: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        fragment.viewModel2?.bindDataError(uiStateType, ArrayList(items))
}
