/*
 * Acts as a style callback for a PlatformImageView. It records whether the style it receives
 * differs from the item's own style, then applies that style as a zoomable image style.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyZoomableImageStyle
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import kotlin.jvm.internal.Ref

internal class StyleChangeTracker(

    private val changed: Ref.BooleanRef,
    private val item: ZPItem,
    private val imageView: PlatformImageView,
    private val listener: ScreenViewModel,
    private val data: ZPlatformViewData?
) : (ZPItemStyle) -> Unit {

    override fun invoke(itemStyle: ZPItemStyle) {
        // The flag is overwritten on each call, not accumulated, so it reflects only the latest
        // style compared by ZPItemStyle equality.
        changed.element = itemStyle != item.style
        imageView.applyZoomableImageStyle(item, listener, itemStyle, data)
    }
}
