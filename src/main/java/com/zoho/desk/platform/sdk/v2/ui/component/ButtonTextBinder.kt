package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle

/**
 * Handles text changes for a [Button] by re-binding its text style.
 *
 * @param button the [Button] view
 * @param item the [ZPItem] proto definition
 * @param componentListener the [ScreenComponent] for style resolution
 * @param viewData the [ComponentDataItem] of the button
 */
internal class ButtonTextBinder(
    private val button: Button,
    private val item: ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem
) : (String?) -> Unit {
    /**
     * The new text is not used here; bindTextStyle re-reads the button's data from viewData, so
     * null and non-null values take the same path.
     */
    override fun invoke(it: String?) {
        button.bindTextStyle(item, viewData, componentListener)
    }
}
