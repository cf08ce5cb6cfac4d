/*
 * Casts the incoming value to a Boolean and stores it as the bottom sheet list adapter's hasMore
 * flag, hiding a shown loader once no more pages remain.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class AdapterEnabledSetter(
    private val owner: BottomSheetFragment
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val moreAvailable = value as Boolean
        owner.listAdapter?.apply {
            if (!moreAvailable && loaderShown) setLoaderVisible(false)
            hasMore = moreAvailable
        }
    }
}
