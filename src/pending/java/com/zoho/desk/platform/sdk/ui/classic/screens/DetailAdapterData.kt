package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

/**
 * Groups the detail item lookup, the layout-rendered callback and the screen view model.
 */
internal data class DetailAdapterData(
    val getDetailItems: (String, List<ZPlatformViewData>?) -> List<ZPlatformViewData>?,
    val onLayoutRendered: (List<ZPlatformViewData>) -> Unit,
    val componentListener: ScreenViewModel
)
