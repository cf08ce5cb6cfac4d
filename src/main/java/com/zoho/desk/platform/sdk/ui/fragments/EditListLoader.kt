package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.ListEventConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateEventConsumer

/**
 * Shows the initial loading state, then requests edit-list data; the layout id is not read.
 */
internal class EditListLoader(private val f: EditListFragment) :
    Function1<String, Unit> {
    override fun invoke(layoutId: String) {
        val pattern =
            f.zpScreen.configuration.initialLoaderPattern
        // Without a configured loader pattern, fall back to the generic loading state.
        pattern?.let {
            f.showLoader(it)
        } ?: run {
            f.setLoading(true)
        }
        // Loading is set before the request, so it is already in place when its callbacks run.
        f.viewModel.getZPlatformEditListData(
            ListEventConsumer(f.viewModel),
            StateEventConsumer(f.viewModel)
        )
    }
}
