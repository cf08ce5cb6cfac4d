/*
 * Binds view data to a FloatingActionButton in two steps. It first runs the item's style through
 * FabStyleApplier, which gets the same button, data, item and listener. It then sets the image
 * from the data's placeholder icon.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle

internal class FabImageBinder(
    private val button: FloatingActionButton,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        item.applyItemStyle(listener, data, FabStyleApplier(button, data, item, listener))
        // Runs after styling. A null data or imageValue passes null to setImageDrawable, which
        // clears the image.
        button.setImageDrawable(data?.imageValue?.placeHolderIcon)
    }
}
