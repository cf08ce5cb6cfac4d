/*
 * Lets a Button be used wherever a (ZPlatformViewData?) -> Unit binder is expected. Each call
 * hands the data, this item and the listener to the button's bind extension.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.Button
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class ButtonDataBinder(
    private val button: Button,
    private val item: ZPItem,
    private val listener: ScreenViewModel,
) : (ZPlatformViewData?) -> Unit {
    /**
     * Null data is passed on unchanged, so bind decides how an empty state looks.
     */
    override fun invoke(data: ZPlatformViewData?) {
        button.bind(data, item, listener)
    }
}
