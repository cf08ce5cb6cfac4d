package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Grid layout of a classic list item, spanCount columns wide.
 */
internal class ZPlatformDynamicGridLayoutManager(
    spanCount: Int,
    context: Context,
    val style: ZPlatformUIProto.ZPItemStyle?
) : GridLayoutManager(context, spanCount)
