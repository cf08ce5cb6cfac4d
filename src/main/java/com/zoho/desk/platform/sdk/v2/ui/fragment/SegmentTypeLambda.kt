/*
 * Renders one screen segment on a screen fragment. Each segment type is mapped to a piece of the
 * ScreenLayoutConfig, the wrapper view that hosts it and a renderer built for this fragment and
 * type, and the three are handed to UiUtils.letNonNull. Types without a branch do nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig
import com.zoho.desk.platform.sdk.v2.ui.util.BottomNavigationFrameRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.BottomNavigationRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.CollapsingHeaderRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.FloatingHeaderRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.SearchRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.SegmentViewBuilder
import com.zoho.desk.platform.sdk.v2.ui.util.TopNavigationRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

internal suspend fun PlatformScreenFragment.renderSegmentType(segmentType: ZPScreenSegmentType) {
    when (segmentType) {
        ZPScreenSegmentType.TOP_NAVIGATION -> {
            // The layout config value is cast to ScreenLayoutConfig in each branch; a value of
            // another type throws ClassCastException.
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).topNavigationBar,
                topNavigationWrapper,
                TopNavigationRenderer(this@renderSegmentType, segmentType)
            )
        }

        ZPScreenSegmentType.BOTTOM_NAVIGATION -> {
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).bottomNavigationBar,
                bottomNavigationWrapper,
                BottomNavigationRenderer(this, segmentType)
            )
        }

        // The keyboard accessory reuses the bottom-navigation frame renderer with its own wrapper.
        ZPScreenSegmentType.KEYBOARD_ACCESSORY -> {
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).keyboardAccessoryView,
                keyboardAccessoryWrapper,
                BottomNavigationFrameRenderer(this, segmentType)
            )
        }

        // Search is given topNavigationWrapper, the same wrapper as the top navigation segment.
        ZPScreenSegmentType.SEARCH -> {
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).search,
                topNavigationWrapper,
                SearchRenderer(this, segmentType)
            )
        }

        // Collapsing and floating headers use separate wrappers, headerWrapper and
        // floatingWrapper.
        ZPScreenSegmentType.COLLAPSING_HEADER -> {
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).collapsingHeader,
                headerWrapper,
                CollapsingHeaderRenderer(this, segmentType)
            )
        }

        ZPScreenSegmentType.FLOATING_HEADER -> {
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).floatingHeader,
                floatingWrapper,
                FloatingHeaderRenderer(this, segmentType)
            )
        }

        // The container is the only segment built with SegmentViewBuilder rather than a renderer
        // class.
        ZPScreenSegmentType.CONTAINER -> {
            UiUtils.letNonNull(
                (layoutConfig.value as ScreenLayoutConfig).container,
                containerWrapper,
                SegmentViewBuilder(this, segmentType)
            )
        }

        else -> {}
    }
}
