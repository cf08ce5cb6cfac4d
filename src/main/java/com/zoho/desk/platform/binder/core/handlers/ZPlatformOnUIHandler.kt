/*
 * Declares the callbacks that drive a rendered screen: toasts, UI state and segment rendering,
 * item updates per segment, focus requests, LiveData observation, permissions, vibration, haptics
 * and drawer lock mode. Compared with ZPScreenHandler, the coroutine scope, saved state and
 * vibrator are nullable here, and the permission calls take no result callback.
 */
package com.zoho.desk.platform.binder.core.handlers

import kotlinx.coroutines.CoroutineScope

import android.os.Bundle
import android.os.Vibrator

import androidx.lifecycle.LiveData

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

public interface ZPlatformOnUIHandler {

    public fun getViewModelScope(): CoroutineScope?

    public fun showToast(message: String)

    /**
     * isShow defaults to true and patternKey to null, so a caller may pass only the state type.
     */
    public fun renderUIState(uiStateType: ZPUIStateType, isShow: Boolean = true, patternKey: String? = null)

    public fun renderSegmentUI(segmentType: ZPSegmentType)

    public fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData)

    public fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>)

    public fun requestFocusItemUI(key: String)

    /**
     * The callback takes the same type T as the LiveData, so the observed values reach it already
     * typed.
     */
    public fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit)

    public fun getVibrator(vibratorId: Int? = null): Vibrator?

    public fun moveFocus(focusDirection: ZPFocusDirection)

    public fun checkPermissions(permissions: Array<String>)

    public fun requestPermissions(permissions: Array<String>)

    public fun getSavedInstanceState(): Bundle?

    public fun triggerHapticFeedback(hapticFeedbackConstant: Int, flag: Int)

    /**
     * The body is empty, so implementers need not override this method.
     */
    public fun setDrawerLockMode(lockMode: Int) {

    }
}
