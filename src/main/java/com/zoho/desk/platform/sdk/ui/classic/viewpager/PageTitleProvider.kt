/*
 * Gives the tab title for a page index: a text value bound to the page's uniqueId wins, then the
 * page's own title, and otherwise a fallback such as "Page- 2".
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class PageTitleProvider(
    private val pages: ArrayList<ZPlatformPageContentPatternData>,
    private val uiData: (String) -> Any?
):(Int)->CharSequence{
    override operator fun invoke(idx: Int): CharSequence{
        val data = pages[idx]
        (uiData(data.uniqueId) as ZPlatformViewData?)?.dataValue?.data?.let {
            return it
        }
        return data.pageTitle ?: "Page- $idx"
    }
}
