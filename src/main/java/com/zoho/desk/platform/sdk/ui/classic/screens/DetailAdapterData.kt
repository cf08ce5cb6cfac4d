/*
 * Bundles the callbacks and screen view model a detail adapter works with: a function that maps a
 * content pattern and its view data to the view data to show, a layout-rendered callback and the
 * component listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal data class DetailAdapterData(
    val getDetailItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    val onLayoutRendered: (ViewGroup) -> Unit,
    val componentListener: ScreenViewModel
)
