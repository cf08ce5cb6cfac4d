package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import kotlinx.coroutines.CoroutineScope

/**
 * Turns each UI request from the detail data bridge into an event or value on DetailViewModel. No
 * method here touches views directly.
 */
class DetailUIHandler(
    private val viewModel: DetailViewModel
) : ZPlatformOnDetailUIHandler {
    
    override fun checkPermissions(permissions: Array<out String>) {
        viewModel.permissionChecks.k(permissions)
    }
    
    override fun getSavedInstanceState(): Bundle? {
        return viewModel.savedInstanceState
    }
    
    override fun getVibrator(key: Int?): Vibrator? {
        return viewModel.vibratorProvider?.invoke(key)
    }
    
    override fun getViewModelScope(): CoroutineScope {
        return viewModel.viewModelScope
    }
    
    /**
     * Nothing is returned here. The result callback travels inside the event, and the offset
     * arrives only when the consumer of stateEvents invokes it.
     */
    override fun getViewOffsetTop(
        segmentType: ZPSegmentType,
        view: ZPlatformViewData?,
        result: (Any?) -> Unit
    ) {
        viewModel.stateEvents.emit(Triple(segmentType, view, result))
    }
    
    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.focusDirection.k(focusDirection)
    }
    
    override fun observeLiveData(data: LiveData<*>, callback: (Any?) -> Unit) {
        viewModel.liveDataObservers.emit(Pair(data, callback))
    }
    
    override fun refresh() {
        viewModel.refreshTrigger.k("")
    }
    
    override fun renderUIState(uiStateType: ZPUIStateType, visibility: Boolean, errorMsg: String?) {
        viewModel.uiState.k(Triple(uiStateType, visibility, errorMsg))
    }
    
    override fun requestFocusItemUI(key: String) {
        viewModel.focusItemRequests.emit(key)
    }
    
    override fun requestPermissions(permissions: Array<out String>) {
        viewModel.permissionRequests.k(permissions)
    }
    
    override fun scrollTo(position: Int, offset: Int, smoothScroll: Boolean, viewKey: String) {
        // Packed as ((position, offset, smoothScroll), viewKey), so consumers of itemEvents must
        // unpack the inner Triple first.
        viewModel.itemEvents.emit(Pair(Triple(position, offset, smoothScroll), viewKey))
    }
    
    override fun setDrawerLockMode(lockMode: Int) {
        viewModel.drawerLockMode.k(lockMode)
    }
    
    override fun setExpanded(expanded: Boolean, force: Boolean) {
        // Sent as an event rather than a held value, so each request is delivered even when it
        // repeats the last one.
        viewModel.expandedState.emit(Pair(expanded, force))
    }
    
    override fun showToast(message: String) {
        viewModel.toastMessage.k(message)
    }
    
    override fun triggerHapticFeedback(hapticType: Int, key: Int) {
        viewModel.hapticFeedback.k(Pair(hapticType, key))
    }
    
    /**
     * Wrapped in a one-element list so dataEvents always carries a list, the same as the list
     * overload below.
     */
    override fun updateHeaderItemUI(viewData: ZPlatformViewData) {
        viewModel.dataEvents.emit(arrayListOf(viewData))
    }
    
    /**
     * The single-item form goes through the same setSegmentData path as a list of one.
     */
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        viewModel.setSegmentData(segmentType, arrayListOf(viewData))
    }
    
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        viewModel.setSegmentData(segmentType, viewDataList)
    }

    override fun updateHeaderItemUI(viewData: ArrayList<ZPlatformViewData>) {
        viewModel.dataEvents.emit(viewData)
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        viewModel.showSegment(segmentType)
    }
}
