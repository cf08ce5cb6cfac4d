/*
 * Casts the value to a String and starts a list load with it, showing the initial loader pattern,
 * or the plain loading state when none is set.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.ListLoadConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateChangeFlagConsumer

internal class WebViewItemSpec(
    private val owner: ScreenFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        owner.zpScreen.configuration.initialLoaderPattern?.let {
            owner.showLoader(it)
        } ?: owner.setLoading(true)
        owner.viewModel
            .getZPlatformListData(
                ListLoadConsumer(owner.viewModel, false),
                StateChangeFlagConsumer(owner.viewModel, false),
                text,
                false
            )
    }
}
