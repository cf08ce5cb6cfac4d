/*
 * Implements the input action bridge by passing each checked, focus, page, text change, text
 * submit and web-content-loaded event, with its record id and field name, to the fragment's
 * viewModel2.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge

internal class InputActionBridge(private val fragment: BaseScreenFragment) : ZPlatformInputActionBridge {
    override fun onCheckedChange(
        recordId: String,
        fieldName: String,
        isChecked: Boolean
    ) {
        // When viewModel2 is null the event is dropped, and the same holds for every callback
        // below.
        fragment.viewModel2?.onCheckedChange(recordId, fieldName, isChecked)
    }

    override fun onFocusChange(
        recordId: String,
        fieldName: String,
        hasFocus: Boolean
    ) {
        fragment.viewModel2?.onFocusChange(recordId, fieldName, hasFocus)
    }

    override fun onPageSelected(
        recordId: String,
        fieldName: String,
        currentPage: Int
    ) {
        fragment.viewModel2?.onPageSelected(recordId, fieldName, currentPage)
    }

    override fun onTextChange(
        recordId: String,
        fieldName: String,
        text: String?
    ) {
        // Text may be null and is forwarded as is, for both changes and submits.
        fragment.viewModel2?.onTextChange(recordId, fieldName, text)
    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        fragment.viewModel2?.onTextSubmit(recordId, fieldName, text)
    }

    override fun onWebContentLoaded(recordId: String, fieldName: String) {
        fragment.viewModel2?.onWebContentLoaded(recordId, fieldName)
    }
}
