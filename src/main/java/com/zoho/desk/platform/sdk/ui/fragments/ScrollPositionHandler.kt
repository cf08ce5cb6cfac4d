/*
 * Scrolls the bottom sheet's recycler view to a position given as a pair of an index and a flag.
 * It scrolls smoothly when the flag is true and jumps directly otherwise.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import androidx.recyclerview.widget.RecyclerView

internal class ScrollPositionHandler(private val owner: BottomSheetFragment) :
    Function1<Any, Unit> {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val data = value as Pair<Int, Boolean>
        val (position, scrollToTop) = data
        if (scrollToTop) {
            owner.recyclerView?.smoothScrollToPosition(position)
        } else {
            owner.recyclerView?.scrollToPosition(position)
        }
    }
}
