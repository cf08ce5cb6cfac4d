/*
 * Function object that the item-style step calls with a resolved ZPItemStyle. It applies that
 * style to a ViewGroup through applyGroupStyle, together with the data, item and listener captured
 * when it was built.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyle

internal class StyleApplier(
    private val group: ViewGroup,
    private val data: ZPlatformViewData?,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
) : (ZPItemStyle) -> Unit {
    /**
     * The data captured at construction is used, not data fetched at call time.
     */
    override fun invoke(style: ZPItemStyle) {
        group.applyGroupStyle(item, listener, style, data)
    }
}
