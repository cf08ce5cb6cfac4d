/*
 * Declares what a list binder must supply: data preparation and the item count. The diff helper,
 * handler callback, load-more hook and load-more interval default to null, no-ops and 0.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.binder.core.util.ZPRendering

interface ZPListView: ZPItemBinder, ZPRendering {

    fun prepareListViewData(listDataSource: ZPListItemDataSource)

    val diffUtil: ZPDiffUtil? get() = null

    fun onListViewHandler(listViewHandler: ZPListViewHandler) {}

    fun loadMore(count: Int, onComplete: (isMoreDataAvailable: Boolean) -> Unit) {}

    fun getItemCount(): Int

    fun getLoadMoreIntervalCount(): Int = 0
}
