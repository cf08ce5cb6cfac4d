package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem

/**
 * Inputs for building one item's view under parent; prepareData takes the item's view data.
 */
data class ZPViewGenerationData(
    val parent: ViewGroup,
    val item: ZPItem,
    val prepareData: (viewData: ComponentDataItem) -> Unit,
    val componentListener: ScreenComponent
)
