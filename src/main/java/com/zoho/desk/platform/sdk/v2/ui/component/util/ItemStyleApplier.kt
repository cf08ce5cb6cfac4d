/*
 * Styles a web-view based editor and its container from a ZPItemStyle. The container gets group
 * styling and visibility first. The editor then receives the configured locale, background and
 * text colours, font size, line height and focusability. Every colour or size lookup that yields
 * null leaves that setting untouched.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer
import com.zoho.desk.platform.sdk.ui.util.dpToPxInt

internal class ItemStyleApplier(
    private val container: WebViewContainer,
    private val item: ZPItem,
    private val dataState: ComponentDataItem,
    private val textView: EditorWebView,
    private val screenComponent: ScreenComponent
) : (ZPItemStyle) -> Unit {

    override fun invoke(style: ZPItemStyle) {
        val dataColor = dataState.dataColor

        applyGroupItemStyle(container, screenComponent, style, dataColor)
        setVisibleUnlessGone(container, dataState.isVisible)

        // The locale comes from the SDK configuration for this screen's appId, not from the style.
        val config = ZPlatformSDK.getConfiguration(screenComponent.appDataProvider.appId)
        textView.setLocale(config.locale)

        val paletteManager = screenComponent.appDataProvider.paletteManager

        // Background color
        paletteManager.getColor(style.bgColorId, dataColor)?.let {
            textView.setBgColor(it.toInt())
        }

        // Text color
        paletteManager.getColor(style.textStyle.textColorId, dataColor)?.let {
            textView.setTextColor(it.toInt())
        }

        // Font size
        val fontSize =
            screenComponent.appDataProvider.fontManager.fontStyles[style.textStyle.fontStyleId]?.fontSize
        // The size is looked up by fontStyleId in the font manager's map; an unknown id gives null
        // and skips the call.
        fontSize?.let {
            textView.setTextSize(it.toInt())
        }

        // Line spacing
        style.textStyle?.lineSpacing?.takeIf { it > 0.0f }?.let {
            textView.setLineHeight(it.dpToPxInt(textView.context).toFloat())
        }

        // Editable
        textView.setFocusable(style.textStyle.isEditable)
    }
}
