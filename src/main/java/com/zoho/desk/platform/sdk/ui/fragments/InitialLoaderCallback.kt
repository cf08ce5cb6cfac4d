/*
 * Starts the dialog's header load. It shows the configured initial loader pattern, or the plain
 * loading state when none is set, then asks the view model for header data. The String argument is
 * ignored.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.DetailDataLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailStateLambda

class InitialLoaderCallback(private val screen: AlertDialogFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        screen.zpScreen.configuration.initialLoaderPattern?.let {
            screen.showLoader(it)
        } ?: screen.setLoading(true)
        val viewModel = screen.viewModel
        viewModel.getZPlatformHeaderData(
            DetailDataLambda(viewModel),
            DetailStateLambda(viewModel)
        )
    }
}
