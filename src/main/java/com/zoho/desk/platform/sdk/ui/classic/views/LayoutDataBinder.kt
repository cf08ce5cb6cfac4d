/*
 * Lets a LinearLayout be used as a (ZPlatformViewData?) -> Unit binder. It delegates to
 * ViewGroupBinder, so a LinearLayout gets the same styling and accessibility binding as any other
 * ViewGroup.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class LayoutDataBinder(
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
) : (ZPlatformViewData?) -> Unit {
    /**
     * The layout is passed as a ViewGroup, so nothing LinearLayout-specific is applied here.
     */
    override fun invoke(data: ZPlatformViewData?) {
        ViewGroupBinder.bind(layout, data, item, listener)
    }
}
