/*
 * Forwards every input event from a chip's components to the owner's list data bridge, passing the
 * record id, field name and value through unchanged. ListItemsRenderer.bindChild installs one
 * instance for each bound chip as its inputActionBridge. Input callbacks therefore reach the same
 * zPlatformListDataBridge that produced that chip's view data.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge

class InputActionBridgeDelegate(val owner: ListItemsRenderer) : ZPlatformInputActionBridge {
    override fun onCheckedChange(recordId: String, fieldName: String, checked: Boolean) =
        owner.zPlatformListDataBridge.onCheckedChange(recordId, fieldName, checked)

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) =
        owner.zPlatformListDataBridge.onFocusChange(recordId, fieldName, hasFocus)

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) =
        owner.zPlatformListDataBridge.onPageSelected(recordId, fieldName, position)

    /**
     * A null text is passed on as is, so the bridge's onTextChange and onTextSubmit receive null
     * for cleared input.
     */
    override fun onTextChange(recordId: String, fieldName: String, text: String?) =
        owner.zPlatformListDataBridge.onTextChange(recordId, fieldName, text)

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) =
        owner.zPlatformListDataBridge.onTextSubmit(recordId, fieldName, text)

    override fun onWebContentLoaded(recordId: String, fieldName: String) =
        owner.zPlatformListDataBridge.onWebContentLoaded(recordId, fieldName)
}
