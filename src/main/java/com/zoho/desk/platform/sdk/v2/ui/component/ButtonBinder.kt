/*
 * Re-applies a button's text style from its item definition, view data and screen component
 * whenever a value arrives; the incoming integer is never read and only triggers the restyle.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ButtonBinder(
    private val button: android.widget.Button,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem,
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        button.bindTextStyle(item, viewData, componentListener)
    }
}
