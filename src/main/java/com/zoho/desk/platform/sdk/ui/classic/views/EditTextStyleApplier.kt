/*
 * Applies an already resolved item style to an EditText. It applies text and view styling with the
 * data color, sets a theme-resolved cursor color and adds a ripple for tap actions. It then sets
 * editability and line mode, and finishes with enabled and visibility state from the view data.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyEnabledAndVisibility
import com.zoho.desk.platform.sdk.ui.classic.applyRippleIfTappable
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.applyViewStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.setCursorColor
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver

internal class EditTextStyleApplier(
    private val editText: EditText,
    private val item: ZPItem,
    private val host: ScreenViewModel,
    private val viewData: ZPlatformViewData?,
    private val singleLine: Boolean
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    override fun invoke(resolvedStyle: ZPlatformUIProto.ZPItemStyle) {
        // The same viewData?.dataColor.zeroToNull() value goes to every styling call, and a null
        // viewData leaves it null.
        editText.applyTextStyle(
            host, resolvedStyle.textStyle, viewData?.dataColor.zeroToNull()
        )
        editText.applyViewStyleDefault(
            host, resolvedStyle, viewData?.dataColor.zeroToNull()
        )
        // The cursor color changes only when ThemeValueResolver returns a value; otherwise the
        // cursor keeps its current color.
        ThemeValueResolver.resolve(resolvedStyle.tintColorId, host.appDataHolder?.paletteManager, viewData?.dataColor.zeroToNull())?.apply {
            editText.setCursorColor(toInt())
        }
        editText.applyTextStyle(
            host, resolvedStyle.textStyle, viewData?.dataColor.zeroToNull()
        )
        editText.applyRippleIfTappable(item.actionsList)
        // This branch only ever disables the field; it never sets isEnabled back to true.
        if (!resolvedStyle.textStyle.isEditable) {
            editText.isEnabled = false
        }
        if (singleLine) {
            editText.isSingleLine = false
        }
        // Runs last, after the style-driven isEnabled change above.
        editText.applyEnabledAndVisibility(viewData)
    }
}
