/*
 * Function object that forwards a UI state to the owner's showErrorState, first hiding the
 * adapter's loader when useNewAdapter is set.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UiStateLambda(
    private val useNewAdapter: Boolean,
    private val owner: ListComponentView2,
) : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {

    override fun invoke(p1: ZPlatformUIProtoConstants.ZPUIStateType) {
        // The loader is hidden before the state is shown; with the flag off or a null adapter,
        // only showErrorState runs.
        if (useNewAdapter) {
            owner.adapter?.setLoaderVisible(false)
        }
        owner.showErrorState(p1)
    }
}
