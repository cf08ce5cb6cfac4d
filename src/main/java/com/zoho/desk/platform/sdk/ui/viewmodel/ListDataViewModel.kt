package com.zoho.desk.platform.sdk.ui.viewmodel

import io.reactivex.subjects.PublishSubject

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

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

    val dataSubject = PublishSubject.create<Any?>()
    val errorSubject = PublishSubject.create<Any?>()
    val loadMoreSubject = PublishSubject.create<Any?>()
    val headerSubject = PublishSubject.create<Any?>()
    val permissionSubject = PublishSubject.create<Any?>()
    val listLiveData = MutableLiveData<Any?>()
    val headerLiveData = MutableLiveData<Any?>()
    val dataUpdaterSubject = PublishSubject.create<List<ZPlatformContentPatternData>>()
    val updateEventSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()
    val updateViewEventSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, List<ZPlatformViewData>>>()
    val scrollToPositionSubject = PublishSubject.create<Pair<Int, Boolean>>()
    val loadingEvents = MutableLiveData<Boolean>()
    val clearListEvents = MutableLiveData<Boolean>()
    val searchEvents = MutableLiveData<String?>()

    /**
     * Built once with this view model. restoreState hands it to initialize, so the delegate gets
     * this handler again on restore.
     */
    internal val listUiHandler = ListUIHandlerAdapter(this)

    override fun restoreState(
        bundle: Bundle?,
        onSuccess: UnrecognizedStateAction,
        onFail: UiStateSetter
    ) {
        // Restoring state re-runs initialize and does no restoring of its own, so what gets
        // restored depends on the delegate.
        initialize(bundle, onSuccess, onFail, listUiHandler, navigationHandler)
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return delegate?.bindListItem(data, items)
    }

    override fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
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
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listKey: String?,
        isRefresh: Boolean
    ) {
        // Recorded before forwarding, so a callback the delegate runs during the call already sees
        // this key.
        currentListKey = listKey
        delegate?.getZPlatformListData(onListSuccess, onFail, listKey, isRefresh)
    }

    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) = delegate?.getZPlatformListHeaderData(onHeaderSuccess, onFail) ?: false

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // With a null delegate the Elvis operator gives Unit, so initialize does nothing.
        return delegate?.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler) ?: Unit
    }

    override fun isItemCacheNeeded() = delegate?.isItemCacheNeeded() ?: false

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        return delegate?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        delegate?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onListRendered() {
        delegate?.onListRendered()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        delegate?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        delegate?.onResultData(requestKey, data)
    }

    override fun passData(): Bundle? {
        return delegate?.passData()
    }
}
