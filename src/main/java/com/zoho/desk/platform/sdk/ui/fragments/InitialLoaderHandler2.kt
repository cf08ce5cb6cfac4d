package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetListLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetStateLambda

/**
 * Shows the screen's initial loader pattern, or the default loading state when
 * none is set, and then requests the list data from the view model.
 */
internal class InitialLoaderHandler2(private val fragment: BottomSheetFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.zpScreen.configuration.initialLoaderPattern?.let {
            fragment.showLoader(it)
        } ?: fragment.setLoading(true)
        // The loader is put up first. The request is then made with false passed to both callbacks
        // and to the call itself.
        fragment.viewModel.run {
            getZPlatformListData(
                BottomSheetListLambda(this, false),
                BottomSheetStateLambda(this, false),
                false
            )
        }
    }
}
