/*
 * Resolves how this segment type renders through the screen's view model, then registers a
 * bottom-navigation data source whose callback builds the segment into the wrapper frame. Nothing
 * is built here directly; the view model decides when to call back with its data getter.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

internal class BottomNavigationRenderer(private val screen: PlatformScreenFragment, private val segmentType: ZPScreenSegmentType) : Function2<ZPlatformUIProto.ZPSegment, FrameLayout, Unit> {

    override fun invoke(segment: ZPlatformUIProto.ZPSegment, wrapper: FrameLayout) {
        val render = screen.viewModel.render(ZPRenderUIType.Screen(segmentType))
        // The pattern key is taken only from a ZPRender.Render result and is null otherwise.
        val patternKey = if (render is ZPRender.Render) {
            render.patternKey
        } else null
        screen.viewModel.prepareScreenData(
            ZPScreenDataSource.BottomNavigation { getData -> buildSegment(wrapper, segment, getData, screen.viewStateLazy.value, patternKey) }
        )
    }
}
