/*
 * Implements ZPScreenHandler on top of a ScreenViewModel. The property getters read view-model
 * state on each access, while every action method launches a coroutine in the view model's
 * viewModelScope and returns at once. Work therefore runs asynchronously and is cancelled when
 * that scope is, and callers get no result or exception back from these methods.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewModelScreenHandler(
     private val viewModel: ScreenViewModel
) : ZPScreenHandler {

    /**
     * Evaluated on every read: it invokes argumentsCallback and yields null when no callback is
     * set.
     */
    override val arguments: Bundle?
        get() = viewModel.argumentsCallback?.invoke()

    override val savedInstanceState: Bundle?
        get() = viewModel.savedResult

    /**
     * Requires viewModel.renderer to be assigned before the first call; the id, null included, is
     * passed straight to it.
     */
    override fun getVibrator(vibratorId: Int?): Vibrator {
        return viewModel.renderer!!.invoke(vibratorId)
    }

    override val viewModelScope: CoroutineScope
        get() = viewModel.viewModelScope

    /**
     * Not part of ZPScreenHandler; it is the segment-free variant of the overload below.
     */
    fun refresh() {
        viewModel.viewModelScope.launch(block = RefreshSendSuspend(viewModel))
    }

    override fun refresh(segment: ZPScreenSegmentType) {
        viewModel.viewModelScope.launch(block = SegmentSendSuspend(viewModel, segment))
    }

    override fun requestPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit) {
        // The cast is unchecked: generics are erased, so the same function object is handed on.
        viewModel.viewModelScope.launch(block = ListRequestSuspend(viewModel, permissions, permissionsResult as (List<Any>) -> Unit))
    }

    override fun checkPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit) {
        viewModel.viewModelScope.launch { ScriptListAction(viewModel, permissions, permissionsResult as (List<*>) -> Unit)() }
    }

    override fun setResult(requestKey: String, data: Bundle) {
        viewModel.viewModelScope.launch { SendBundleMessage(viewModel, requestKey, data)() }
    }

    override fun subscribeForResult(requestKey: String) {
        viewModel.viewModelScope.launch { SendStringEvent(viewModel, requestKey)() }
    }

    override fun setUIState(uiState: ZPUIState) {
        viewModel.viewModelScope.launch { EmitUiState(viewModel, uiState)() }
    }

    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.viewModelScope.launch { RequestFocusAction(viewModel, focusDirection)() }
    }

    override fun passOn() {
        viewModel.viewModelScope.launch(block = ResetSendSuspend(viewModel))
    }

    override fun showToast(message: String) {
        viewModel.viewModelScope.launch { EmitText(viewModel, message)() }
    }

    /**
     * hapticType and duration are forwarded unchanged into the launched coroutine.
     */
    override fun triggerHapticFeedback(hapticType: Int, duration: Int) {
        viewModel.viewModelScope.launch { EmitIntPair(viewModel, hapticType, duration)() }
    }

}
