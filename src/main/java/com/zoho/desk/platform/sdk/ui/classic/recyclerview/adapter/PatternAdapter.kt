/*
 * Adapts a list of content pattern rows to a paginated RecyclerView, making a pattern item holder
 * for each data row, plus a header holder and a progress holder for loading more. Rows share a
 * view type when their pattern keys hash alike. removeItem drops a row by uniqueId and reports the
 * change through DiffUtil when a callback is set, or else with a plain removal notice.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.SelectionState

internal class PatternAdapter(
    val headerSegment: ZPlatformUIProto.ZPSegment?,
    val itemSegmentData: ZPlatformUIProto.ZPSegment,
    val sectionSegment: ZPlatformUIProto.ZPSegment?,
    val adapterData : AdapterData
) : PaginatedAdapter(adapterData.loadMoreListener, adapterData.loadMoreOffSet) {
    var rootView : ViewGroup? = null
    /**
     * Swipe-state store shared by every PatternItemViewHolder of this adapter and keyed by row
     * uniqueId.
     */
    val layoutState : SelectionState = SelectionState().apply { activate() }
    override fun getDataItemViewType(position: Int): Int {
        return (dataList[position] as ZPlatformContentPatternData).patternKey.hashCode()
    }
    override fun createDataViewHolder(parent: ViewGroup): DataViewHolder {
        return PatternItemViewHolder(this,createSegmentLayout(parent.context))
    }

    override fun createHeaderViewHolder(parent: ViewGroup): DataViewHolder {
        return HeaderViewHolder(this,createSegmentLayout(parent.context))
    }

    override fun createLoaderViewHolder(parent: ViewGroup): DataViewHolder {
        return ProgressViewHolder(createSegmentLayout(parent.context))
    }

    fun removeItem(data : ZPlatformContentPatternData){
        val indexOf = dataList.indexOfFirst {
            (it as ZPlatformContentPatternData).uniqueId == data.uniqueId
        }
        if(indexOf >= 0 && indexOf < dataList.size){
            val oldData = ArrayList<Any?>().apply {
                addAll(dataList)
                removeAt(indexOf)
            }
            // The diff is worked out before dataList shrinks, so it compares the current list with
            // the copy that already lacks the row.
            val diff =  diffUtil?.let {
                DiffUtil.calculateDiff(DiffCallback(dataList,oldData,it))
            }
            dataList.removeAt(indexOf)
            var notifyNatively = false
            diff?.also {
                it.dispatchUpdatesTo(diffTarget)
                notifyNatively = true
            }
            // Without a diff, the removal is reported at the adapter position, which is one past
            // the list index when a header row leads. For example, index 3 becomes position 4.
            if(!notifyNatively) notifyItemRemoved(indexOf + if(hasHeader) 1 else 0)
        }
    }
}
