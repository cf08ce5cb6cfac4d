package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ListItemsRenderer
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import kotlinx.coroutines.CoroutineScope

class ListUIHandler(val owner: ListItemView) : ZPlatformOnListUIHandler {


    /**
     * Appends at the current size, so holder index and child view index stay equal. For example,
     * with 3 holders the new item lands at index 3.
     */
    override fun insertData(data: ZPlatformContentPatternData) {
        // Without a chip adapter, every mutation here is a no-op.
        val adapter = owner.chipAdapter ?: return
        val newPosition = adapter.childHolders.size
        val listHolders = arrayListOf(data)
        adapter.childHolders.addAll(newPosition, listHolders)
        adapter.addChildViews(listHolders, newPosition)
    }

    override fun setExpanded(expanded: Boolean, shouldAnimate: Boolean) {
    }

    override fun clearData() {
        // Views and holders are cleared together, so later index lookups still match children to
        // holders.
        owner.chipAdapter?.apply {
            chipGroupParent.removeAllViews()
            childHolders.clear()
        }
    }

    override fun checkPermissions(permissions: Array<String>) {
    }

    override fun getViewModelScope(): CoroutineScope? {
        return null
    }

    /**
     * Reloads the list data from the list data bridge.
     */
    override fun refresh() {
        // Clears immediately, so the old items disappear even if the reload fails. Failures go to
        // owner.showErrorState.
        clearData()
        owner.listDataBridge?.let { dataBridge ->
            dataBridge.getZPlatformListData({ candidateState ->
                owner.chipAdapter?.apply {
                    childHolders.clear()
                    childHolders.addAll(candidateState)
                    // The reloaded holders are passed with position -1, unlike the inserts, which
                    // pass a real index.
                    addChildViews(childHolders, -1)
                }
            }, { uiStateType ->
                owner.showErrorState(uiStateType)
            }, null, false)
        }
    }

    /**
     * Removes a single item from the list.
     *
     * @param data The [ZPlatformContentPatternData] to be removed.
     */
    override fun removeData(data: ZPlatformContentPatternData) {
        removeData(arrayListOf(data))
    }

    /**
     * Removes a list of items from the list.
     *
     * @param data A list of items ([ZPlatformContentPatternData]) to be removed.
     */
    override fun removeData(data: List<ZPlatformContentPatternData>) {
        // Relies on the parent's children being in the same order as childHolders.
        val adapter = owner.chipAdapter ?: return
        data.forEach { item ->
            val position = adapter.childHolders.indexOfFirst { it.uniqueId == item.uniqueId }.takeIf { it != -1 } ?: return@forEach
            adapter.childHolders.removeAt(position)
            adapter.chipGroupParent.removeViewAt(position)
        }
    }

    /**
     * Requests focus on the item in the chip group identified by its [key].
     *
     * @param key The unique key of the view to focus.
     */
    override fun requestFocusItemUI(key: String) {
        // A key with no matching view leaves focus unchanged.
        val chipInContainer = owner.chipGroup?.findViewByTag(key) ?: return
        chipInContainer.requestFocusAndSelectAll()
    }

    override fun getSavedInstanceState(): Bundle? {
        return null
    }

    /**
     * Updates a single item in the list.
     *
     * @param data The new data as [ZPlatformContentPatternData] to update.
     */
    override fun updateData(data: ZPlatformContentPatternData) {
        val adapter = owner.chipAdapter ?: return
        val position = adapter.childHolders
            .indexOfFirst { it.uniqueId == data.uniqueId }
            .takeIf { it != -1 } ?: return
        // Only the first holder with this uniqueId is replaced. The view is rebound only if
        // holdersByUniqueId has an entry for it.
        adapter.childHolders[position] = data
        adapter.uniqueIdWithHolder[data.uniqueId]?.let { adapter.bindChild(it, data) }
    }

    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
    }

    override fun scrollToPosition(index: Int, animate: Boolean) {
    }

    override fun showToast(message: String) {
    }

    /**
     * Updates the UI for a list item.
     *
     * @param segmentType The type of the segment.
     * @param viewData The data as [ZPlatformViewData].
     */
    override fun updateSegmentItemUI(
        segmentType: ZPSegmentType,
        viewData: ZPlatformViewData
    ) {
        updateSegmentItemUI(segmentType, arrayListOf(viewData))
    }

    /**
     * Updates the UI for list items with multiple view data.
     *
     * @param segmentType The type of the segment.
     * @param viewDataList A list of data as [ZPlatformViewData].
     */
    override fun updateSegmentItemUI(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        // Only listItem segments are handled; other segment types are ignored. Views are found by
        // key anywhere under the owner. Only views tagged with ZPlatformUILiveData receive the
        // value.
        if (segmentType == ZPSegmentType.listItem) {
            viewDataList.forEach { viewData ->
                owner.findViewByTag(viewData.key)?.apply {
                    (tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
                }
            }
        }
    }

    override fun moveFocus(focusDirection: ZPFocusDirection) {
    }

    override fun enableLoadMore(enable: Boolean) {
    }

    /**
     * Inserts a single item at a specific position in the list.
     *
     * @param data The [ZPlatformContentPatternData] to insert.
     * @param position The position to insert the item at.
     */
    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        val adapter = owner.chipAdapter ?: return
        val listHolders = arrayListOf(data)
        adapter.childHolders.addAll(position, listHolders)
        adapter.addChildViews(listHolders, position)
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
    }

    override fun renderUIState(uiStateType: ZPUIStateType, listBind: Boolean, msg: String?) {
    }

    override fun requestPermissions(permissions: Array<String>) {
    }

    override fun search(query: String?) {
    }

    /**
     * Updates the views of a single item, found by its unique ID, with the given view data.
     *
     * @param data The [ZPlatformContentPatternData] whose views are updated.
     * @param viewData The data as [ZPlatformViewData].
     */
    override fun updateData(
        data: ZPlatformContentPatternData,
        viewData: ZPlatformViewData
    ) {
        updateData(data, arrayListOf(viewData))
    }

    /**
     * Updates the views of a single item, found by its unique ID, with the given view data.
     *
     * @param data The [ZPlatformContentPatternData] whose views are updated.
     * @param viewDataList A list of data as [ZPlatformViewData].
     */
    override fun updateData(
        data: ZPlatformContentPatternData,
        viewDataList: List<ZPlatformViewData>
    ) {
        owner.chipAdapter?.let { adapter ->
            adapter.childHolders.indexOfFirst { it.uniqueId == data.uniqueId }.takeIf { it != -1 }?.let { position ->
                viewDataList.forEach { viewData ->
                    adapter.chipGroupParent.getChildAt(position)?.let { it.findViewByTag(viewData.key) }?.apply {
                        (tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
                    }
                }
            }
        }
    }

    /**
     * Inserts a list of items at the end of the list.
     *
     * @param data A list of data ([ZPlatformContentPatternData]) to insert.
     */
    override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
        val adapter = owner.chipAdapter ?: return
        val newPosition = adapter.childHolders.size
        // Appends the whole batch in its given order, starting at the current size.
        adapter.childHolders.addAll(newPosition, data)
        adapter.addChildViews(data, newPosition)
    }

    /**
     * Replaces the item at the given position and rebinds its view.
     *
     * @param data The new data as [ZPlatformContentPatternData].
     * @param position The position to update the item at.
     */
    override fun updateData(data: ZPlatformContentPatternData, position: Int) {
        owner.chipAdapter?.let { adapter ->
            adapter.childHolders[position] = data
            adapter.uniqueIdWithHolder[data.uniqueId]?.let { adapter.bindChild(it, data) }
        }
    }

    /**
     * Inserts a list of items at a specific position.
     *
     * @param data A list of data ([ZPlatformContentPatternData]) to insert.
     * @param position The position to insert the items at.
     */
    override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
        owner.chipAdapter?.let { adapter ->
            adapter.childHolders.addAll(position, data)
            adapter.addChildViews(data, position)
        }
    }

    override fun getVibrator(apiLevel: Int?): Vibrator? {
        return null
    }

    override fun triggerHapticFeedback(
        feedbackType: Int,
        duration: Int
    ) {
    }
}
