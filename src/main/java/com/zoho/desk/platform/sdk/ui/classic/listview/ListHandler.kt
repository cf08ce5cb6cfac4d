/*
 * Carries list operations requested through the platform's list UI handler onto the
 * ListComponentView2 it belongs to. Refresh and search fetch again through the view's data bridge.
 * Insert, update and remove edit the adapter's dataList in place and notify it, finding rows by
 * uniqueId where no index is given. Every operation goes through the view's nullable adapter or
 * recyclerView, so calls made before the first build, or without a data bridge, are ignored
 * without error. The remaining interface methods are empty or return null.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.DiffCallback
import kotlinx.coroutines.CoroutineScope

internal class ListHandler(
    val listView: ListComponentView2,
    val listener: ScreenViewModel
) : ZPlatformOnListUIHandler {
    /**
     * Fetches again with no query, sending results and state changes to the refresh-specific
     * lambdas.
     */
    override fun refresh() {
        listView.listDataBridge?.getZPlatformListData(
            AdapterDataLambda(listView),
            UiStateChangeLambda(listView),
            null,
            false
        )
    }

    /**
     * Same fetch as refresh, but it passes the query, which may be null, and uses search-specific
     * lambdas.
     */
    override fun search(query: String?) {
        listView.listDataBridge?.getZPlatformListData(
            AdapterItemsLambda(listView),
            UiStateUpdateLambda(listView),
            query,
            false
        )
    }

    override fun setExpanded(expanded: Boolean, shouldAnimate: Boolean) {
    }

    override fun clearData() {
        // Empties the list in place and redraws every row; no diff is dispatched.
        listView.adapter?.apply {
            dataList.clear()
            notifyDataSetChanged()
        }
    }


    override fun getViewModelScope(): CoroutineScope?  = null

    override fun insertData(data: ZPlatformContentPatternData) {
        // Appends after the last row; e.g. with 4 rows the item goes to index 4.
        listView.adapter?.insertItem(listView.adapter?.dataList?.size?:0,data)
    }

    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
        // The LiveData and its callback are forwarded as a pair to the screen view model's
        // onScroll, if it is set; nothing is observed here.
        listener.onScroll?.invoke(data to (callback as Function1<Any?, Unit>))
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        removeData(listOf(data))
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        if (smooth) {
            listView.recyclerView?.smoothScrollToPosition(position)
        }else{
            listView.recyclerView?.scrollToPosition(position)
        }
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        // Only the first row with a matching uniqueId is replaced, and no match leaves the list
        // unchanged.
        listView.adapter?.let { adapter ->
            val index = adapter.dataList.indexOfFirst { listItemData ->
                (listItemData as? ZPlatformContentPatternData)?.uniqueId == data.uniqueId
            }
            if (index >= 0) {
                updateData(data, index)
            }
        }
    }

    override fun updateSegmentItemUI(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewData: ZPlatformViewData
    ) {

    }

    override fun removeData(data: List<ZPlatformContentPatternData>) {
        // Each entry removes at most one row, the first with its uniqueId, so an entry listed
        // twice removes two matching rows if both exist.
        for(itemData in data){
            listView.adapter?.let { adapter ->
                val index = adapter.dataList.indexOfFirst { (it as? ZPlatformContentPatternData)?.uniqueId == itemData.uniqueId }
                if (index >= 0){
                    // Example: rows [A, B, C] with B removed give index 1 and newData [A, C].
                    val newData = ArrayList(adapter.dataList).also { it.removeAt(index) }
                    // The diff is computed before dataList is changed, so DiffCallback compares
                    // the old rows with newData; after the removal the two would be equal.
                    val diffUtil = adapter.diffUtil?.let{DiffUtil.calculateDiff(DiffCallback(adapter.dataList,newData,it))}
                    adapter.dataList.removeAt(index)
                    // Without a diff util the removal is notified directly, shifted past the header row if present
                    diffUtil?.dispatchUpdatesTo(adapter.diffTarget) ?: adapter.notifyItemRemoved(index+ if(adapter.hasHeader) 1 else 0)
                }
            }
        }
    }

    override fun updateSegmentItemUI(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {

    }

    override fun insertData(data: ZPlatformContentPatternData, index: Int) {
        listView.adapter?.insertItem(index,data)
    }

    override fun updateData(data: ZPlatformContentPatternData, index: Int) {
        // Replaces the row at index without a uniqueId check, so the caller must pass a valid
        // position.
        listView.adapter?.setItem(index,data)
    }

    override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
        // Appending is delegated to PaginatedAdapter.appendAll rather than done here.
        listView.adapter?.let { PaginatedAdapter.appendAll(it, data) }
    }

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
        updateData(data, listOf(viewData))
    }

    override fun insertData(data: ArrayList<ZPlatformContentPatternData>, index: Int) {
        listView.adapter?.insertAll(data,index)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
        listView.adapter?.let {adapter->
            val index = adapter.dataList.indexOfFirst {
                (it as? ZPlatformContentPatternData)?.uniqueId == data.uniqueId
            }
            // Items not found in dataList are ignored.
            if(index < 0) return

            for (viewData in viewDataList) {
                val tag =
                    listView.recyclerView?.findViewHolderForAdapterPosition(index)?.itemView?.let { itemView ->
                        itemView.findViewByTag(viewData.key)
                    }?.tag
                (tag as? ZPlatformUILiveData)?.let {
                    // The child view's tag must be a ZPlatformUILiveData; the value goes to it
                    // through postValue instead of rebinding the whole row.
                    it.postValue?.invoke(viewData)
                }
            }

        }
    }

    /**
     * Permission, focus, haptic, toast, segment and UI-state requests are accepted and ignored
     * here.
     */
    override fun checkPermissions(permissions: Array<String>) {

    }

    override fun enableLoadMore(enabled: Boolean) {

    }

    override fun getSavedInstanceState(): Bundle? {
        return null
    }

    override fun getVibrator(integer: Int?): Vibrator? {
        return null
    }

    override fun moveFocus(focusDirection: ZPFocusDirection) {

    }

    override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {

    }

    override fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isLoadingItemVisible: Boolean, error: String?) {

    }

    override fun requestFocusItemUI(key: String) {

    }

    override fun requestPermissions(permissions: Array<String>) {

    }

    override fun showToast(message: String) {

    }

    override fun triggerHapticFeedback(feedbackConstant: Int, flags: Int) {

    }
}
