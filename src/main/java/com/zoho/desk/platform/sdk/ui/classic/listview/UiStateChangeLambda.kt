/*
 * Function object that forwards each UI state type it receives to the owner's showErrorState, with
 * no other handling.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UiStateChangeLambda(
    private val owner: ListComponentView2,
) : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {

    override fun invoke(type: ZPlatformUIProtoConstants.ZPUIStateType) {
        owner.showErrorState(type)
    }
}
