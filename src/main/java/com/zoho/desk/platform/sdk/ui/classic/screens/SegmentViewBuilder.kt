/*
 * Builds and binds segment views. bindItemSegment fills a caller's group with the components of
 * the segment item found for the pattern key, routes actions through a listener copy tied to that
 * pattern's data, then tags the group and attaches the segment's actions. bindSectionSegment fills
 * a fresh vertical container from createSegmentLayout with the section's components and inserts it
 * as the group's first child.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.Gravity
import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findIncludedSegmentItem
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyHeight
import com.zoho.desk.platform.sdk.ui.classic.applyPadding
import com.zoho.desk.platform.sdk.ui.classic.bindActionListeners
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout
import com.zoho.desk.platform.sdk.ui.classic.resolveMinHeight
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView

/**
 * Marks the section container so the next bindSectionSegment call can find and remove it.
 */
private const val SECTION_CONTAINER_TAG = "ZPlatformSectionContainer"

internal fun createSegmentLayout(context: Context): MinHeightLinearLayout =
    MinHeightLinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .also { it.gravity = Gravity.NO_GRAVITY }
    }

fun bindItemSegment(
    vg: ViewGroup,
    segment: ZPSegment,
    data: ZPlatformPatternData,
    getItems: (String?) -> Any?,
    componentListener: ScreenViewModel
) {
    // getItems must return an ArrayList or null for the pattern key: null passes on to the finder,
    // and any other type fails this unchecked cast.
    val items = getItems(data.patternKey) as ArrayList<ZPlatformViewData>?

    // Listener copy whose actions are bound to this pattern's data
    val copiedListener = componentListener.copy(
        onPrimaryAction = ActionDispatchLambda(componentListener, data),
        onSelect = ContentActionLambda(componentListener)
    )

    val item = findIncludedSegmentItem(segment, componentListener.appDataHolder, data.patternKey)
    // With no matching item the group keeps its height and gets no components, but it is still
    // tagged and given action listeners below.
    item?.let {
        vg.layoutParams = vg.applyHeight(it.itemSizeAttribute)
        // A null min height leaves the group's minimumHeight unchanged.
        vg.context.resolveMinHeight(it.itemSizeAttribute)?.let { minHeight ->
            vg.minimumHeight = minHeight.toInt()
        }
        addComponents(
            it,
            vg,
            data.uniqueId,
            ViewDataKeyFinder(items),
            copiedListener,
            delegate = null
        )
    }
    // The tag joins the pattern key and a fixed suffix, so "header" gives
    // "headerZPlatformStaticItemHolder" and a null key gives "nullZPlatformStaticItemHolder".
    vg.tagZPlatformView(
        "${data.patternKey}ZPlatformStaticItemHolder",
        copiedListener,
        data.uniqueId
    )
    // The vibration flag is read on every bind from the SDK configuration for the listener's app
    // id.
    vg.bindActionListeners(
        segment.actionsList,
        ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
    )
}

fun bindSectionSegment(
    vg: ViewGroup,
    segment: ZPSegment?,
    getItems: () -> Any?,
    componentListener: ScreenViewModel
) {
    // A null segment returns before anything is removed, so any earlier container stays.
    val segmentItem = segment ?: return
    // Removing the previous container stops a rebind from stacking a second container.
    vg.findViewWithTag<View>(SECTION_CONTAINER_TAG)?.let { vg.removeView(it) }

    val sectionContainer =
        createSegmentLayout(vg.context).apply {
            applyPadding(segmentItem.segmentSizeAttribute)
            tag = SECTION_CONTAINER_TAG
        }

    val items = getItems() as ArrayList<ZPlatformViewData>?

    val sectionItem = findIncludedSegmentItem(segmentItem, componentListener.appDataHolder, null)
    // Unlike item segments, the lookup uses a null key, and components get an empty unique id and
    // the unchanged listener.
    sectionItem?.let {
        addComponents(
            it,
            sectionContainer,
            "",
            ViewDataKeyFinder(items),
            componentListener,
            delegate = null
        )
    }
    // The container is added even when no section item was found, so the group can gain an empty
    // padded container. Index 0 puts it before all existing children.
    vg.addView(sectionContainer, 0)
}
