/*
 * Sets the screen fragment list adapter's hasMore flag, first hiding a shown loader when paging
 * has ended.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class ListAdapterEnabledSetter(
    private val owner: ScreenFragment
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        owner.listAdapter?.apply {
            if (!p1 && loaderShown) setLoaderVisible(false)
            hasMore = p1
        }
    }
}
