/*
 * Builds an editor web view for a screen item inside a clickable container, adds both to the
 * parent, and wires the item's view data to the web view. Styles are resolved once at creation and
 * again whenever ItemViewDataHandler receives item data. Tapping the container moves focus into
 * the web view's content and opens the keyboard. Data from the screen component's releaseCallback,
 * when present, goes both to an attach listener on the web view and to the datasource handler.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.applyClipboardPolicy
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.util.ItemStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.util.JobCancellingAttachListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal object ComponentViewFactory {

    /**
     * Builds an [EditorWebView] inside a [WebViewContainer], adds it to the parent
     * and binds its view data.
     */
    fun createView(viewGenerationData: ZPViewGenerationData) {
        val context = viewGenerationData.parent.context
        val item = viewGenerationData.item
        val componentListener = viewGenerationData.componentListener
        val parent = viewGenerationData.parent
        // The container is kept out of accessibility, so accessibility settings reach only the web
        // view through WebViewAccessibilityListener.
        val container = WebViewContainer(context).apply {
            layoutParams = this.createLayoutParamsForView(item.itemSizeAttribute, viewGenerationData.parent)
            isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        val webView = EditorWebView(context).apply {
            // The id comes from the item key's hash, so items with equal keys get equal ids.
            id = item.key.hashCode()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The editable flag is set only when the style asks for it; otherwise the web view
            // keeps its own default.
            if (item.style.textStyle.isEditable) setIsEditable(true)
            setPlatformV2(true)
            applyClipboardPolicy(componentListener)
        }

        parent.addView(container)
        container.addView(webView)
        container.setOnClickListener { resetWebView(webView, it) }

        // getViewData must return a ComponentDataItem here, or the cast throws.
        val viewData = componentListener.getViewData(item) as ComponentDataItem
        resolveItemStyle(item, componentListener, viewData.conditionalValue, ItemStyleApplier(container, item, viewData, webView, componentListener))
        // When this is null, no attach listener is added and WebViewBinderAction receives null.
        val webViewData = componentListener.releaseCallback?.invoke()
        if (webViewData != null) {
            val lifecycleScope = componentListener.lifecycleScope
            // Run once for the current attach, then follow the web view's attach/detach events
            val attachListener = JobCancellingAttachListener(Ref.ObjectRef<Job?>(), webViewData, lifecycleScope, WebViewCommandHandler(webView))
            attachListener.onViewAttachedToWindow(webView)
            webView.addOnAttachStateChangeListener(attachListener)
        }

        viewData.bind(
            container,
            componentListener.lifecycleScope,
            WebViewVisibilitySetter(container),
            WebViewEnabledSetter(container),
            WebViewItemBinder(webView, container, item, componentListener, viewData),
            WebViewTagSetter(container),
            WebViewAccessibilityListener(webView, componentListener),
            WebViewHintSetter(webView),
            ItemViewDataHandler(webView, container, item, componentListener, viewData),
            onDatasourceChanged = WebViewBinderAction(webView, item, webViewData)
        )
        // Runs only after bind has registered every handler.
        viewGenerationData.prepareData(viewData)
    }

    /**
     * The view argument is not used; only the web view is focused.
     */
    fun resetWebView(webView: EditorWebView, view: View){
        webView.focusContent()
        webView.showKeyboard()
    }

}
