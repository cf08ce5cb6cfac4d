/*
 * Applies a ZPItemStyle to an editor web view and its parent group. This covers background and
 * text colours resolved from the palette or data colour, font size, line height, editability,
 * locale, horizontal scrolling, enabled state and visibility. Each invoke reads the style passed
 * in, while the view, parent, item, screen model and data are fixed at construction.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyEnabledAndVisibility
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver

internal class WebViewStyleLambda(
    private val webView: EditorWebView,
    private val parent: ViewGroup,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenViewModel?,
    private val data: ZPlatformViewData?
) : Function1<ZPlatformUIProto.ZPItemStyle, Unit> {

    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) {
        val paletteManager = componentListener?.appDataHolder?.paletteManager

        // The same data colour goes to the parent group style and to the web view colour lookups
        // below.
        parent.applyGroupStyleDefault(
            componentListener, style,
            data?.dataColor.zeroToNull()
        )
        val dataColor = data?.dataColor.zeroToNull()
        val appId = componentListener?.appDataHolder?.appId
        val config = appId?.let { ZPlatformSDK.getConfiguration(it) }
        webView.setLocale(config?.locale)
        // Editability is only switched on here; a style without isEditable leaves the web view's
        // earlier setting in place.
        if(style.textStyle.isEditable) {
            webView.setIsEditable(true)
        }
        webView
            .setHorizontalScrollListener(
                style.scrollStyle.parentScroll.canScrollRight,
                style.scrollStyle.parentScroll.canScrollLeft
            )
        ThemeValueResolver.resolve(style.bgColorId, paletteManager, dataColor)?.let { webView.setBgColor(it) }
        style.textStyle?.textColorId?.let { colorId ->
            ThemeValueResolver.resolve(colorId, paletteManager, dataColor)?.let { color -> webView.setTextColor(color) }
        }

        style.textStyle?.let {
            val fontManager = componentListener?.appDataHolder?.fontManager
            val fontStyleId = it.fontStyleId
            // Without a font manager or style id there is no font size, and the web view keeps its
            // current size.
            val fontStyle = if (fontManager != null && fontStyleId != null) {
                fontManager.fontStyles[fontStyleId]
            } else {
                null
            }
            fontStyle?.let { font -> webView.setTextSize(font.fontSize) }
        }

        style.textStyle?.let {
            // Zero or negative spacing leaves the line height unchanged. A value of 2 becomes 2f
            // dp, converted to pixels for this context.
            val lineSpacing = if (it.lineSpacing > 0) it.lineSpacing else null
            lineSpacing?.let { webView.setLineHeight(it.toFloat().dpToPx(webView.context)) }
        }

        webView.applyEnabledAndVisibility(data)
        // Focusability follows the item's own style, not the style argument passed to invoke.
        webView.isFocusable = item.style.textStyle.isEditable
    }
}
