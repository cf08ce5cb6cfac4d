/*
 * Binds one content pattern row into its container, either by reusing views already built for the
 * same pattern or by building the row from its segment definitions. On reuse, it walks the
 * components of the section and item segments, finds each view by its key tag, and gives it the
 * record id, a listener and fresh view data through postValue. A full build adds a section header
 * when the row opens a new section and wraps the item in a swipeable layout when the item segment
 * has left or right swipe actions. It registers that layout in the adapter's shared layoutState,
 * so the open or closed state survives recycling.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.sdk.ui.classic.screens.bindItemSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.bindSectionSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.SelectableItem
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.SelectionUpdater
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.bindSwipeActions
import com.zoho.desk.platform.sdk.ui.util.orFalse

internal class PatternItemViewHolder(val adapter : PatternAdapter, val parent: MinHeightLinearLayout) : DataViewHolder(parent) {
    override fun bind(item: Any?) {
        var data = item as ZPlatformContentPatternData
        // Reuse the already built views when the container holds this pattern
        if(parent.childCount > 0){
            // The container's tag holds the live data of the pattern it was last built for. A
            // missing or different key falls through to the full rebuild at the end of bind.
            val liveData = parent.getTag() as? ZPlatformUILiveData
            if(liveData?.key == data.patternKey+"ZPlatformStaticItemHolder"){
                // Reused views get a copy of the screen listener whose primary action and select
                // handlers are built with this row's data.
                val listener =  adapter.adapterData.componentListener.copy(
                    onPrimaryAction = PatternActionHandler(adapter,data),
                    onSelect = ChildActionHandler(adapter)
                )
                var viewBound = false
                if(data.section != null ){
                    // More than one child means a section header sits above the item layout. With
                    // a single child, the row is rebuilt through bindSegment with the per-row
                    // listener, and bindSegment decides whether a header is needed.
                    if( parent.childCount > 1){
                        adapter.sectionSegment?.let {
                            val segment = it
                            val componentDataList = findSegmentIncludedData(segment,adapter.adapterData.componentListener.appDataHolder,null)
                            val viewList = adapter.adapterData.getSectionItems(data,componentDataList)
                            if(viewList != null){
                                componentDataList.forEach { componentData ->
                                    parent.findViewByTag(componentData.key)?.let { childView ->
                                        (childView.tag as? ZPlatformUILiveData?)?.let { it ->
                                            it.recordId = data.uniqueId
                                            it.componentListener = listener
                                            // Only views that take posted data are refreshed, each
                                            // with the viewList entry whose key matches the
                                            // component key. A key absent from viewList leaves its
                                            // view unchanged.
                                            if(it.postValue != null) {
                                                viewList.firstOrNull { vd ->
                                                   vd.key == componentData.key
                                                }
                                                    ?.let { viewData ->
                                                        it.postValue?.invoke(viewData)
                                                    }
                                            }
                                        }
                                    }
                                }
                                // viewBound stays false when there is no section, no section
                                // segment or no section items, and in that case the step below
                                // drops the first child.
                                viewBound = true
                            }
                        }
                    }else{
                        bindSegment(data,listener)
                        return
                    }
                }
                if(!viewBound && parent.childCount > 1){
                    // The first child is removed when the container has more than one child and
                    // the section was not rebound. For example, a row without a section may reuse
                    // a container that was built with a header.
                    parent.removeViewAt(0)
                }
                // The pattern's holder view, found by the same key as the container tag, is
                // pointed at this row's id and listener.
                parent.findViewByTag("${data.patternKey}ZPlatformStaticItemHolder")?.let { childView ->
                    (childView.tag as? ZPlatformUILiveData?)?.let {
                        it.recordId = data.uniqueId
                        it.componentListener = listener
                    }
                }
                adapter.adapterData.let {
                    // Item components are filtered by this row's pattern key. When getItems
                    // returns null, no component view is refreshed, though the holder view above
                    // has already been updated.
                    val componentDataList = findSegmentIncludedData(adapter.itemSegmentData,it.componentListener.appDataHolder,data.patternKey)
                    val viewList = it.getItems(data,componentDataList)
                    if(viewList != null){
                        componentDataList.forEach { componentData ->
                            parent.findViewByTag(componentData.key)?.let { childView ->
                                (childView.tag as? ZPlatformUILiveData?)?.let {
                                    it.recordId = data.uniqueId
                                    it.componentListener = listener
                                    if(it.postValue != null) {
                                        viewList.firstOrNull { vd ->
                                            vd.key == componentData.key
                                        }
                                            ?.let { viewData ->
                                                it.postValue?.invoke(viewData)
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
        }
        // This is reached for an empty container or one built for another pattern. The full build
        // uses the adapter's listener as it is, without the per-row handlers.
        bindSegment(data,adapter.adapterData.componentListener)
    }

    fun bindSegment(data: ZPlatformContentPatternData,componentListener : ScreenViewModel){
        var segmentParentLayout : ViewGroup = parent
        var requiredSectionEnter = false
        val section = (adapter.dataList[adapterPosition - (if(adapter.hasHeader) 1 else 0)] as ZPlatformContentPatternData).section
        // A section header is added only for the first item of each section
        if(section != null
            && adapter.sectionSegment != null
            && adapter.sectionSegment?.patternsList?.isNotEmpty()?.orFalse() == true && section.isNotEmpty()){
            val index = adapterPosition - (if(adapter.hasHeader) 1 else 0)
            // A header is needed for the first data row or when the previous row's section
            // differs. For example, with a header row, position 1 is index 0 and counts as first,
            // while position 5 compares index 4 with index 3. The first test short-circuits, so
            // index - 1 is never read at index 0.
            if(adapterPosition == (if(adapter.hasHeader) 1 else 0) ||
                section != (adapter.dataList[index - 1] as ZPlatformContentPatternData).section){
                requiredSectionEnter = true
                // The row is rebuilt whole: the header first, then the nested item layout.
                parent.removeAllViews()
                bindSectionSegment(parent,adapter.sectionSegment,SectionItemsFunction(adapter,data), adapter.adapterData.componentListener)
            }
        }
        if(requiredSectionEnter){
            // When a header occupies the container, the item is built into a nested layout placed
            // below it; otherwise the item is built straight into the container.
            segmentParentLayout = createSegmentLayout(parent.context)
            parent.addView(segmentParentLayout)
        }
        // Items with swipe actions are wrapped in a swipeable layout
        val itemSelectableView: SelectableItem? = adapter.itemSegmentData.actionsList?.filter {
            it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.leftSwipe || it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.rightSwipe
        }
            .takeIf { !it.isNullOrEmpty() }
            ?.run {
                // The target is cleared first, so the swipe wrapper becomes its only child.
                segmentParentLayout.removeAllViews()
                val layout = SelectableItem(segmentParentLayout.context).apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        gravity = Gravity.NO_GRAVITY
                    }
                }
                val mainLayout = LinearLayout(segmentParentLayout.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
                    gravity = Gravity.CENTER_VERTICAL
                }
                val secondaryLayout= LinearLayout(segmentParentLayout.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        gravity = Gravity.NO_GRAVITY
                    }
                }
                layout.addView(mainLayout)
                layout.addView(secondaryLayout)
                // The horizontal layout becomes mSecondaryView, where the swipe actions are bound
                // below. The vertical one becomes mMainView, which receives the item segment.
                layout.mSecondaryView = mainLayout
                layout.mMainView = secondaryLayout
                segmentParentLayout.addView(layout)
                layout
            }
        itemSelectableView?.let {
            adapter.layoutState.apply {
                val highPriorityId = data.uniqueId
                if(itemSelectableView.layoutCount < 2){
                    itemSelectableView.requestLayout()
                }
                // A recycled wrapper may still be registered under the id of a row it showed
                // earlier. It is removed from the map before being registered under this row's id.
                items.values.remove(itemSelectableView)
                items[highPriorityId] = itemSelectableView
                // Any drag left over from the wrapper's previous row is aborted before the new
                // state is applied.
                itemSelectableView.isAborted = true
                itemSelectableView.dragHelper!!.abort()
                itemSelectableView.setDragStateChangeListener(SelectionUpdater(this, highPriorityId,itemSelectableView))
                // A row seen for the first time is recorded as state 0 and shown closed. Stored
                // states 0, 1 and 4 are also shown closed, and any other stored state is shown
                // open.
                if (!values.containsKey(highPriorityId)) {
                    values[highPriorityId] = 0
                    itemSelectableView.close(false)
                } else {
                    when (values[highPriorityId]!!) {
                        0,
                        1,
                        4 ->
                            itemSelectableView.close(false)

                        else ->
                            itemSelectableView.open(false)
                    }
                }
                itemSelectableView.setLockDrag(tags.contains(highPriorityId))
                (itemSelectableView.mSecondaryView as? ViewGroup)?.bindSwipeActions(adapter.itemSegmentData,ItemActionHandler(adapter,data))
            }
            (itemSelectableView.mMainView as? ViewGroup)?.let { segmentParentLayout = it }
        }
        // The chosen layout is cleared before the item segment is bound into it, whether it is the
        // nested layout, the container itself or the swipe main view.
        segmentParentLayout.removeAllViews()
        adapter.let {
            bindItemSegment(segmentParentLayout,it.itemSegmentData,data,ItemsByKeyFunction(it,data),componentListener)
        }
    }
}
