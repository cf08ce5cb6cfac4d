package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.BinderRegistry
import io.reactivex.subjects.PublishSubject

class DetailViewModel : ZPlatformBaseViewModel(), ZPlatformDetailDataBridge{
    
    var bridge : ZPlatformDetailDataBridge? = null
    val dataEvents = PublishSubject.create<Any?>()
    val itemEvents = PublishSubject.create<Any?>()
    val stateEvents = PublishSubject.create<Any?>()

    val detailUIHandler = DetailUIHandler(this)

    override fun restoreState(
        bundle: Bundle?,
        onSuccess: UnrecognizedStateAction,
        onFail: UiStateSetter
    ) {
        // Restoring state reuses initialize with this view model's detailUIHandler.
        initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
    }
    /**
     * Resolves the bridge at most once per instance. Later calls keep the same bridge but still
     * hand it to setDataBridge again.
     */
    fun getOrCreateBinder(
        binderFactory: BinderRegistry,
        host: String,
        zpScreen: ZPlatformUIProto.ZPScreen,
        bundle: Bundle?
    ) {
        if (bridge == null) {
            // Reuse the binder cached for this host, creating it on first use
            val binder = binderFactory.bindings.getOrPut(host) {
                binderFactory.prepareBinder(zpScreen, bundle)
            }
            // If the cached binder is not a ZPlatformDetailDataBridge, bridge stays null and every
            // forwarded call becomes a no-op. Because the same cached binder is found next time,
            // it stays null.
            bridge = binder as? ZPlatformDetailDataBridge
        }
        // Runs on every call, even when bridge is null.
        setDataBridge(bridge)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        bridge?.getZPlatformHeaderData(onHeaderSuccess, onFail)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        bridge?.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        return bridge?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, result: Bundle?) {
        bridge?.onResultData(requestKey, result)
    }

    override fun passData(): Bundle? {
        return bridge?.passData()
    }


}
