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
 * Every action is launched in viewModelScope, so each method returns at once and pending sends are
 * cancelled when the ViewModel is cleared.
 */
class ViewModelScreenHandler(
     private val viewModel: ScreenViewModel
) : ZPScreenHandler {

    override fun getArguments(): Bundle? {
        return viewModel.savedResult
    }

    override fun getSavedInstanceState(): Bundle? {
        return viewModel.arguments
    }

    override fun getVibrator(duration: Int?): Vibrator? {
        return viewModel.argumentsCallback?.invoke(duration)
    }

    /**
     * Work launched in this scope is cancelled together with the ViewModel.
     */
    override fun getViewModelScope(): CoroutineScope {
        return viewModel.viewModelScope
    }

    override fun refresh() {
        viewModel.viewModelScope.launch { refreshSender(viewModel) }
    }

    override fun refresh(segment: ZPScreenSegmentType) {
        viewModel.viewModelScope.launch { segmentSender(viewModel, segment) }
    }

    /**
     * The result map reaches permissionsResult through the launched coroutine, not as a return
     * value.
     */
    override fun requestPermissions(permissions: Array<out String>, permissionsResult: (Map<String, Boolean>) -> Unit) {
        viewModel.viewModelScope.launch { permissionRequestSender(viewModel, permissions, permissionsResult) }
    }

    /**
     * Unlike requestPermissions, the map given to permissionsResult may be null.
     */
    override fun checkPermissions(permissions: Array<out String>, permissionsResult: (Map<String, Boolean>?) -> Unit) {
        viewModel.viewModelScope.launch { permissionCheckSender(viewModel, permissions, permissionsResult) }
    }

    override fun setResult(requestKey: String, data: Bundle) {
        viewModel.viewModelScope.launch { resultSender(viewModel, requestKey, data) }
    }

    override fun subscribeForResult(requestKey: String) {
        viewModel.viewModelScope.launch { resultObserver(viewModel, requestKey) }
    }

    override fun setUIState(uiState: ZPUIState) {
        viewModel.viewModelScope.launch { setUiStateEmitter(viewModel, uiState) }
    }

    override fun moveFocus(focusDirection: ZPFocusDirection) {
        viewModel.viewModelScope.launch { focusDirectionSender(viewModel, focusDirection) }
    }

    override fun passOn() {
        viewModel.viewModelScope.launch { resetSender(viewModel) }
    }

    /**
     * send may suspend until the message is taken, so it is launched rather than called directly.
     */
    override fun showToast(message: String) {
        viewModel.viewModelScope.launch { viewModel.textChannel.send(message) }
    }

    override fun triggerHapticFeedback(hapticType: Int, duration: Int) {
        viewModel.viewModelScope.launch { hapticFeedbackSender(viewModel, hapticType, duration) }
    }

}
