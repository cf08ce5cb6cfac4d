package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import androidx.lifecycle.MutableLiveData
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import io.reactivex.subjects.PublishSubject

/**
 * Forwards every data-bridge call to bridge. While bridge is null, calls do nothing, getters
 * return null and getLoadMoreOffset returns -1.
 */
class BottomSheetViewModel:
    ZPlatformBaseViewModel(), ZPlatformBottomSheetDataBridge {
    
    val dataEvents = PublishSubject.create<Any>()
    val visibilityEvents = PublishSubject.create<Any>()
    val itemEvents = PublishSubject.create<Any>()
    val stateEvents = PublishSubject.create<Any>()
    val diffEvents = PublishSubject.create<Any>()
    val navigationEvents = PublishSubject.create<Any>()
    
    val resultData = MutableLiveData<Any?>()
    val hapticData = MutableLiveData<Any?>()
    val clearDataSignal = MutableLiveData<Boolean>()
    val scrollPositionEvents = PublishSubject.create<Any>()
    /**
     * Built with this instance, so UI requests from the bridge come back through this view model's
     * emitters.
     */
    val uiHandler = BottomSheetUIHandlerImpl(this)
    var bridge: ZPlatformBottomSheetDataBridge? = null

    /**
     * Restoring goes through the normal initialize path, passing this sheet's own UI handler and
     * the navigation handler.
     */
    override fun restoreState(
        bundle: Bundle?,
        onSuccess: UnrecognizedStateAction,
        onFail: UiStateSetter
    ) {
        initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler)
    }

    /**
     * The let adds nothing; the call reduces to bridge?.bindListItem, which gives null when there
     * is no bridge.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return data.let { bridge?.bindListItem(it, items) }
    }

    override fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return data.let { bridge?.bindSectionItem(it, items) }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return bridge?.getDiffUtil()
    }

    /**
     * -1 is returned when no bridge is set, so callers must accept a negative offset.
     */
    override fun getLoadMoreOffset(): Int {
        return bridge?.getLoadMoreOffset() ?: -1
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        bridge?.getZPlatformListData(onSuccess, onFail, isLoadMore)
    }

    /**
     * Both handlers are passed through unchanged, so the bridge talks to the UI only through them.
     */
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        bridge?.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        return bridge?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onExpanded() {
        bridge?.onExpanded()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, result: Bundle?) {
        bridge?.onResultData(requestKey, result)
    }

    override fun onStateChanged(state: Int) {
        bridge?.onStateChanged(state)
    }

    override fun passData(): Bundle? {
        return bridge?.passData()
    }
    companion object {
        const val NO_FLAGS = 0
    }
}
