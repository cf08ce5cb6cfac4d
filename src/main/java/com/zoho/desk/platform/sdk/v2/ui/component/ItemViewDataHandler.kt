package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.util.ItemStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle

/**
 * Handles item data changes for an [EditorWebView] within a [WebViewContainer] by
 * resolving the item style against the view data's conditional value.
 *
 * @param webView the [EditorWebView] inside the container
 * @param parent the [WebViewContainer] wrapping the web view
 * @param item the [ZPItem] proto definition
 * @param componentListener the [ScreenComponent] for binder resolution
 * @param viewData the [ComponentDataItem] supplying the conditional value
 */
internal class ItemViewDataHandler(
    private val webView: EditorWebView,
    private val parent: WebViewContainer,
    private val item: ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem
) : (Int?) -> Unit {
    /**
     * The Int argument is ignored and serves only as a trigger. The style is resolved again from
     * viewData.conditionalValue as it stands at call time, so a null argument and a non-null one
     * behave the same.
     */
    override fun invoke(it: Int?) {
        resolveItemStyle(item, componentListener, viewData.conditionalValue, ItemStyleApplier(parent, item, viewData, webView, componentListener))
    }
}
