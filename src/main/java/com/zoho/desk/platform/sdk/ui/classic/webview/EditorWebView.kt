/*
 * Wraps an Android WebView as an HTML editor or viewer. loadHtml builds a page that loads bundled
 * asset scripts and a stylesheet, and it resets onPageFinished. Each setter checks onPageFinished:
 * when true it sends a JavaScript command built by JavascriptCallBuilder, and otherwise it stores
 * the value in config. When the view is not editable, onTouchEvent and onScrollChanged work
 * together so the page only scrolls sideways and hands vertical or edge drags to the parent.
 * scrollIntoView scrolls the nearest enclosing NestedScrollView so that a point inside the editor
 * becomes visible.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview

import com.zoho.desk.platform.sdk.ui.classic.BlockingActionModeCallback

import com.zoho.desk.platform.sdk.ui.util.dpToPxInt
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.ZDWebViewListener
import com.zoho.desk.platform.sdk.ui.classic.webview.util.JavascriptCallBuilder
import com.zoho.desk.platform.sdk.ui.classic.webview.util.WebViewCommand
import com.zoho.desk.platform.sdk.ui.classic.webview.util.ZDWebViewConfig
import java.util.Locale
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled", "RestrictedApi", "ViewConstructor")
class EditorWebView(context: Context) : WebView(context) {

    companion object {
        /**
         * Works out the target as point.y plus the dp offset in pixels. point.y is the editor's
         * top relative to the scroll view's content. If the target is above the visible top, it
         * scrolls up so the target sits at the top. For example, scrollY 500 and target 300 scroll
         * to 300. Otherwise it adds settings.textZoom as extra height and scrolls down only by the
         * overflow. For example, scrollY 100, target 1000, textZoom 100 and height 800 need 1000,
         * so it scrolls to 300.
         */
        fun scrollIntoView(editorWebView: EditorWebView, offset: Float) {
            // Starts at (0,0), and findScrollParent adds each ancestor's left and top to it.
            val point = Point()
            val scrollParent = editorWebView.findScrollParent(editorWebView, point)
            if (scrollParent != null) {
                val height = scrollParent.height
                val scrollY = scrollParent.scrollY
                val offSetPx = (point.y) + offset.toFloat().dpToPxInt(editorWebView.context)
                if (scrollY > offSetPx) {
                    val diff = scrollY - offSetPx
                    scrollParent.smoothScrollTo(0, scrollY - diff)
                } else {
                    val h = editorWebView.settings.textZoom
                    val neededHeight = offSetPx - scrollY + h
                    if (height > neededHeight) {
                        return
                    }
                    val diff = neededHeight - height
                    scrollParent.smoothScrollTo(0, diff + scrollY)
                }
            }
        }

        /**
         * The result of the script is discarded because no callback is passed.
         */
        internal fun evaluate(editorWebView: EditorWebView, script: String) {
            editorWebView.evaluateJavascript(script, null)
        }
    }

    internal var webViewListener: ZDWebViewListener? = null
    /**
     * These are recorded on ACTION_DOWN and compared against later ACTION_MOVE positions to judge
     * the drag direction.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * These flags are read only when the content fits the width. While either flag stays set, the
     * parent may take horizontal drags. A drag in the opposite direction clears the flag.
     */
    var leftEdgeBlocked = false
    var rightEdgeBlocked = false
    internal var isPlatformV2 = false
    /**
     * Holds either "rtl" or "ltr". It is set from the default locale at construction and from
     * setLocale.
     */
    internal var direction: String
    /**
     * Holds values given while the page is not finished, so they are not lost before the scripts
     * exist.
     */
    internal val config = ZDWebViewConfig()
    /**
     * loadHtml sets this to false. While it is false, setters write to config instead of running
     * JavaScript, and the getters and focusContent do nothing.
     */
    internal var onPageFinished = false

    init {
        direction =
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) "rtl" else "ltr"
        initSettings()
    }

    /**
     * When the view is not editable, vertical scroll is forced back to 0 and horizontal scroll is
     * kept, so the page itself only scrolls sideways.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!config.isEditable) {
            scrollTo(l, 0)
            super.requestLayout()
        }
    }

    /**
     * Editable mode passes every touch straight through. In read-only mode, a gesture with two or
     * more pointers keeps the parent from intercepting it, so pinch zoom stays inside the page.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (config.isEditable) {
            return super.onTouchEvent(event)
        }
        if (event.pointerCount >= 2) {
            requestDisallowInterceptTouchEvent(true)
            return super.onTouchEvent(event)
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {

                val currentX = event.x
                val currentY = event.y

                val dx = touchStartX - currentX
                val dy = touchStartY - currentY

                // Mostly vertical movement: let the parent handle the scroll
                if ((if (dx < 0) -dx else dx) < (if (dy < 0) -dy else dy)) {
                    requestDisallowInterceptTouchEvent(false)
                    return super.onTouchEvent(event)
                }

                // maxScrollX is how far the page can scroll sideways. A value of 0 means the
                // content fits the view's width.
                val scrollX = computeHorizontalScrollOffset()
                val maxScrollX = computeHorizontalScrollRange() - computeHorizontalScrollExtent()

                // Moving right clears leftEdgeBlocked and moving left clears rightEdgeBlocked. If
                // a flag remains set, the parent may intercept unless the finger has not moved
                // sideways. For example, with leftEdgeBlocked set, a leftward drag lets the parent
                // intercept.
                if (maxScrollX == 0) {
                    if (leftEdgeBlocked && event.x > touchStartX) {
                        leftEdgeBlocked = false
                    }
                    if (rightEdgeBlocked && event.x < touchStartX) {
                        rightEdgeBlocked = false
                    }

                    val isIntegrateScrollView = leftEdgeBlocked || rightEdgeBlocked
                    requestDisallowInterceptTouchEvent(
                        if (isIntegrateScrollView) event.x == touchStartX else true
                    )

                    return super.onTouchEvent(event)
                }
                // The touch stays with the page when it is at the left end and the finger moves
                // left, or at the right end (within 2px) and the finger moves right. It also stays
                // when scrolled anywhere from 1 to maxScrollX-2. For example, with maxScrollX 400,
                // scrollX 0 and a rightward drag, all three checks are false, so the parent may
                // intercept.
                val isLeftDirection = scrollX == 0 && touchStartX > event.x
                val isRightDirection = scrollX > maxScrollX - 2 && touchStartX < event.x
                val isNotAtEdge = scrollX in 1..<maxScrollX - 1

                requestDisallowInterceptTouchEvent(
                    isLeftDirection || isRightDirection || isNotAtEdge
                )
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setBaseUrl(url: String) {
        if (onPageFinished) {
            val elementJson = JSONObject.quote(url)
            val script =
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.APPEND_BASE_NODE, elementJson)
            evaluateJavascript(script, null)
        } else {
            config.baseUrl = url
        }
    }

    fun setBgColor(color: Int) {
        if (onPageFinished) {
            // Integer.toHexString gives the ARGB digits, and substring(2) drops the alpha pair.
            // For example, 0xFF336699 gives "ff336699", which becomes "#336699". Transparent is
            // special-cased so it keeps a zero alpha.
            val formattedColor = when (color) {
                Color.TRANSPARENT -> "#00000000"
                else -> String.format("#%s", Integer.toHexString(color).substring(2))
            }
            val colorJson = JSONObject.quote(formattedColor)
            evaluate(
                this,
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_BACKGROUND_COLOR, colorJson)
            )
        } else {
            config.backgroundColor = color
        }
        // The native background is set in both branches, so it matches before the page finishes
        // loading.
        super.setBackgroundColor(color)
    }

    fun setClipboardDisabled(disable: Boolean) {
        config.clipboardDisabled = disable
    }

    fun setHint(hint: String) {
        if (onPageFinished) {
            val hint = JSONObject.quote(hint)
            evaluate(this, JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_HINT, hint))
        } else {
            config.hint = hint
        }
    }

    fun setIsEditable(editable: Boolean) {
        // Written in both branches because onTouchEvent and onScrollChanged read config.isEditable
        // right away.
        config.isEditable = editable
        if (onPageFinished) {
            evaluate(
                this,
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_EDITABLE, editable)
            )
        } else {
            config.isEditable = editable
        }
    }

    fun setLineHeight(lineHeight: Float) {
        if (onPageFinished) {
            evaluate(
                this,
                JavascriptCallBuilder.buildJavascriptCall(
                    WebViewCommand.SET_LINE_HEIGHT,
                    lineHeight
                )
            )
        } else {
            config.lineHeight = lineHeight
        }
    }

    /**
     * The JVM name is changed so this setter does not clash with the JVM setter generated for the
     * isPlatformV2 property.
     */
    @JvmName("applyPlatformV2")
    internal fun setPlatformV2(isV2: Boolean) {
        isPlatformV2 = isV2
    }

    /**
     * A null locale falls back to the default locale. direction is always updated, but it is sent
     * to the page only after loading finishes.
     */
    fun setLocale(locale: Locale?) {
        val isRtl =
            TextUtils.getLayoutDirectionFromLocale(locale ?: Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        direction = if (isRtl) "rtl" else "ltr"
        if (onPageFinished) {
            val formattedDirection = JSONObject.quote(direction)
            evaluate(
                this,
                JavascriptCallBuilder.buildJavascriptCall(
                    WebViewCommand.SET_DIRECTION,
                    formattedDirection
                )
            )
        }
    }

    fun setTextColor(color: Int) {
        if (onPageFinished) {
            val formattedColor = when (color) {
                Color.TRANSPARENT -> "#00000000"
                else -> String.format("#%s", Integer.toHexString(color).substring(2))
            }
            val colorJson = JSONObject.quote(formattedColor)
            evaluate(
                this,
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_COLOR, colorJson)
            )
        } else {
            config.textColor = color
        }
    }

    fun setTextSize(size: Int) {
        if (onPageFinished) {
            evaluate(
                this,
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_FONT_SIZE, size)
            )
        } else {
            config.textSize = size
        }
    }

    /**
     * Unlike the other setters, this applies to settings immediately, whether or not the page has
     * finished.
     */
    fun setZoomEnable(enable: Boolean) {
        config.enableZoom = enable
        settings.builtInZoomControls = enable
    }

    /**
     * When config.clipboardDisabled is true, the caller's callback is replaced with a
     * BlockingActionModeCallback.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return super.startActionMode(
            if (config.clipboardDisabled) BlockingActionModeCallback() else callback,
            type
        )
    }

    /**
     * If the page has not finished, resultCallback is never invoked. The same holds for
     * getPlainText.
     */
    fun getContent(resultCallback: ValueCallback<String>) {
        if (onPageFinished) {
            evaluateJavascript(
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.GET_CONTENT), resultCallback
            )
        }
    }

    fun getPlainText(resultCallback: ValueCallback<String>) {
        if (onPageFinished) {
            evaluateJavascript(
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.GET_PLAIN_TEXT), resultCallback
            )
        }
    }

    fun focusContent() {
        if (onPageFinished) {
            evaluateJavascript(
                JavascriptCallBuilder.buildJavascriptCall(WebViewCommand.SET_FOCUS_TO_CONTENT), null
            )
        }
    }

    /**
     * Called from init before any page loads. It enables JavaScript, which the bundled scripts and
     * every evaluate call depend on.
     */
    fun initSettings() {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        settings.apply {
            builtInZoomControls = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setWebContentsDebuggingEnabled(false)
            useWideViewPort = true
            setInitialScale(1)
            defaultTextEncodingName = "UTF-8"
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            displayZoomControls = false
            javaScriptEnabled = true
        }
        // Exposes WebViewJsBridge to page scripts under the global name "ZDWebViewNativeHandler".
        addJavascriptInterface(WebViewJsBridge(this), "ZDWebViewNativeHandler")
        webViewClient = ListenerWebViewClient(this@EditorWebView)
    }

    fun loadHtml(additionalTags: String?, content: String?) {
        onPageFinished = false
        val bodySection =
            "    </head>\n" + "    <body is-html = true></body>\n" + "</html>"
        val baseContent =
            "<!doctype html>\n" + "<html  lang=\"ja\">\n" + "    <head>\n" + "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"/>\n" + "        <script src=\"file:///android_asset/js/ZDWebView.js\"></script>\n" + "        <script src=\"file:///android_asset/js/ZDWebEditor.js\"></script>\n" + (additionalTags
                ?: "") + "        <link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/css/ZDWebView.css\">\n"
        val html = StringBuilder(baseContent)
            .append(content ?: "")
            .append(bodySection)
        loadDataWithBaseURL(
            "file:///android_asset",
            html.toString(),
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    /**
     * Inside the finished branch, the content is JSON-quoted into a string literal. The config
     * branch stores the original CharSequence together with preserveScroll.
     */
    fun setContent(content: CharSequence, preserveScroll: Boolean) {
        if (onPageFinished) {
            val content = JSONObject.quote(content.toString())
            val script = JavascriptCallBuilder.buildJavascriptCall(
                WebViewCommand.SET_CONTENT,
                content,
                preserveScroll
            )
            evaluate(this, script)
        } else {
            config.content = Pair(content, preserveScroll)
        }
    }

    fun setHorizontalScrollListener(isAtLeftEdge: Boolean, isAtRightEdge: Boolean) {
        // It runs only after load when at least one edge is true. Both false, even after load, is
        // stored in config instead.
        if (onPageFinished && (isAtLeftEdge || isAtRightEdge)) {
            val scrollScript = JavascriptCallBuilder.buildJavascriptCall(
                WebViewCommand.SET_HORIZONTAL_SCROLL_LISTENER,
                isAtLeftEdge,
                isAtRightEdge
            )
            evaluate(this, scrollScript)
        } else {
            config.transferScrollToParent = Pair(isAtLeftEdge, isAtRightEdge)
        }
    }

    /**
     * The listener is cleared so that later page callbacks cannot reach it.
     */
    override fun destroy() {
        super.destroy()
        webViewListener = null
    }

    fun setWebViewListener(webViewListener: ZDWebViewListener) {
        // A listener set after loading has already finished is told immediately, since it missed
        // that event.
        if (onPageFinished) {
            webViewListener.onPageFinished()
        }
        this.webViewListener = webViewListener
    }

    /**
     * Walks up the parent chain, adding each view's left and top to point. It stops at the first
     * NestedScrollView without adding that view's own offset. It returns null if there is none,
     * though point is still changed.
     */
    private fun findScrollParent(view: View, point: Point): NestedScrollView? {
        point.x = point.x + view.left
        point.y = point.y + view.top
        return (view.parent as? ViewGroup)?.let {
            if (it is NestedScrollView) it else findScrollParent(it, point)
        }
    }
}
