package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 /**
  * Each call starts a coroutine in viewModelScope and returns at once. The emission may suspend
  * until collectors take it, and it is cancelled when the view model is cleared.
  */
 class ScreenHandlerImpl(val viewModel: ScreenViewModel2): ZPScreenHandler {

    /**
     * Returns the bundle held by the view model, which may be null.
     */
    override fun getArguments(): Bundle? {
        return viewModel.restoredBundle
    }

    override fun getSavedInstanceState(): Bundle? {
        return viewModel.savedBundle
    }

    /**
     * Null when no renderer is set. The style is passed through unchanged.
     */
    override fun getVibrator(style: Int?): Vibrator? {
        return viewModel.renderer?.invoke(style)
    }

    override fun getViewModelScope(): CoroutineScope {
        return viewModel.viewModelScope
    }

    /**
     * Refreshes the whole screen, unlike the per-segment overload below.
     */
    override fun refresh() {
        viewModel.viewModelScope.launch {
            viewModel.EmitScreenRefreshCoroutine()
        }
    }

    override fun refresh(type: ZPScreenSegmentType) {
        viewModel.viewModelScope.launch {
            viewModel.EmitSegmentTypeCoroutine(type)
        }
    }

    override fun checkPermissions(requestKeys: Array<String?>, onResult: (Map<String?, Boolean?>?) -> Unit) {
    }

    override fun moveFocus(direction: ZPFocusDirection) {
        viewModel.viewModelScope.launch {
            viewModel.EmitFocusDirectionCoroutine(direction)
        }
    }

    override fun passOn() {

    }

    override fun requestPermissions(permissions: Array<String?>, onResult: (Map<String?, Boolean?>?) -> Unit) {
    }

    override fun setResult(
        requestKey: String,
        data: Bundle
    ) {
        viewModel.viewModelScope.launch {
            viewModel.EmitBundleCoroutine(requestKey, data)
        }
    }

    override fun setUIState(state: ZPUIState) {
        viewModel.viewModelScope.launch {
            viewModel.EmitStateCoroutine(state)
        }
    }

    override fun showToast(message: String) {
        viewModel.viewModelScope.launch {
            viewModel.EmitMessageCoroutine(message)
        }
    }

    override fun subscribeForResult(requestKey: String) {
        viewModel.viewModelScope.launch {
            viewModel.EmitStringCoroutine(requestKey)
        }
    }

    override fun triggerHapticFeedback(type: Int, style: Int) {
        viewModel.viewModelScope.launch {
            com.zoho.desk.platform.sdk.v2.ui.viewmodel.TriggerHapticFeedbackCoroutine(type, style)
        }
    }
}
