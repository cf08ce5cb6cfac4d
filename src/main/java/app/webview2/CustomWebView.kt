/*
 * Hosts an HTML editor inside an Android WebView and keeps editor options in an `EditorConfig`
 * (`webViewConfig`). The init blocks configure WebView settings, register `EditorJsInterface`
 * under the name "ZDWebViewNativeHandler" and install `EditorWebViewClient`. Most setters store
 * their value in `webViewConfig` and also send it to the page with `evaluateJavascript`. They send
 * it only while `onPageFinished` is true; before that, only the stored value changes.
 * `applySettings` and `applyEditorOptions` compare incoming values with the stored ones and call
 * most setters only on a change. Compose state holders expose the measured height, the dropdown
 * flag and line height and text size to the UI.
 */
package app.webview2

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.NestedScrollView
import app.config.EditorConfig
import app.render2.invokeAction
import app.util.ActionFactory
import app.webview.WebViewEventListener
import com.zoho.desk.platform.sdk.ui.classic.BlockingActionModeCallback
import com.zoho.platform.ui.component.webview.view.util.WebViewJsFunction as JsFunction
import com.zoho.platform.ui.component.webview.view.util.convertColorToHex
import com.zoho.platform.ui.component.webview.view.util.toScript
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import ui.events.ArticleDetailsResponseHandler
import java.util.Locale

class CustomWebView(context: Context) : WebView(context) {

    companion object {
        /**
         * Walks up the ViewGroup hierarchy from [view] accumulating the view's
         * offset in [offsetInDescendant], and returns the first [NestedScrollView]
         * encountered, or null if none is found.
         */
        fun findNestedScrollParent(view: ViewGroup, offsetInDescendant: Point): NestedScrollView? {
            // The starting view's own left and top are added too, so the result is its origin
            // inside the scroll parent's content. For example, a view at top 30 inside a layout at
            // top 100 gives y = 130.
            offsetInDescendant.x += view.left
            offsetInDescendant.y += view.top
            val parent = view.parent
            if (parent is ViewGroup) {
                // The `NestedScrollView`'s own left and top are not added, because the offset is
                // measured inside its content.
                return if (parent is NestedScrollView) parent
                else findNestedScrollParent(parent, offsetInDescendant)
            }
            return null
        }
    }

    /**
     * Gates every `evaluateJavascript` call in this class, so scripts are never run against a page
     * that has not finished loading.
     */
    internal var onPageFinished = false
    internal var webViewListener: WebViewEventListener? = null
    internal var pendingScript: String? = null
    internal var pendingText: String? = null
    internal var pendingHtml: String? = null

    val webViewConfig = EditorConfig()

    /**
     * Declared before the second init block, so it is still false when that block copies it into
     * the scrollbar flags.
     */
    internal var scrollable: Boolean = false
    var currentItemWidth: Int = 0
    /**
     * When true, `onSizeChanged` copies each positive new height into `measuredContentHeight`.
     */
    var cacheHeight: Boolean = false
    var cacheWidth: Boolean = false
    var webUrl: String? = null
    /**
     * Holds "rtl" or "ltr", derived from the default locale here and recomputed by `setLocale`.
     */
    internal var direction = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) "rtl" else "ltr"

    val measuredContentHeight: MutableIntState = mutableIntStateOf(0)

    val showDropdown: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Gives callers a plain function for writing `showDropdown` without handing out the state
     * object itself.
     */
    internal val setDropdownExpanded: (Boolean) -> Unit = { expanded -> showDropdown.value = expanded }

    internal val lineHeightState: MutableFloatState = mutableFloatStateOf(0f)
    internal val textSizeState: MutableFloatState = mutableFloatStateOf(0f)

    private val scope: CoroutineScope
    init {
        // Runs on the main thread and is used by `runInScope` to load HTML.
        scope = CoroutineScope(Dispatchers.Main)
    }
    /**
     * Defaults to a no-op until another component assigns it.
     */
    internal var documentScrollListener: (() -> Unit) -> Unit = { }

    init {
        // Both scrollbars start disabled because `scrollable` is still false at this point.
        isHorizontalScrollBarEnabled = scrollable
        isVerticalScrollBarEnabled = scrollable
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        settings.apply {
            loadWithOverviewMode = false
            useWideViewPort = true
            setDefaultZoom(WebSettings.ZoomDensity.CLOSE)
            builtInZoomControls = true
            loadsImagesAutomatically = true
        }

        setWebContentsDebuggingEnabled(false)

        settings.apply {
            defaultTextEncodingName = "UTF-8"
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            displayZoomControls = false
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            textZoom = 100
            // Uses the same mapping as `setCacheMode`: cached content first when caching is on,
            // default loading otherwise.
            cacheMode = if (webViewConfig.cacheEnabled) {
                WebSettings.LOAD_CACHE_ELSE_NETWORK
            } else {
                WebSettings.LOAD_DEFAULT
            }
            domStorageEnabled = webViewConfig.localStorageEnabled
        }

        setBackgroundColor(Color.TRANSPARENT)
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // This bridge name must stay the same as the one used by `setJavascriptEnabled`, which
        // adds and removes the interface by name.
        addJavascriptInterface(EditorJsInterface(this), "ZDWebViewNativeHandler")
        webViewClient = EditorWebViewClient(this)
    }

    /**
     * Converts the dp offset to pixels and adds the WebView's origin in the scroll content to get
     * `relativeY`. If that point is above the viewport, the parent scrolls straight to it.
     * Otherwise the code adds `textZoom` (100 as set in init) as a margin and scrolls only if the
     * point plus margin reaches the bottom. Example: origin y 200, offset 50 dp at density 2 gives
     * 100 px and `relativeY` 300. With scrollY 0 and height 350, bottom is 400, so the parent
     * scrolls to 50.
     */
    internal fun scrollCursorIntoView(scrollToOffset: Float) {
        val parentOrigin = Point()
        // Reports focus to the listener before any scrolling happens.
        onFocusChangeListener?.onFocusChange(this, true)
        val nestedScrollParent = findNestedScrollParent(this, parentOrigin)

        if (nestedScrollParent != null) {
            val parentHeight = nestedScrollParent.height
            val scrollY = nestedScrollParent.scrollY
            val scrollToPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                scrollToOffset.toInt().toFloat(),
                context.resources.displayMetrics
            ).toInt()
            val relativeY = parentOrigin.y + scrollToPx

            if (scrollY > relativeY) {
                // The expression reduces to `relativeY`, which puts the target point at the top
                // edge of the viewport.
                nestedScrollParent.smoothScrollTo(0, scrollY - (scrollY - relativeY))
            } else {
                val bottom = relativeY - scrollY + settings.textZoom
                if (parentHeight <= bottom) {
                    nestedScrollParent.smoothScrollTo(0, (bottom - parentHeight) + scrollY)
                }
            }
        }
    }

    private fun setCacheMode(webSettings: Boolean) {
        webViewConfig.cacheEnabled = webSettings
        settings.cacheMode = if (webSettings) {
            WebSettings.LOAD_CACHE_ELSE_NETWORK
        } else {
            WebSettings.LOAD_DEFAULT
        }
    }

    /**
     * Enabling adds a new `EditorJsInterface` on every call, and disabling removes the bridge by
     * name.
     */
    private fun setJavascriptEnabled(javascriptEnabled: Boolean) {
        settings.javaScriptEnabled = javascriptEnabled
        if (javascriptEnabled) {
            addJavascriptInterface(EditorJsInterface(this), "ZDWebViewNativeHandler")
        } else {
            removeJavascriptInterface("ZDWebViewNativeHandler")
        }
    }

    /**
     * Database storage follows the same flag as DOM storage.
     */
    private fun setLocalStorageEnabled(enableLocalStorage: Boolean) {
        webViewConfig.localStorageEnabled = enableLocalStorage
        settings.domStorageEnabled = enableLocalStorage
        settings.databaseEnabled = enableLocalStorage
    }

    private fun setScrollIndicatorEnabled(enableScrollIndicator: Boolean) {
        isHorizontalScrollBarEnabled = enableScrollIndicator
        isVerticalScrollBarEnabled = enableScrollIndicator
    }

    private fun setSinglePageNavigation(enableSinglePageNavigation: Boolean) {
        webViewConfig.singlePageNavigation = enableSinglePageNavigation
    }

    internal fun focusContent() {
        onFocusChangeListener?.onFocusChange(this, true)
        if (onPageFinished) {
            // Before the page has finished loading, only the listener is notified and the content
            // is not focused.
            evaluateJavascript(JsFunction.SET_FOCUS_TO_CONTENT.toScript(), null)
        }
    }

    internal fun runInScope(config: String?, customCss: String?, customJs: String?) {
        // `Dispatchers.Main.immediate` starts `loadHtmlCoroutine` without re-dispatching when the
        // caller is already on the main thread.
        scope.launch(Dispatchers.Main.immediate, block = { loadHtmlCoroutine(this@CustomWebView, config, customCss, customJs) })
    }

    internal fun setHintWithStyles(content: String?, options: JSONObject) {
        // A null content is stored as an empty string together with the options.
        webViewConfig.hintWithStyles = Pair(content ?: "", options)
        if (onPageFinished) {
            // The options are sent as JSON pretty-printed with four-space indentation.
            evaluateJavascript(JsFunction.SET_HINT_WITH_STYLES.toScript(JSONObject.quote(content), options.toString(4)), null)
        }
    }

    /**
     * Boolean-typed editor options block.
     */
    internal fun applyEditorOptions(
        enableEditor: Boolean,
        shouldEnableAutoComplete: Boolean,
        enableContentEditing: Boolean,
        storeContentInLocal: Boolean,
    ) {
        // Schedules `LongClickToggle` with `enableEditor` to run after 500 ms through
        // `ActionFactory`.
        ActionFactory.launchAfterDelay(500L, LongClickToggle(this, enableEditor))

        if (webViewConfig.autoComplete != shouldEnableAutoComplete) {
            setAutoComplete(shouldEnableAutoComplete)
        }
        if (webViewConfig.isEditable != enableContentEditing) {
            setIsEditable(enableContentEditing)
        }
        // Unlike the two checks above, this call is made without comparing against the stored
        // value.
        setLocalStorageEnabled(storeContentInLocal)
    }

    internal fun applySettings(
        webSettings: Boolean,
        enableLocalStorage: Boolean,
        enableSinglePageNavigation: Boolean,
        javascriptEnabled: Boolean,
        enableZoom: Boolean,
        isScrollEnabled: Boolean,
        enableScrollIndicator: Boolean,
    ) {
        // Each option is applied only when it differs from what `webViewConfig` or the view
        // already holds.
        if (webViewConfig.cacheEnabled != webSettings) {
            setCacheMode(webSettings)
        }
        if (webViewConfig.localStorageEnabled != enableLocalStorage) {
            setLocalStorageEnabled(enableLocalStorage)
        }
        if (webViewConfig.singlePageNavigation != enableSinglePageNavigation) {
            setSinglePageNavigation(enableSinglePageNavigation)
        }
        // Always called, so the bridge is added or removed again on every `applySettings` call.
        setJavascriptEnabled(javascriptEnabled)

        if (webViewConfig.zoomEnabled != enableZoom) {
            setZoomEnable(enableZoom)
        }
        if (scrollable != isScrollEnabled) {
            setScrollableWebView(isScrollEnabled)
        }

        // Both scrollbars are reset together if either one differs from `enableScrollIndicator`.
        if (isHorizontalScrollBarEnabled != enableScrollIndicator || isVerticalScrollBarEnabled != enableScrollIndicator) {
            setScrollIndicatorEnabled(enableScrollIndicator)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // The `h > 0` check keeps a zero-height layout pass from overwriting a cached height.
        if (cacheHeight && h > 0) {
            measuredContentHeight.intValue = h
        }
    }

    fun setAutoComplete(enablePillGeneration: Boolean) {
        webViewConfig.autoComplete = enablePillGeneration
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_AUTO_COMPLETE.toScript(enablePillGeneration), null)
        }
    }

    /**
     * After the page has loaded, the base node is appended through script but
     * `webViewConfig.baseUrl` is left unchanged.
     */
    fun setBaseUrl(url: String) {
        if (onPageFinished) {
            evaluateJavascript(JsFunction.APPEND_BASE_NODE.toScript(JSONObject.quote(url)), null)
        } else {
            webViewConfig.baseUrl = url
        }
    }

    /**
     * The native view background is set on every call, whether or not the page has loaded.
     */
    fun setBgColor(bgColor: Int) {
        webViewConfig.bgColor = bgColor
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_BACKGROUND_COLOR.toScript(JSONObject.quote(convertColorToHex(bgColor))), null)
        }
        setBackgroundColor(bgColor)
    }

    fun setClipboardDisabled(disable: Boolean) {
        // Read by `startActionMode` to decide which callback handles text selection.
        webViewConfig.clipboardDisabled = disable
    }

    fun setHint(hint: String?) {
        webViewConfig.hint = hint
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_HINT.toScript(JSONObject.quote(hint)), null)
        }
    }

    fun setIsEditable(isEditable: Boolean) {
        webViewConfig.isEditable = isEditable
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_EDITABLE.toScript(isEditable), null)
        }
    }

    fun setLineHeight(lineHeight: Float) {
        webViewConfig.lineHeight = lineHeight
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_LINE_HEIGHT.toScript(lineHeight), null)
        }
    }

    fun setLocale(locale: Locale?) {
        // A null locale falls back to the device default locale.
        direction = if (TextUtils.getLayoutDirectionFromLocale(locale ?: Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) "rtl" else "ltr"
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_DIRECTION.toScript(JSONObject.quote(direction)), null)
        }
    }

    /**
     * Keeps both scrollbars in step with the scroll flag.
     */
    fun setScrollableWebView(isScrollable: Boolean) {
        scrollable = isScrollable
        isHorizontalScrollBarEnabled = scrollable
        isVerticalScrollBarEnabled = scrollable
    }

    fun setTextColor(color: Int) {
        webViewConfig.textColor = color
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_COLOR.toScript(JSONObject.quote(convertColorToHex(color))), null)
        }
    }

    /**
     * The stored size is an integer and is sent to the page unchanged through `SET_FONT_SIZE`.
     */
    fun setTextSize(textSize: Int) {
        webViewConfig.textSize = textSize
        if (onPageFinished) {
            evaluateJavascript(JsFunction.SET_FONT_SIZE.toScript(textSize), null)
        }
    }

    /**
     * Uses the same `cacheMode` mapping as `setCacheMode`, but is public.
     */
    fun setWebSettings(storeContentInLocal: Boolean) {
        webViewConfig.cacheEnabled = storeContentInLocal
        settings.cacheMode = if (storeContentInLocal) {
            WebSettings.LOAD_CACHE_ELSE_NETWORK
        } else {
            WebSettings.LOAD_DEFAULT
        }
    }

    fun setWebViewListener(webViewListener: WebViewEventListener) {
        // If the page has already finished, the page-finished action is invoked at once.
        if (onPageFinished) {
            webViewListener.actions.onPageFinished?.let { invokeAction(it, ArticleDetailsResponseHandler.PAGE_FINISHED, webViewListener.data) }
        }
        // The listener is stored only after any immediate page-finished action has run.
        this.webViewListener = webViewListener
    }

    /**
     * Zoom support, built-in zoom controls and the stored flag all follow
     * `ActionFactory.isTrue(enableZoom)`. On-screen zoom controls are always kept hidden.
     */
    fun setZoomEnable(enableZoom: Boolean?) {
        settings.apply {
            setSupportZoom(ActionFactory.isTrue(enableZoom))
        }.also { webViewConfig.zoomEnabled = ActionFactory.isTrue(enableZoom) }.also {
            settings.builtInZoomControls = ActionFactory.isTrue(enableZoom)
        }.also {
            settings.displayZoomControls = false
        }
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // When the clipboard is disabled, the platform's callback is not passed on and
        // a blocking callback handles the action mode instead.
        val actionModeCallback = if (webViewConfig.clipboardDisabled) {
            BlockingActionModeCallback()
        } else {
            callback
        }
        // The chosen callback is passed to the platform together with the original action-mode
        // type.
        return super.startActionMode(actionModeCallback, type)
    }
}
