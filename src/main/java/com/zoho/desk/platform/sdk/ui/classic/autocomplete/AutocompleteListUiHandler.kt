/*
 * Lets platform list logic drive an autocomplete view's suggestions. Inserts, updates and clears
 * edit the suggestion adapter's dataList directly and then call notifyDataSetChanged, while
 * removals go through the adapter's removeItems. When the view has no adapter, each of these calls
 * does nothing. refresh and search fetch a new list through the view's list data bridge and hand
 * it to AutocompleteDataCallback, discarding UI state updates.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope

internal class AutocompleteListUiHandler(private val view: AutoCompleteView) : ZPlatformOnListUIHandler {

    override fun insertData(data: ZPlatformContentPatternData) {
        // Appends at the end of the list.
        view.suggestionAdapter?.let { adapter ->
            val list = arrayListOf(data)
            adapter.dataList.addAll(adapter.dataList.size, list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        view.suggestionAdapter?.let { adapter ->
            val list = arrayListOf(data)
            // position must lie between 0 and the current list size inclusive.
            adapter.dataList.addAll(position, list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        view.suggestionAdapter?.let { adapter ->
            val index = adapter.dataList.indexOfFirst { it.uniqueId == data.uniqueId }
            if (index != -1) {
                adapter.dataList[index] = data
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun updateData(data: ZPlatformContentPatternData, position: Int) {
        view.suggestionAdapter?.let { adapter ->
            adapter.dataList[position] = data
            adapter.notifyDataSetChanged()
        }
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        // Removal and its notification are left to the adapter's removeItems.
        view.suggestionAdapter?.removeItems(arrayListOf(data))
    }

    override fun insertData(data: java.util.ArrayList<ZPlatformContentPatternData>, position: Int) {
        view.suggestionAdapter?.let { adapter ->
            adapter.dataList.addAll(position, data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun insertData(data: java.util.ArrayList<ZPlatformContentPatternData>) {
        view.suggestionAdapter?.let { adapter ->
            val size = adapter.dataList.size
            // Passing the current size as the index appends the whole batch at the end in its
            // given order.
            adapter.dataList.addAll(size, data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun removeData(data: List<ZPlatformContentPatternData>) {
        view.suggestionAdapter?.removeItems(data)
    }

    override fun clearData() {
        view.suggestionAdapter?.let { adapter ->
            adapter.dataList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun refresh() {
        // Same request as search but with a null text; the fetched list replaces the suggestions
        // through AutocompleteDataCallback, which skips notifying when nothing changed.
        view.listDataBridge?.getZPlatformListData(
            AutocompleteDataCallback(view), DiscardUiStateCallback, null, false
        )
    }

    override fun search(text: String?) {
        // The typed text is passed as the query, and a new callback instance is made for each
        // call.
        view.listDataBridge?.getZPlatformListData(
            AutocompleteDataCallback(view), DiscardUiStateCallback, text, false
        )
    }

    // Not applicable to autocomplete
    override fun getViewModelScope(): CoroutineScope? = null
    /**
     * These members return null or do nothing, so requests for scrolling, haptics, toasts,
     * permissions, focus, segments and UI state have no effect on the autocomplete view.
     */
    override fun getSavedInstanceState(): Bundle? = null
    override fun scrollToPosition(position: Int, isSmooth: Boolean) {}
    override fun triggerHapticFeedback(feedback: Int, styleId: Int) {}
    override fun getVibrator(duration: Int?): Vibrator? = null
    override fun showToast(message: String) {}
    override fun enableLoadMore(enable: Boolean) {}
    override fun moveFocus(focusDirection: ZPFocusDirection) {}
    override fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isError: Boolean, message: String?) {}
    override fun requestFocusItemUI(key: String) {}
    override fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData) {}
    override fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewDataList: List<ZPlatformViewData>) {}
    override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {}
    override fun requestPermissions(permissions: Array<String>) {}
    override fun checkPermissions(permissions: Array<String>) {}
    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {}
    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {}
    override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {}

    override fun setExpanded(expanded: Boolean, shouldAnimate: Boolean) {
    }
}
