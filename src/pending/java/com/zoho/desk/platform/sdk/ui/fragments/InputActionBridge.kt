package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge

/**
 * Each input event is forwarded unchanged to the fragment's logic view model. While logicVm is
 * null, events are dropped and not queued.
 */
private class InputActionBridge(private val fragment: BaseScreenFragment) : ZPlatformInputActionBridge {
    override fun onCheckedChange(
        recordId: String,
        fieldName: String,
        isChecked: Boolean
    ) {
        fragment.logicVm?.onCheckedChange(recordId, fieldName, isChecked)
    }

    override fun onFocusChange(
        recordId: String,
        fieldName: String,
        hasFocus: Boolean
    ) {
        fragment.logicVm?.onFocusChange(recordId, fieldName, hasFocus)
    }

    override fun onPageSelected(
        recordId: String,
        fieldName: String,
        currentPage: Int
    ) {
        fragment.logicVm?.onPageSelected(recordId, fieldName, currentPage)
    }

    override fun onTextChange(
        recordId: String,
        fieldName: String,
        text: String?
    ) {
        fragment.logicVm?.onTextChange(recordId, fieldName, text)
    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        fragment.logicVm?.onTextSubmit(recordId, fieldName, text)
    }

    override fun onWebContentLoaded(recordId: String, fieldName: String) {
        fragment.logicVm?.onWebContentLoaded(recordId, fieldName)
    }
}
