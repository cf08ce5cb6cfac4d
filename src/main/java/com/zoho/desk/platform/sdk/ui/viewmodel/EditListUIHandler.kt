/*
 * Implements the edit-list screen's UI handler by forwarding each binder call to an
 * EditListViewModel field. State-like requests use setValue on LiveData, and one-shot events use
 * onNext on a PublishSubject. The screen's observers of those fields do the actual work, and the
 * handler keeps no state besides the view model reference. The setValue-based methods must be
 * called on the main thread, as LiveData.setValue requires.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import kotlinx.coroutines.CoroutineScope

class EditListUIHandler(
    private val viewModel: EditListViewModel
) : ZPlatformOnEditListUIHandler {
    
    override fun checkPermissions(permissions: Array<String>) {
        viewModel.permissionChecks.setValue(permissions)
    }
    
    override fun getSavedInstanceState(): Bundle? {
        return viewModel.savedInstanceState
    }
    
    override fun getVibrator(key: Int?): Vibrator? {
        // Returns null when no vibratorProvider is set; otherwise it casts the provider's result
        // for key to Vibrator.
        return viewModel.vibratorProvider?.invoke(key) as Vibrator?
    }
    
    override fun getViewModelScope(): CoroutineScope {
        return viewModel.viewModelScope
    }
    
    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.focusDirection.setValue(focusDirection)
    }
    
    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
        // The cast is unchecked because of type erasure, so the subscriber must pass the callback
        // only values read from the paired LiveData.
        @Suppress("UNCHECKED_CAST")
        viewModel.liveDataObservers.onNext(Pair(data, callback as (Any?) -> Unit))
    }
    
    override fun refresh() {
        // Each setValue is dispatched even if it equals the previous value, so every refresh call
        // reaches the active observers.
        viewModel.refreshTrigger.setValue("")
    }
    
    override fun renderUIState(uiStateType: ZPUIStateType, visibility: Boolean, errorMsg: String?) {
        viewModel.uiState.setValue(Triple(uiStateType, visibility, errorMsg))
    }
    
    override fun requestFocusItemUI(key: String) {
        viewModel.focusItemRequests.onNext(key)
    }
    
    override fun requestFocusListItemUI(uniqueId: String, key: String) {
        // Emits (uniqueId, key) on scrollEvents, so focusing a list item goes through the scroll
        // stream and not through focusItemRequests.
        viewModel.scrollEvents.onNext(Pair(uniqueId, key))
    }
    
    override fun requestPermissions(permissions: Array<String>) {
        viewModel.permissionRequests.setValue(permissions)
    }
    
    override fun scrollToPosition(position: Int, positionOnly: Boolean) {
        // Scroll requests are emitted on removeEvents as (position, positionOnly), and subscribers
        // of that stream must handle this shape.
        viewModel.removeEvents.onNext(Pair(position, positionOnly))
    }
    
    override fun setDrawerLockMode(lockMode: Int) {
        viewModel.drawerLockMode.setValue(lockMode)
    }
    
    override fun showToast(message: String) {
        viewModel.toastMessage.setValue(message)
    }
    
    override fun triggerHapticFeedback(hapticType: Int, key: Int) {
        viewModel.hapticFeedback.setValue(Pair(hapticType, key))
    }
    
    override fun updateData(data: ZPlatformContentPatternData) {
        // This method always sets the pair's second element to null, so insertEvents subscribers
        // receive (data, null) from it.
        viewModel.insertEvents.onNext(Pair(data, null))
    }
    
    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        viewModel.updateViewEvents.onNext(Pair(uniqueId, viewData))
    }
    
    override fun updateListItemVisibility(data: ZPlatformContentPatternData, visibility: Boolean) {
        // One item is wrapped in a list so updateEvents always carries (list, visibility), the
        // same shape as the list overload.
        viewModel.updateEvents.onNext(Pair(arrayListOf(data), visibility))
    }
    
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        viewModel.setSegmentData(segmentType, arrayListOf(viewData))
    }
    
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        viewModel.setSegmentData(segmentType, viewDataList)
    }

    override fun updateListItemVisibility(data: List<ZPlatformContentPatternData>, visibility: Boolean) {
        viewModel.updateEvents.onNext(Pair(data, visibility))
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        viewModel.showSegment(segmentType)
    }
}
