package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Linear layout of a classic list item in the given RecyclerView orientation.
 */
internal class ZPlatformDynamicRecyclerViewLinearLayoutManager(
    orientation: Int,
    context: Context,
    val style: ZPlatformUIProto.ZPItemStyle?
) : LinearLayoutManager(context, orientation, false)
