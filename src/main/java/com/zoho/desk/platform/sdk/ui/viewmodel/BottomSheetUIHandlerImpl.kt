/*
 * Turns each call of the platform's bottom-sheet UI handler interface into a value pushed onto a
 * stream of the given BottomSheetViewModel, which the screen observes to render. Calls through
 * setValue land on MutableLiveData fields, which keep the latest value and hand it to an observer
 * attached later. Calls through onNext emit to subjects, which reach only observers subscribed at
 * that moment. The handler keeps no state beyond the view model reference.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import kotlinx.coroutines.CoroutineScope

class BottomSheetUIHandlerImpl(private val viewModel: BottomSheetViewModel) : ZPlatformOnBottomSheetUIHandler {
    override fun setDrawerLockMode(lockMode: Int) {
        // LiveData.setValue must run on the main thread, and that applies to every setValue call
        // in this class, so background callers have to switch threads first.
        viewModel.drawerLockMode.setValue(lockMode)
    }

    override fun getViewModelScope(): CoroutineScope = viewModel.viewModelScope

    override fun showToast(message: String) {
        viewModel.toastMessage.setValue(message)
    }

    override fun renderUIState(uiStateType: ZPUIStateType, isLoading: Boolean, errorText: String?) {
        // The three arguments travel as one Triple, so an observer sees state, loading flag and
        // error text from the same call.
        viewModel.uiState.setValue(Triple(uiStateType, isLoading, errorText))
    }

    override fun triggerHapticFeedback(hapticType: Int, hapticValue: Int) {
        viewModel.hapticFeedback.setValue(hapticType to hapticValue)
    }

    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.focusDirection.setValue(focusDirection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
        // The cast erases the callback's type and is not checked at runtime, so whoever drains
        // liveDataObservers must only pass it values observed from the paired LiveData, or a
        // ClassCastException surfaces inside the callback.
        viewModel.liveDataObservers.onNext(data to (callback as (Any?) -> Unit))
    }

    override fun requestFocusItemUI(key: String) {
        viewModel.focusItemRequests.onNext(key)
    }

    override fun getSavedInstanceState(): Bundle? {
        return viewModel.savedInstanceState
    }

    override fun enableLoadMore(shouldLoadMore: Boolean) {
        viewModel.hapticData.setValue(shouldLoadMore)
    }

    override fun setExpanded(expand: Boolean) {
        // The second element of the pair is always true here, whatever expand is.
        viewModel.expandedState.onNext(expand to true)
    }

    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        viewModel.setSegmentData(segmentType, viewDataList)
    }

    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        viewModel.setSegmentData(segmentType, arrayListOf(viewData))
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        viewModel.showSegment(segmentType)
    }

    override fun clearData() {
        viewModel.clearDataSignal.setValue(true)
    }

    override fun scrollToPosition(position: Int, smoothScroll: Boolean) {
        viewModel.scrollPositionEvents.onNext(position to smoothScroll)
    }

    override fun insertData(data: ZPlatformContentPatternData) {
        // A null position in the pair means no explicit index, and the positioned overloads send
        // the index instead. Single items are wrapped in a one-element list, so every insert
        // reaches visibilityEvents with the same list type.
        viewModel.visibilityEvents.onNext(arrayListOf(data) to null)
    }

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        viewModel.visibilityEvents.onNext(arrayListOf(data) to position)
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        viewModel.diffEvents.onNext(arrayListOf(data))
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        // updateData without view data goes to itemEvents, with null again meaning no position.
        // The overloads that carry view data go to stateEvents.
        viewModel.itemEvents.onNext(data to null)
    }

    override fun updateData(data: ZPlatformContentPatternData, position: Int) {
        viewModel.itemEvents.onNext(data to position)
    }

    override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
        viewModel.visibilityEvents.onNext(data to null)
    }

    override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
        viewModel.visibilityEvents.onNext(data to position)
    }

    override fun removeData(data: List<ZPlatformContentPatternData>) {
        viewModel.diffEvents.onNext(data)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
        viewModel.stateEvents.onNext(data to viewDataList)
    }

    override fun refresh() {
        viewModel.refreshTrigger.setValue("")
    }

    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        viewModel.dataEvents.onNext(uniqueId to viewData)
    }

    override fun getVibrator(duration: Int?): Vibrator? {
        // Returns null when no vibratorProvider has been set. A provider that returns anything
        // other than a Vibrator or null makes this cast throw ClassCastException.
        return viewModel.vibratorProvider?.invoke(duration) as Vibrator?
    }

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
        viewModel.stateEvents.onNext(data to arrayListOf(viewData))
    }

    override fun requestPermissions(permissions: Array<String>) {
        viewModel.permissionRequests.setValue(permissions)
    }

    override fun checkPermissions(permissions: Array<String>) {
        viewModel.permissionChecks.setValue(permissions)
    }
}
