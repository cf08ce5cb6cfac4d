package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import io.reactivex.subjects.PublishSubject

/**
 * Every bridge call is forwarded to dataBridge2. While it is null, calls do nothing, and calls
 * that return a value give null, or false for the header request.
 */
class EditListViewModel : ZPlatformBaseViewModel(), ZPlatformEditListDataBridge {

    internal var dataBridge2: ZPlatformEditListDataBridge? = null

    internal val insertEvents = PublishSubject.create<Any>()
    internal val updateEvents = PublishSubject.create<Any>()
    internal val updateViewEvents = PublishSubject.create<Any>()
    internal val removeEvents = PublishSubject.create<Any>()
    internal val scrollEvents = PublishSubject.create<Any>()

    internal val listUIHandler = EditListUIHandler(this)

    /**
     * A null result means either no bridge is set or the bridge itself returned null.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = dataBridge2?.bindListItem(data, items)

    override fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = dataBridge2?.bindSectionItem(data, items)

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        dataBridge2?.getZPlatformEditListData(onSuccess, onFail)
    }

    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean = dataBridge2?.getZPlatformListHeaderData(onHeaderSuccess, onFail) ?: false

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        dataBridge2?.initialize(bundle, onSuccess, onFail, editListUIHandler, navigationHandler)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? = dataBridge2?.onBackPressed()

    /**
     * The ?: Unit keeps the return type Unit when dataBridge2 is null.
     */
    override fun onListRendered() = dataBridge2?.onListRendered() ?: Unit

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        dataBridge2?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        dataBridge2?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        dataBridge2?.onResultData(requestKey, bundle)
    }

    override fun passData(): Bundle? = dataBridge2?.passData()

    override fun restoreState(
        bundle: Bundle?,
        onSuccess: UnrecognizedStateAction,
        onFail: UiStateSetter
    ) {
        // Restoring reuses initialize with this view model's own listUIHandler and
        // navigationHandler, so it goes through the same dataBridge2 forwarding and does nothing
        // while no bridge is set.
        this.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
    }
}
