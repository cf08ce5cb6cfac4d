/*
 * Removes each content record in the received list from the bottom sheet's list adapter, one at a
 * time. When the adapter is null, nothing is removed.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ItemListAppender(private val owner: BottomSheetFragment) :
    Function1<Any, Unit> {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<ZPlatformContentPatternData>
        items.forEach {
            owner.listAdapter?.removeItem(it)
        }
    }
}
