/*
 * Binds view data onto a constraint layout by passing the layout, the data and its item
 * description to ViewGroupBinder.bind; null data is passed through unchanged.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class ConstraintLayoutBindingAction(
    private val layout: ConstraintLayout,
    private val item: ZPItem,
    private val componentListener: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        ViewGroupBinder.bind(layout, data, item, componentListener)
    }
}
