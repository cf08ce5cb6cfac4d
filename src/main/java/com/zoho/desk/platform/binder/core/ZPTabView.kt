/*
 * A tab binder must give itemCount and prepareTabViewData. onTabViewHandler defaults to a no-op
 * and takes the same handler type as list and page views.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPTabItemDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.binder.core.util.ZPRendering

interface ZPTabView: ZPItemBinder, ZPRendering {
    val itemCount: Int

    fun prepareTabViewData(tabDataSource: ZPTabItemDataSource)

    fun onTabViewHandler(tabViewHandler: ZPListViewHandler) {}
}
