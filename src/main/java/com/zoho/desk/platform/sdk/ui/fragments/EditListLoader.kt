/*
 * Starts loading an edit list. It first shows the screen's configured initial loader pattern, or
 * the generic loading state when no pattern is set. It then asks the view model for the edit list
 * data.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.ListEventConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateEventConsumer

internal class EditListLoader(private val owner: EditListFragment) :
    Function1<String, Unit> {
    /**
     * The layoutId argument is not read, so the loader shown depends only on the screen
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
        owner.viewModel.getZPlatformEditListData(
            ListEventConsumer(owner.viewModel),
            StateEventConsumer(owner.viewModel)
        )
    }
}
