/*
 * Asks the screen's view model how this segment type renders, then registers a top-navigation data
 * source whose callback builds the segment into any ViewGroup wrapper, not only a FrameLayout. The
 * build runs when the view model invokes the callback with its data getter.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

internal class TopNavigationRenderer(private val screen: PlatformScreenFragment, private val segmentType: ZPScreenSegmentType) : Function2<ZPlatformUIProto.ZPSegment, ViewGroup, Unit> {

    override fun invoke(segment: ZPlatformUIProto.ZPSegment, wrapper: ViewGroup) {
        val render = screen.viewModel.render(ZPRenderUIType.Screen(segmentType))
        // Only a ZPRender.Render result supplies a pattern key.
        val patternKey = if (render is ZPRender.Render) {
            render.patternKey
        } else null
        screen.viewModel.prepareScreenData(
            ZPScreenDataSource.TopNavigation { getData -> buildSegment(wrapper, segment, getData, screen.viewStateLazy.value, patternKey) }
        )
    }
}
