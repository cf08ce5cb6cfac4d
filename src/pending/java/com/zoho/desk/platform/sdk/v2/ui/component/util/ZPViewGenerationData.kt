package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem

/**
 * Inputs for building one item's view under parent; prepareData takes a data path.
 */
data class ZPViewGenerationData(
    val parent: ViewGroup,
    val item: ZPItem,
    val prepareData: (path: String) -> Unit,
    val componentListener: ScreenComponent
)
