/*
 * Binds one segment of a screen into the fragment. A listItem segment on a list screen gets a
 * PatternListAdapter over the view model, shown in a RecyclerView built inside a vertical wrapper
 * that replaces the container's content, with load-more requests forwarded through
 * ListLoadMoreAction. Every other segment asks the view model how to render it and hands a
 * PatternItemAction to prepareScreenData, so the pattern key chosen here is the one
 * PatternItemAction looks up when it runs.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveSegmentItems
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.applyPadding
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListViewConfigurator
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.toScreenSegmentType

internal class ScreenSegmentBinder(
    val fragment: PlatformFragment
) : (ZPlatformUIProto.ZPScreen, ZPlatformUIProto.ZPSegment) -> Unit {
    /**
     * Both the screen type and the segment type must match for the list path; a listItem segment
     * on a non-list screen takes the render path and is treated as a CONTAINER through
     * toScreenSegmentType.
     */
    override fun invoke(screen: ZPlatformUIProto.ZPScreen, segment: ZPlatformUIProto.ZPSegment) {
        if (screen.screenType == ZPScreenType.list && segment.segmentType == ZPSegmentType.listItem) {
            fragment.listViewAdapter = PatternListAdapter(
                identifier = screen.rUid,
                listView = fragment.viewModel.value,
                patterns = segment.resolveSegmentItems(
                    fragment.providerData.value
                ),
                componentListener = fragment.componentFactory.value,
                loadMoreEnabled = true,
                onLoadMore = ListLoadMoreAction(fragment)
            )
            fragment.listViewAdapter?.let { adapter ->
                val recyclerViewId =
                    "${screen.rUid}Z_PLATFORM_RECYCLER_VIEW".hashCode()
                val container = fragment.containerWrapper
                val componentListener = fragment.componentFactory.value
                if (segment.segmentType == ZPSegmentType.listItem) {
                    // Clears earlier children so a repeated bind leaves a single list in the
                    // container.
                    container.removeAllViews()
                    val listLayout = LinearLayout(container.context).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = createLayoutParamsForView(segment.segmentSizeAttribute, null)
                    }
                    container.addView(listLayout)
                    val recyclerView = RecyclerView(listLayout.context).apply {
                        id = recyclerViewId
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        applyPadding(segment.segmentSizeAttribute)
                        ListViewConfigurator.configure(this, segment.style)
                    }
                    listLayout.addView(recyclerView)
                    recyclerView.adapter = adapter
                    // Group style goes on the wrapper, while the RecyclerView itself takes the
                    // segment padding and the list configuration from the segment style.
                    listLayout.applyGroupStyleDefault(componentListener, segment.style)
                }
            }
        } else {
            val render = fragment.viewModel.value.render(
                ZPRenderUIType.Screen(
                    segment.segmentType.toScreenSegmentType()
                )
            )
            // Only a ZPRender.Render result carries a pattern key; any other result passes null on
            // to PatternItemAction.
            val data = if (render is ZPRender.Render) render.patternKey else null
            fragment.viewModel.value.prepareScreenData(
                ZPScreenDataSource.Container(PatternItemAction(fragment, data))
            )
        }
    }
}
