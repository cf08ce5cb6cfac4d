/*
 * Adapts a ScreenViewModel2 to the ZPScreenHandler interface. The bundle and scope properties read
 * straight from the view model. Most actions launch a coroutine in the view model's scope that
 * passes the request to an emitter. Each launch returns at once, so callers never wait for
 * delivery, and pending emissions are cancelled with the scope when the view model is cleared.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 class ScreenHandlerImpl(val viewModel: ScreenViewModel2): ZPScreenHandler {

    override val arguments: Bundle?
        get() = viewModel.restoredBundle

    override val savedInstanceState: Bundle?
        get() = viewModel.savedBundle

    override fun getVibrator(vibratorId: Int?): Vibrator {
        // The renderer must be set before a vibrator is requested, because the non-null assertion
        // throws a NullPointerException otherwise. The id, which may be null, is passed through
        // unchanged.
        return viewModel.renderer!!.invoke(vibratorId)
    }

    override val viewModelScope: CoroutineScope
        get() = viewModel.viewModelScope

    /**
     * This overload takes no segment type and is separate from the interface method below, so it
     * has no override modifier.
     */
    fun refresh() {
        viewModel.viewModelScope.launch {
            UnitEventEmitter(viewModel)
        }
    }

    override fun refresh(type: ZPScreenSegmentType) {
        viewModel.viewModelScope.launch {
            // EmitScreenSegmentType is built from the view model and type, and the resulting
            // object is then invoked inside the coroutine.
            EmitScreenSegmentType(viewModel, type)()
        }
    }

    override fun checkPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit) {
    }

    override fun moveFocus(direction: ZPFocusDirection) {
        viewModel.viewModelScope.launch {
            EmitFocusDirection(viewModel, direction)()
        }
    }

    override fun passOn() {

    }

    override fun requestPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit) {
    }

    override fun setResult(
        requestKey: String,
        data: Bundle
    ) {
        viewModel.viewModelScope.launch {
            EmitBundleEvent(viewModel, requestKey, data)()
        }
    }

    override fun setUIState(state: ZPUIState) {
        viewModel.viewModelScope.launch {
            setUiStateEmitter(viewModel, state)
        }
    }

    override fun showToast(message: String) {
        viewModel.viewModelScope.launch {
            requestKeyEmitter(viewModel, message)
        }
    }

    override fun subscribeForResult(requestKey: String) {
        viewModel.viewModelScope.launch {
            valueEmitter(viewModel, requestKey)
        }
    }

    override fun triggerHapticFeedback(type: Int, style: Int) {
        viewModel.viewModelScope.launch {
            viewModel.TriggerHapticFeedbackCoroutine(type, style)
        }
    }
}
