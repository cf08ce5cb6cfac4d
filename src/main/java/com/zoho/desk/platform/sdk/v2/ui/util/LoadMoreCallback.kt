/*
 * Forwards a load-more request with the given Int to the view model's list view, along with a
 * BooleanCallback bound to that view model; nothing runs without a list view.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.BooleanCallback

class LoadMoreCallback(private val fragment: PlatformScreenFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val viewModel = (fragment.viewModel)
        val callback = BooleanCallback(viewModel)
        viewModel.listView?.loadMore(p1, callback)
    }
}
