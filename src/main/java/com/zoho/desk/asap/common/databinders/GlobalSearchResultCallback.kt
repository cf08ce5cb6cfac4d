/*
 * Handles the answer to one global search request made for a list binder. An exception goes to the
 * binder's invokeOnFail together with onFail. A completed search is first checked against the
 * binder's current search string. It then reports noData for an empty "data" array, or turns each
 * record into a row keyed by its "id". The rows are appended to the binder's currentListData and
 * handed to onListSuccess, and load more is enabled or disabled to match.
 */
package com.zoho.desk.asap.common.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * The global-search callback: the list binder, its onFail, the search string
 * the request was made for, and its onListSuccess.
 */
@Suppress("UNCHECKED_CAST")
internal class GlobalSearchResultCallback(
    private val binder: GlobalSearchListBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
    private val searchKey: String?,
    private val onListSuccess: Function1<*, *>
) : ZDPortalCallback.GlobalSearchCallback {

    override fun onException(exception: ZDPortalException) {
        binder.invokeOnFail(
            onFail,
            exception
        )
    }

    override fun onSearchCompleted(json: JsonObject?) {
        val searchString = binder.searchString
        // Results for a string that is no longer the binder's searchString are dropped, so an
        // older request cannot replace the rows for newer text; two nulls count as equal.
        if (searchKey != searchString) return
        val dataList = json?.get("data")?.asJsonArray
        // Only an empty array means no data; a missing "data" falls through and yields an empty
        // list with load more off.
        if (dataList != null && dataList.size() == 0) {
            onFail
                .invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            return
        }
        val isLoadMore: Boolean
        // A full page of exactly 50 records moves fromIndex past it (for example 50 to 100) and
        // keeps load more on.
        if (dataList != null && dataList.size() == 50) {
            binder.fromIndex += 50
            isLoadMore = true
        } else {
            isLoadMore = false
        }

        val resultList = ArrayList<ZPlatformContentPatternData>()
        if (dataList != null) {
            for (element in dataList) {
                val record = element as JsonObject?
                if (record != null) {
                    val id = record.get("id")?.asString
                    // Every record must carry an "id"; without one the !! throws.
                    resultList.add(ZPlatformContentPatternData(id!!, record))
                }
            }
        }
        binder.currentListData.addAll(resultList)
        (onListSuccess as Function1<Any?, Any?>).invoke(resultList)
        binder.uiHandler?.enableLoadMore(isLoadMore)
    }
}
