/*
 * Shows a list of string tags as chips. Each tag becomes a row keyed by its position, and the
 * row's zpTag view displays the string. initialize reports success and then asks the list handler
 * to render the listItem segment.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * tags may be null, in which case the list is empty.
 */
open class ZDPChipListBaseBinder(var c: Context, var tags: List<String>?) : ZDPortalListBinder(c) {

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Only the first view keyed zpTag is set; non-string data gives null.
        items.find {
            it.key == "zpTag"
        }?.let {
            it.setData(data = data.data as? String)
        }
        return items
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        val list = arrayListOf<ZPlatformContentPatternData>()
        // The ids are positions: for example ["bug", "bug"] gives ids "0" and "1", so duplicate
        // tags remain separate rows.
        tags?.forEachIndexed { index, s ->
            list.add(ZPlatformContentPatternData(index.toString(), s))
        }
        onListSuccess.invoke(list)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()
        // The segment render is requested only after onSuccess has been invoked.
        listUIHandler.renderSegmentUI(segmentType = ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

}
