/*
 * Bundles what a pattern adapter needs from its screen: resolvers that turn a content pattern and
 * candidate view data into item, section and optional header lists, the screen view model that
 * receives actions, and the load-more observer, offset and list style.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal data class AdapterData(
    val getItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    val getSectionItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    val getHeaderItems: ((ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?)?,
    val componentListener: ScreenViewModel,
    val loadMoreListener: ContentPatternObserver?,
    val loadMoreOffSet: Int,
    val listStyle: ZPlatformUIProto.ZPListStyle?
    )
