package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Every bridge call goes to delegate. While delegate is null, calls do nothing or return null,
 * false or -1.
 */
class ListDataViewModel : ZPlatformBaseViewModel(), ZPlatformListDataBridge {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    var delegate: ZPlatformListDataBridge? = null
    /**
     * Holds the key of the latest list request. It is set even when there is no delegate to pass
     * the request to.
     */
    var currentListKey: String? = null

    val dataSubject = O7.b_2<Any?>()
    val errorSubject = O7.b_2<Any?>()
    val loadMoreSubject = O7.b_2<Any?>()
    val headerSubject = O7.b_2<Any?>()
    val permissionSubject = O7.b_2<Any?>()
    val listLiveData = MutableLiveData<Any?>()
    val headerLiveData = MutableLiveData<Any?>()

    /**
     * Built once with this view model. restoreState hands it to initialize, so the delegate gets
     * this handler again on restore.
     */
    val listUiHandler = ListUIHandlerAdapter(this)

    override fun restoreState(
        bundle: Bundle?,
        onSuccess: ActionHandler,
        onFail: ActionBinding
    ) {
        // Restoring state re-runs initialize and does no restoring of its own, so what gets
        // restored depends on the delegate.
        initialize(bundle, onSuccess, onFail, listUiHandler, navigationHandler)
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<Any>): ArrayList<Any>? {
        return delegate?.bindListItem(data, items)
    }

    override fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<Any>): ArrayList<Any>? {
        return delegate?.bindSectionItem(data, items)
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return delegate?.getDiffUtil()
    }

    override fun getLoadMoreOffset(): Int {
        // With no delegate the offset is -1, not DEFAULT_OFFSET.
        return delegate?.getLoadMoreOffset() ?: -1
    }

    override fun getZPlatformListData(
        onListSuccess: (Any?) -> Unit,
        onFail: (Any?) -> Unit,
        listKey: String?,
        isRefresh: Boolean
    ) {
        // Recorded before forwarding, so a callback the delegate runs during the call already sees
        // this key.
        currentListKey = listKey
        delegate?.getZPlatformListData(onListSuccess, onFail, listKey, isRefresh)
    }

    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (Any?) -> Unit,
        onFail: (Any?) -> Unit
    ) = delegate?.getZPlatformListHeaderData(onHeaderSuccess, onFail) ?: false

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit?,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType?) -> Unit?,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // With a null delegate the Elvis operator gives Unit, so initialize does nothing.
        return delegate?.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler) ?: Unit
    }

    override fun isItemCacheNeeded() = delegate?.isItemCacheNeeded() ?: false

    override fun onBackPressed(): Pair<Boolean, Any?>? {
        return delegate?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<PermissionResult>) {
        delegate?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onListRendered() {
        delegate?.onListRendered()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<PermissionResult>) {
        delegate?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        delegate?.onResultData(requestKey, data)
    }

    override fun passData(): Bundle? {
        return delegate?.passData()
    }
}
