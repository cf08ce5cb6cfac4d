/*
 * Function object passing each received UI state type to the owner's showErrorState for rendering.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UiStateRenderHandler(private val owner : ListItemView) : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit{
    override fun invoke(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType) {
        owner.showErrorState(uiStateType)
    }
}
