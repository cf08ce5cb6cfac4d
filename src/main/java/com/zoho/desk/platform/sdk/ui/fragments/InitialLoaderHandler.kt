/*
 * Starts the header load for the screen. It shows the configured initial loader pattern, or the
 * generic loading state when no pattern exists. It then requests header data from the view model.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.DetailDataLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailStateLambda

internal class InitialLoaderHandler(private val owner: ScreenFragment2) :
    Function1<String, Unit> {
    /**
     * The layoutId argument is not read, so which loader appears depends only on the screen
     * configuration.
     */
    override fun invoke(layoutId: String) {
        val pattern =
            owner.zpScreen.configuration.initialLoaderPattern
        // Without a configured loader pattern, fall back to the generic loading state.
        pattern?.let {
            owner.showLoader(it)
        } ?: run {
            owner.setLoading(true)
        }
        owner.viewModel.getZPlatformHeaderData(
            DetailDataLambda(owner.viewModel),
            DetailStateLambda(owner.viewModel)
        )
    }
}
