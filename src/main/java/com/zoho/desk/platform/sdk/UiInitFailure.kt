/*
 * Marks the SDK's initialization FAILED and then throws, so the status is already set when the
 * exception propagates.
 */
package com.zoho.desk.platform.sdk

class UiInitFailure(private val sdk: ZPlatformSDK) : () -> Unit {
    override fun invoke() {
        sdk.initializeStatus = OperationStatus.FAILED
        throw Exception("UI Initialization Failed")
    }
}
