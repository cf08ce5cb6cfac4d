/*
 * Applies a ZPItemStyle to an EditText in this order: text style, general item style with borders,
 * cursor tint, ripple for tappable actions, editability and visibility. Colour lookups fall back
 * to the data state's dataColor.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.widget.EditText
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.setCursorColor

internal class EditTextStyleApplier(
    private val editText: EditText,
    private val item: ZPItem,
    private val dataState: ComponentDataItem,
    private val screenComponent: ScreenComponent
) : (ZPItemStyle) -> Unit {

    override fun invoke(style: ZPItemStyle) {
        val textStyle = style.textStyle

        applyTextStyle(editText, screenComponent, textStyle, dataState.dataColor)
        // ignoreBorderStyle is false, so the style's border settings are applied to the field.
        applyItemStyle(
            view = editText,
            componentListener = screenComponent,
            itemStyle = style,
            fallback = dataState.dataColor,
            ignoreBorderStyle = false
        )

        // The cursor colour comes from tintColorId; when it does not resolve, the cursor is left
        // unchanged.
        screenComponent.appDataProvider.paletteManager.getColor(
            style.tintColorId,
            dataState.dataColor
        )?.let {
            editText.setCursorColor(it.toInt())
        }

        applyRippleIfTappable(view = editText, itemActions = item.actionsList)

        // A style whose text is not editable disables the whole field, not only text input.
        editText.isEnabled = style.textStyle.isEditable
        setVisibleUnlessGone(editText, dataState.isVisible)
    }
}
