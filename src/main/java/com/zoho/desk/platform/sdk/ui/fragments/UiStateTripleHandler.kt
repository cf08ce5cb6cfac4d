/*
 * Unpacks a triple of UI state type, flag and optional text into the three arguments of the
 * fragment's applyUiState.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class UiStateTripleHandler(private val fragment: BaseScreenFragment) : (Triple<ZPlatformUIProtoConstants.ZPUIStateType, Boolean, String?>) -> Unit {
    override fun invoke(it: Triple<ZPlatformUIProtoConstants.ZPUIStateType, Boolean, String?>) {
        fragment.applyUiState(it.first, it.second, it.third)
    }
}
