/*
 * Bundles what a segment list needs: two callbacks that take the parent pattern data and the
 * collected item or section view data and may return a replacement list, a render handler, and the
 * screen view model.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.fragments.ListRenderedHandler

internal data class AdapterData internal constructor(
    val getItems: (parent: ZPlatformContentPatternData, itemDataList: ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    val getSectionItems: (parent: ZPlatformContentPatternData, sectionDataList: ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    val onLayoutRendered: ListRenderedHandler,
    val componentListener: ScreenViewModel
)
