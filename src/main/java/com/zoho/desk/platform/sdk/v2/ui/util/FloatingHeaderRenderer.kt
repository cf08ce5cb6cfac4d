/*
 * Renders a floating header segment into a frame layout in two steps. First it asks the view model
 * how this screen segment type should render, keeping the pattern key only for a Render result.
 * Then it requests floating-header screen data through a FrameSegmentCallback, which does the
 * actual building.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

class FloatingHeaderRenderer(
    private val fragment: PlatformScreenFragment,
    private val screenSegmentType: ZPScreenSegmentType
) : Function2<ZPSegment, FrameLayout, Unit> {
    override fun invoke(segment: ZPSegment, layout: FrameLayout) {
        val patternKey = fragment.viewModel.render(ZPRenderUIType.Screen(screenSegmentType)).let {
            if (it is ZPRender.Render) it.patternKey else null
        }
        fragment.viewModel.prepareScreenData(ZPScreenDataSource.FloatingHeader(FrameSegmentCallback(layout, segment, fragment, patternKey)))
    }
}
