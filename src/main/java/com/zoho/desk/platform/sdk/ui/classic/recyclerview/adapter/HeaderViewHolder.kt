/*
 * Binds the header row by rendering the adapter's header segment into the holder's layout. bind
 * records that layout as the adapter's root view and wires item lookup and actions through
 * HeaderItemsFunction and HeaderActionHandler, both tied to the bound content data.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout

internal class HeaderViewHolder(
    private val state: PatternAdapter,
    parent: MinHeightLinearLayout
) : DataViewHolder(parent) {
    val container: ViewGroup = parent
    override fun bind(item: Any?) {
        // The cast throws ClassCastException for any other item type; PaginatedAdapter passes its
        // headerData here.
        val contentData = (item as ZPlatformContentPatternData)
        // With no header segment nothing is rendered and rootView is left unchanged.
        state.headerSegment?.let {
            val root = container
            state.rootView = root
            val itemsResolver = HeaderItemsFunction(state, contentData)
            // The view model copy swaps in a header-specific primary action, so actions from this
            // segment carry the row's content data.
            renderSegmentItems(
                root, "header",
                it,
                itemsResolver,
                state.adapterData.componentListener.copy(
                    onPrimaryAction = HeaderActionHandler(
                        state,
                        contentData
                    )
                ),
                null
            )
        }
    }
}
