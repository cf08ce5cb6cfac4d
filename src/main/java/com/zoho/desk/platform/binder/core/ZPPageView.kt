/*
 * A paged binder must give its page count. Page data defaults to null, the handler to a no-op, the
 * offscreen limit to -1 and item caching to false.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPPageData
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.util.ZPItemBinder

interface ZPPageView: ZPItemBinder {

    fun numberOfPages(): Int
    
    fun providePageData(position: Int): ZPPageData? = null

    fun onPageViewHandler(pageViewHandler: ZPListViewHandler) {}

    fun getOffscreenPageLimit(): Int = -1

    fun isItemCacheNeeded(): Boolean = false
}
