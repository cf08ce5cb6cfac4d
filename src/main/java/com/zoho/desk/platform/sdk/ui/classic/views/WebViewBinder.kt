/*
 * Builds and binds an editor web view that shows either content driven by a data bridge or plain
 * input content. createItemView wraps an EditorWebView in a clickable WebViewContainer, tags the
 * web view with a WebViewBindingAction and binds the first data at once. Each later bind goes
 * through bindWebViewData, which compares the new data with the data kept in the view's
 * ZPlatformUILiveData tag to skip repeated work. When a bridge is present it receives focus
 * changes and listener events; otherwise focus changes and edits go to the screen's input action
 * bridge under the record id and key.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyClipboardPolicy
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.WebViewContainer
import com.zoho.desk.platform.sdk.ui.util.showKeyboard

/**
 * The focus listener set here replaces any earlier one, including the input listener from
 * bindWebViewData. The bridge is initialized with the handler before its script and link content
 * are loaded.
 */
internal fun bindWebViewBridge(

    webView: EditorWebView,

    bridge: ZPlatformWebViewDataBridge,

    handler: WebViewHandlerAdapter

) {

    // Focus changes are reported to the bridge
    webView.setOnFocusChangeListener { view, hasFocus ->

        onWebBridgeFocusChange(bridge, view, hasFocus)

    }

    // Initialize Bridge
    bridge.initialize(handler)

    // Load Bridge Content
    webView.loadHtml(bridge.getScriptContent(), bridge.getLinkContent())

    // Update Listener
    webView.setWebViewListener(WebViewDataBridgeListener(bridge))

}



internal fun onWebBridgeFocusChange(bridge: ZPlatformWebViewDataBridge, view: View, hasFocus: Boolean) {

    bridge.onFocusChange(hasFocus)

}



/**
 * Called from the container's click listener: moves focus into the editable content, then shows
 * the keyboard.
 */
internal fun onWebViewClick(webView: EditorWebView, view: View) {

    webView.focusContent()

    webView.showKeyboard()

}



/**
 * Reports focus for plain input content; nothing is sent when the screen has no input action
 * bridge.
 */
internal fun onInputFocusChange(componentListener: ScreenViewModel, recordId: String, key: String, view: View, hasFocus: Boolean) {

    componentListener.inputActionBridge?.onFocusChange(recordId, key, hasFocus)

}



internal fun bindWebViewData(

    webView: EditorWebView,

    data: ZPlatformViewData?,

    container: WebViewContainer,

    recordId: String,

    key: String,

    componentListener: ScreenViewModel,

    item: ZPItem

) {

    // Apply Styles

    item.applyItemStyle(componentListener, data) { style ->

        container.applyGroupStyleDefault(componentListener, style, data?.dataColor.zeroToNull())

    }



    // Check if we already have valid data via liveData

    val liveData = webView.tag as? ZPlatformUILiveData

    // The data from the previous bind, or null on the first bind or when the tag is not a
    // ZPlatformUILiveData; every skip below compares against it.
    val liveViewData = liveData?.data as? ZPlatformViewData



    // Null data changes neither the content nor the stored live data, so the next non-null bind is
    // still compared with the last real data; styles and accessibility are still applied.
    if (data != null) {

        if (data.webDataBridge != null) {

            // Bridge Data

            val bridge = data.webDataBridge!!



            // Only initialize if the bridge has changed

            if (liveViewData?.webDataBridge != bridge) {

                // Bridges are compared by equals, so binding the same bridge again keeps the
                // loaded page and listeners instead of reinitializing them.
                bindWebViewBridge(webView, bridge, WebViewHandlerAdapter(webView))

            }

        } else {

            // Normal Input Data

            webView.setOnFocusChangeListener { view, hasFocus ->

                onInputFocusChange(componentListener, recordId, key, view, hasFocus)

            }



            // Compare against the previously bound DataValue

            val liveDataValue = liveViewData?.dataValue

            val newDataValue = data.dataValue



            // Only update content if the DataValue has changed

            if (newDataValue != liveDataValue && newDataValue != null) {

                // Missing text becomes an empty string, and the content is read-only unless
                // rawData is a Boolean: rawData false makes it editable, while a null or String
                // rawData gives read-only.
                val rawContent = newDataValue.data ?: ""

                val isReadOnly = newDataValue.rawData as? Boolean ?: true



                webView.setContent(rawContent, isReadOnly)

                webView.setHint(newDataValue.placeHolderData ?: "")

            }



            // Load URL content

            if (data.dataValue?.rawData is String) {

                webView.loadUrl(data.dataValue!!.rawData as String)

            } else {

                // No URL and nothing bound before: clear the content

                if (liveViewData == null) {

                    webView.loadHtml(null, null)

                }

            }



            // Set again on each bind so that edits are reported under the current record id and
            // key.
            webView.setWebViewListener(InputWebViewListener(componentListener, recordId, key))

        }

        // Update Live Data

        (webView.tag as? ZPlatformUILiveData)?.data = data

    }



    // Runs for every call, null data included; the web view is announced as actionable only if the
    // item has a tap action.
    val hasAction = item.hasTapAction()

    webView.applyAccessibility(data?.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, hasAction)

}



internal fun ZPItem.createItemView(

    parent: ViewGroup,

    recordId: String,

    uiData: ((String) -> ZPlatformViewData?),

    componentListener: ScreenViewModel

) {

    val context = parent.context



    val container = WebViewContainer(context).apply {

        // The container takes its size from itemSizeAttribute relative to parent, while the web
        // view inside fills the container's width and wraps its own height.
        layoutParams = this.createLayoutParamsForView(itemSizeAttribute, parent)

        isClickable = true

        // The container is hidden from accessibility services; accessibility is applied to the web
        // view in bindWebViewData.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    }



    val webView = EditorWebView(context).apply {

        layoutParams = LinearLayout.LayoutParams(

            LinearLayout.LayoutParams.MATCH_PARENT,

            LinearLayout.LayoutParams.WRAP_CONTENT

        )

        // bindWebViewData reads the tag only as ZPlatformUILiveData, so this key tag alone gives
        // no previous data to compare against.
        tag = key

        applyClipboardPolicy(componentListener)

    }



    parent.addView(container)

    container.addView(webView)



    container.setOnClickListener { view ->
        onWebViewClick(webView, view)
    }

    // The record id and listener given here are fallbacks; WebViewBindingAction uses the values
    // from the live-data tag when one is present.
    val action = WebViewBindingAction(webView, recordId, componentListener, container, this)

    webView.tagZPlatformView(key, componentListener, recordId, action)



    // The first bind runs at once with the data currently stored under the item's key, which may
    // be null.
    bindWebViewData(webView, uiData(key), container, recordId, key, componentListener, this)

}
