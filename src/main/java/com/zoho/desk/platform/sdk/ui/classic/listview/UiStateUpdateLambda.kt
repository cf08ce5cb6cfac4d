/*
 * Function object that passes every UI state type it receives straight to the owner's
 * showErrorState.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UiStateUpdateLambda(
    private val owner: ListComponentView2,
) : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {

    override fun invoke(p1: ZPlatformUIProtoConstants.ZPUIStateType) {
        owner.showErrorState(p1)
    }
}
