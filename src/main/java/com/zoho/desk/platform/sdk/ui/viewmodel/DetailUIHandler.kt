/*
 * Implements the detail screen's UI handler by turning each call from the binder into a value on a
 * DetailViewModel field. State-like requests go through LiveData setValue, and one-shot events go
 * through PublishSubject onNext. The screen's observers of those fields do the UI work, so this
 * class keeps no state besides the view model. LiveData.setValue must run on the main thread, so
 * the setValue-based methods have to be called from it.
 */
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

class DetailUIHandler(
    private val viewModel: DetailViewModel
) : ZPlatformOnDetailUIHandler {
    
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
    
    override fun getViewOffsetTop(
        segmentType: ZPSegmentType,
        view: ZPlatformViewData?,
        result: (Int?) -> Unit
    ) {
        // The result callback travels with the request on stateEvents, so it runs only if a
        // subscriber is present to measure the view and call it.
        viewModel.stateEvents.onNext(Triple(segmentType, view, result))
    }
    
    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.focusDirection.setValue(focusDirection)
    }
    
    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
        // The cast is unchecked because generics are erased, so the subscriber must pass the
        // callback only values read from the same LiveData.
        @Suppress("UNCHECKED_CAST")
        viewModel.liveDataObservers.onNext(Pair(data, callback as (Any?) -> Unit))
    }
    
    override fun refresh() {
        // LiveData dispatches every setValue even when the value has not changed, so each refresh
        // call reaches the active observers.
        viewModel.refreshTrigger.setValue("")
    }
    
    override fun renderUIState(uiStateType: ZPUIStateType, visibility: Boolean, errorMsg: String?) {
        viewModel.uiState.setValue(Triple(uiStateType, visibility, errorMsg))
    }
    
    override fun requestFocusItemUI(key: String) {
        viewModel.focusItemRequests.onNext(key)
    }
    
    override fun requestPermissions(permissions: Array<String>) {
        viewModel.permissionRequests.setValue(permissions)
    }
    
    override fun scrollTo(position: Int, offset: Int, smoothScroll: Boolean, viewKey: String) {
        // The scroll parameters are nested: scrollTo(3, 0, true, key) emits ((3, 0, true), key),
        // and subscribers must unpack that shape.
        viewModel.itemEvents.onNext(Pair(Triple(position, offset, smoothScroll), viewKey))
    }
    
    override fun setDrawerLockMode(lockMode: Int) {
        viewModel.drawerLockMode.setValue(lockMode)
    }
    
    override fun setExpanded(expanded: Boolean, force: Boolean) {
        viewModel.expandedState.onNext(Pair(expanded, force))
    }
    
    override fun showToast(message: String) {
        viewModel.toastMessage.setValue(message)
    }
    
    override fun triggerHapticFeedback(hapticType: Int, key: Int) {
        viewModel.hapticFeedback.setValue(Pair(hapticType, key))
    }
    
    override fun updateHeaderItemUI(viewData: ZPlatformViewData) {
        // A single view is wrapped in a one-element list so dataEvents gets the same ArrayList
        // shape as the list overload below.
        viewModel.dataEvents.onNext(arrayListOf(viewData))
    }
    
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        viewModel.setSegmentData(segmentType, arrayListOf(viewData))
    }
    
    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        viewModel.setSegmentData(segmentType, viewDataList)
    }

    override fun updateHeaderItemUI(viewData: ArrayList<ZPlatformViewData>) {
        viewModel.dataEvents.onNext(viewData)
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        viewModel.showSegment(segmentType)
    }
}
