/*
 * Function object that, on every value change, re-applies the item's style to the editor web view
 * inside its container, using the component data's current conditional value; the incoming string
 * is ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ItemStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Re-resolves the item style for the web view whenever the value changes; the value itself is not used.
 */
class WebViewItemBinder(
    private val holder: EditorWebView,
    private val parent: WebViewContainer,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A fresh applier is built on each call, pairing the container as parent with the editor
        // as holder.
        val applier = ItemStyleApplier(parent, item, viewData, holder, componentListener)
        // The conditional value is read at call time, so the resolved style follows the data as it
        // is now.
        resolveItemStyle(
            item,
            componentListener,
            viewData.conditionalValue,
            applier
        )
    }
}
