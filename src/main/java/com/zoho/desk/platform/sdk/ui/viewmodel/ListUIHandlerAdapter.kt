package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Each method only posts to or reads from viewModel, turning list UI handler calls into events.
 */
internal class ListUIHandlerAdapter(
    private val viewModel: ListDataViewModel
) : ZPlatformOnListUIHandler {

    override fun getViewModelScope(): CoroutineScope = viewModel.viewModelScope

    override fun getSavedInstanceState(): Bundle? = viewModel.savedInstanceState

    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
        // The callback is widened to (Any?) -> Unit so observers of any T share one stream. It
        // must only ever receive values from its own data.
        @Suppress("UNCHECKED_CAST")
        viewModel.liveDataObservers.onNext(data to (callback as (Any?) -> Unit))
    }

    /**
     * A null position in the pair means no position was given. Single items are wrapped in
     * one-element lists, so every insert overload sends the same shape.
     */
    override fun insertData(data: ZPlatformContentPatternData) {
        viewModel.dataSubject.onNext(arrayListOf(data) to null)
    }

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        viewModel.dataSubject.onNext(arrayListOf(data) to position)
    }

    override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
        viewModel.dataSubject.onNext(data to null)
    }

    override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
        viewModel.dataSubject.onNext(data to position)
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        // A single item becomes a one-element list, matching the list overload.
        viewModel.dataUpdaterSubject.onNext(arrayListOf(data))
    }

    override fun removeData(data: List<ZPlatformContentPatternData>) {
        viewModel.dataUpdaterSubject.onNext(data)
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        viewModel.updateEventSubject.onNext(data to null)
    }

    override fun updateData(data: ZPlatformContentPatternData, position: Int) {
        viewModel.updateEventSubject.onNext(data to position)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
        viewModel.updateViewEventSubject.onNext(data to viewDataList)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
        // A single ViewData is wrapped in a list, so both overloads share one event type.
        viewModel.updateViewEventSubject.onNext(data to arrayListOf(viewData))
    }

    override fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, scrollToFirstPosition: Boolean, data: String?) {
        viewModel.uiState.setValue(Triple(uiStateType, scrollToFirstPosition, data))
    }

    override fun enableLoadMore(loadingFinish: Boolean) {
        viewModel.loadingEvents.setValue(loadingFinish)
    }

    override fun clearData() {
        // This always posts true; the value carries no choice.
        viewModel.clearListEvents.setValue(true)
    }

    override fun setExpanded(expanded: Boolean, shouldAnimate: Boolean) {
        viewModel.expandedState.onNext(expanded to shouldAnimate)
    }

    override fun checkPermissions(permissions: Array<String>) {
        viewModel.permissionChecks.setValue(permissions)
    }

    /**
     * Returns null when no vibratorProvider is set.
     */
    override fun getVibrator(animationId: Int?): Vibrator? = viewModel.vibratorProvider?.invoke(animationId) as Vibrator?

    override fun requestPermissions(permissions: Array<String>) {
        viewModel.permissionRequests.setValue(permissions)
    }

    override fun setDrawerLockMode(lockMode: Int) {
        viewModel.drawerLockMode.setValue(lockMode)
    }

    override fun scrollToPosition(position: Int, refreshData: Boolean) {
        viewModel.scrollToPositionSubject.onNext(position to refreshData)
    }

    override fun search(searchQuery: String?) {
        viewModel.searchEvents.setValue(searchQuery)
    }

    override fun triggerHapticFeedback(pattern: Int, amplitude: Int) {
        viewModel.hapticFeedback.setValue(pattern to amplitude)
    }

    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.focusDirection.setValue(focusDirection)
    }

    override fun requestFocusItemUI(key: String) {
        viewModel.focusItemRequests.onNext(key)
    }

    override fun refresh() {
        // Posted on refreshTrigger, as the other screens' handlers do: the list screen reloads its
        // data from the binder on it (nothing observes searchEvents).
        viewModel.refreshTrigger.setValue("")
    }

    override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        viewModel.showSegment(segmentType)
    }

    override fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData) {
        // Wrapped in a one-element list, so both overloads reach the same updateSegment call.
        viewModel.setSegmentData(segmentType, arrayListOf(viewData))
    }

    override fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        viewModel.setSegmentData(segmentType, viewDataList)
    }

    override fun showToast(message: String) {
        viewModel.toastMessage.setValue(message)
    }
}
