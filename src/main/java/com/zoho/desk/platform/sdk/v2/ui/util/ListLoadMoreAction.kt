/*
 * Turns a list's load-more trigger into a loadMore call on the fragment's view model, passing the
 * last visible position as count; nothing happens without a list view.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.LoadingStateLambda

internal class ListLoadMoreAction(
    private val fragment: PlatformFragment
) : (Int) -> Unit {
    override fun invoke(lastVisiblePosition: Int) {
        fragment.viewModel.value.let {
            it.listView?.loadMore(
                count = lastVisiblePosition, onComplete = LoadingStateLambda(it)
            )
        }
    }
}
