/*
 * Derives a screen's layout facts once, at construction, from its proto. The config looks up each
 * segment type in the segment list, then checks header presence, drawer presence and side, initial
 * loader pattern, screen type and detent state. Every property is fixed after construction except
 * pendingLayout.
 */
package com.zoho.desk.platform.sdk.provider

import android.view.Gravity
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.findSegment

class ScreenLayoutConfig(val screen: ZPScreen) {
    val topNavigationBar = screen.segmentsList.findSegment(ZPSegmentType.topNavigationBar)
    val collapsingHeader = screen.segmentsList.findSegment(ZPSegmentType.collapsingHeader)
    val floatingHeader = screen.segmentsList.findSegment(ZPSegmentType.floatingHeader)
    val container = screen.segmentsList.findSegment(ZPSegmentType.container)
    val listItem = screen.segmentsList.findSegment(ZPSegmentType.listItem)
    val search = screen.segmentsList.findSegment(ZPSegmentType.search)

    val bottomNavigationBar = screen.segmentsList.findSegment(ZPSegmentType.bottomNavigationBar)
    val keyboardAccessoryView =
        screen.segmentsList.findSegment(ZPSegmentType.keyboardAccessoryView)

    /**
     * Either header kind counts, so a screen with only a floating header still has a header.
     */
    val hasHeader = collapsingHeader != null || floatingHeader != null
    /**
     * A drawer exists only when its destination id is non-empty.
     */
    val hasDrawer = screen.configuration.drawer.destinationId.isNotEmpty()

    val drawerGravity =
        if (screen.configuration.gravity == ZPAlignment.right) Gravity.END else Gravity.START

    val initialLoaderPattern =
        screen.configuration.initialLoaderPattern.takeIf { it.isNotEmpty() }

    val isActionSheet = screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.actionSheet
    val isList = screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.list
    val isEditList = screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.editList

    val detentState = screen.configuration.detentState
    val isAutoExpandable = detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable

    var pendingLayout = false
}
