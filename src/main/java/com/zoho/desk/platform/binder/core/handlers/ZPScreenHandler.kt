/*
 * Declares what a screen offers its binders: toasts, Bundle results keyed by a request key,
 * segment refresh, UI state changes, focus moves, permission checks, vibration and haptics, plus
 * read access to saved state, arguments and a coroutine scope.
 */
package com.zoho.desk.platform.binder.core.handlers

import kotlinx.coroutines.CoroutineScope

import android.os.Bundle
import android.os.Vibrator

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState

public interface ZPScreenHandler : ZPBaseHandler {

    public fun showToast(message: String)

    public fun setResult(requestKey: String, data: Bundle)

    public fun refresh(segment: ZPScreenSegmentType)

    public fun subscribeForResult(requestKey: String)

    public fun setUIState(uiState: ZPUIState)

    public fun passOn()

    public val savedInstanceState: Bundle?

    public val arguments: Bundle?

    public fun getVibrator(vibratorId: Int? = null): Vibrator

    public val viewModelScope: CoroutineScope

    public fun moveFocus(focusDirection: ZPFocusDirection)

    /**
     * Results come back through permissionsResult as a list rather than as a return value, here
     * and in requestPermissions.
     */
    public fun checkPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit)

    public fun requestPermissions(permissions: Array<String>, permissionsResult: (List<ZPlatformPermissionResult>) -> Unit)

    public fun triggerHapticFeedback(hapticFeedbackConstant: Int, flag: Int)

}
