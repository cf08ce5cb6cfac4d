/*
 * Keeps the state of a segment list that is drawn without a recycler: the ordered pattern data,
 * the row holders keyed by unique id, the item and optional section segments, and the adapter
 * callbacks. bindPattern either builds a row from scratch through PatternItemView.bind or, when
 * the row already shows the same pattern, pushes fresh values into its existing views. Values
 * reach a view through the ZPlatformUILiveData stored as that view's tag, so reuse depends on bind
 * having tagged the views.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.util.orFalse
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.iterator
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

internal class SegmentContainer(
    parent: FrameLayout,
    val itemSegment: ZPSegment,
    val secondarySegment: ZPSegment?,
    val adapterData: AdapterData
) {
    val parent: ViewGroup = parent
    /**
     * Ordered row data; the positions passed to bind index into this list, and header detection
     * reads the previous entry from it.
     */
    val dataList = arrayListOf<ZPlatformContentPatternData>()
    /**
     * Row holders keyed by uniqueId; a repeated id keeps only the last holder.
     */
    val holders = hashMapOf<String, PatternItemView>()

    companion object {
        /*
        * Rebinds the holder to the given data, reusing its existing child views while the pattern key is unchanged.
        * */
        fun bindPattern(holder: PatternItemView, position: Int, data: ZPlatformContentPatternData) {
            // A different pattern needs a different view tree. For example, a row bound to key X
            // that now gets key Y has its children cleared, fails the next check, and is rebuilt
            // by bind.
            if (holder.patternKey != data.patternKey && holder.group.childCount > 0) {
                holder.group.removeAllViews()
            }

            if (holder.patternKey == data.patternKey && holder.group.childCount > 0) {
                if (holder.group.childCount < 1) {
                    holder.bind(data, position)
                } else {
                    // Handle section segment
                    data.section?.let {
                        // Section values are refreshed only for a non-empty section key and a
                        // secondary segment that has patterns, which matches the header condition
                        // in bind.
                        if ((holder.container.secondarySegment?.patternsList?.isNotEmpty()).orFalse() && it.isNotEmpty()) {
                            val result = holder.container.secondarySegment?.let { segment ->
                                val res = findSegmentIncludedData(segment, holder.container.adapterData.componentListener.appDataHolder, null)
                                holder.container.adapterData.getSectionItems(data, res)
                            }
                            // More than one child means a header and an item wrapper are present,
                            // so section values go to the first child; with a single child, a
                            // header is bound into the row from the freshly collected list.
                            if (holder.group.childCount > 1) {
                                result?.forEach {
                                    dispatchFirst(holder.group, it)
                                }
                            } else {
                                val getListData = ConstantListLambda(result)
                                val listener = holder.container.adapterData.componentListener
                                bindSectionSegment(holder.group, holder.container.secondarySegment, getListData, listener)
                            }
                        }
                    } ?: run {
                        // With no section, a second child means a header is left at index 0; it is
                        // removed so the row holds only item content.
                        if (holder.group.childCount > 1) {
                            holder.group.removeViewAt(0)
                        }
                    }

                    // Handle pattern item
                    val itemList = findSegmentIncludedData(
                        holder.container.itemSegment,
                        holder.container.adapterData.componentListener.appDataHolder,
                        data.patternKey
                    )
                    // The list returned by getItems is used only as a null check; the values
                    // dispatched are those of itemList, and a null return skips the item update.
                    if (holder.container.adapterData.getItems(data, itemList) != null) {
                        itemList.forEach {
                            // Item values go to the view with the item's key anywhere in the row:
                            // a row without a header holds the item's views directly.
                            dispatchToView(holder.group, it)
                        }
                    }
                }
            } else {
                holder.bind(data, position)
            }
        }

        // Sends one value to the view tagged with its key inside the row's first child, which is
        // where the section header sits.
        private fun dispatchFirst(group: ViewGroup, data: ZPlatformViewData) {
            val target = group.children.firstOrNull()
            dispatchToView(target, data)
        }

        private fun dispatchLast(group: ViewGroup, data: ZPlatformViewData) {
            var lastChild: View? = null
            val iterator = group.iterator()
            while (iterator.hasNext()) lastChild = iterator.next()
            dispatchToView(lastChild, data)
        }

        // Posts the data to the live-data tag of the view tagged with the data's key under target;
        // a null target, a missing view or a tag of another type drops the value.
        private fun dispatchToView(target: View?, data: ZPlatformViewData) {
            val parentView = target?.let { it.findViewByTag(data.key) }
            (parentView?.tag as? ZPlatformUILiveData)?.postValue?.invoke(data)
        }
    }
}
