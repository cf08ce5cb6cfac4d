package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class UiStateHandler(private val fragment: BaseScreenFragment) : (ZPUIStateType) -> Unit {

    override fun invoke(it: ZPUIStateType) {
        when (it) {
            // The progress bar is hidden before the error state is shown so the two never appear
            // together.
            ZPUIStateType.networkError, ZPUIStateType.noData, ZPUIStateType.dataError -> {
                fragment.progressBar?.hide()
                fragment.showErrorState(it, true, null)
            }

            ZPUIStateType.load -> fragment.showLoader(null)
            else -> {}
        }
    }
}
