/*
 * Holds one row of a segment list and builds its content from a pattern's data. bind adds a
 * section header first when one is needed, then renders the item segment either directly into the
 * row or into a new wrapper below the header. SegmentContainer.bindPattern uses the patternKey
 * recorded here to choose between calling bind and updating the existing views.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.sdk.ui.util.orFalse
import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout

internal class PatternItemView(
    val container: SegmentContainer,
    parent: MinHeightLinearLayout
) {
    val group: ViewGroup = parent
    /**
     * The pattern key last bound; bindPattern compares it to decide whether the existing child
     * views can be reused.
     */
    var patternKey: String? = null

    fun bind(data: ZPlatformContentPatternData, position: Int) {
        patternKey = data.patternKey

        var currentParent: ViewGroup = group

        val segment = container.itemSegment

        val displayWrapper = data.section?.let { sectionKey ->
            if ((container.secondarySegment?.patternsList?.isNotEmpty()).orFalse() && sectionKey.isNotEmpty()) {
                // A row is a header when it starts the list or when its section differs from the
                // previous entry's; for example, sections A, A, B give headers at positions 0 and
                // 2.
                val isHeader = position == 0 || sectionKey != container.dataList[position - 1].section
                if (isHeader) {
                    bindSectionSegment(
                        currentParent,
                        container.secondarySegment,
                        SectionItemsLambda(container, data),
                        container.adapterData.componentListener
                    )
                    true
                } else false
            } else false
        } ?: false

        // Once a header has been added, the item goes into its own wrapper, so the header and the
        // item content are separate children of the row.
        if (displayWrapper) {
            val wrapper = createSegmentLayout(currentParent.context)
            currentParent.addView(wrapper)
            currentParent = wrapper
        }

        val getListData = ItemsForKeyLambda(container, data)
        val listener = container.adapterData.componentListener

        // When a wrapper exists, only the wrapper takes the item segment's size; otherwise the row
        // itself does.
        currentParent.layoutParams = currentParent.createLayoutParamsForView(segment.segmentSizeAttribute, null)
        bindItemSegment(currentParent, segment, data, getListData, listener)
    }
}
