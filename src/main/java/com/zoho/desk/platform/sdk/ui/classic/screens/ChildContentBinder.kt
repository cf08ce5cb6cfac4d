/*
 * Fills a content view group with one segment layout per data-list entry, registering each row's
 * holder by unique id and binding it in list order.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup

internal class ChildContentBinder(private val container: SegmentContainer) : (ViewGroup) -> Unit {
    override operator fun invoke(contentChild: ViewGroup) {
        container.dataList.forEachIndexed { index, data ->
            val layout = createSegmentLayout(container.parent.context)
            contentChild.addView(layout)
            val view = PatternItemView(container, layout)
            container.holders[data.uniqueId] = view
            // The index is passed so that bind can compare this entry's section with the previous
            // one.
            SegmentContainer.bindPattern(view, index, data)
        }
    }
}
