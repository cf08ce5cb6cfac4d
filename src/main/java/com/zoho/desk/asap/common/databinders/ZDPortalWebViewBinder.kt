/*
 * Connects a platform web view to a piece of HTML content, read-only or editable. It supplies the
 * stylesheet and script tags for the page, adding extras for the dark theme, a custom CSS link and
 * blockquote handling. initialize sets the hint, layout direction, zoom, base URL and a
 * "ThreadContent" JavaScript interface that is handed this binder, and onPageFinished then injects
 * the content. The other public methods run named JavaScript functions and keep the callback they
 * were given in a field. webViewHandler stays null until initialize, so those calls do nothing
 * before it; edits come back through onContentChanged with leading blank markup stripped.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler
import org.json.JSONObject

class ZDPortalWebViewBinder(
    private val context: Context,
    private var content: String?,
    private val handleBlockQuote:Boolean = false,
    private val isEditable:Boolean = false,
    private val cssLink:String? = null,
    private val hint:Int? = null,
    private val onContentChange:(String) -> Unit = {},
    internal val onContentLoadedCallback: () -> Unit = {}
) : ZPlatformWebViewDataBridge {
    // Starts as "ltr"; initialize switches it to "rtl" only for a right-to-left locale, and
    // onPageFinished passes it to setLayoutDir.
    private var direction = "ltr"
    // Set once in onPageFinished and never reset here; getContentAfterTagRemoval checks it.
    private var pageLoaded = false
    private var webViewHandler:ZPlatformOnWebViewHandler?  = null
    // These callbacks start as no-ops and each is replaced by its setter method (getAsPlainText,
    // highLightWords, highLightText, getContentAfterTagRemoval), so only the latest callback is
    // kept.
    internal var plainTextCallback: ((url:String, content:String) -> Unit) = {content, html ->}
    internal var totalWordCount: (( count:Int, index:Int) -> Unit) = {count, index ->}
    internal var corrdinates: ((left:Int, top:Int, text:String) -> Unit) = {x, y, text ->}
    internal var onContentChangeAfterTagRemoval: (( content:String) -> Unit) = {}
    /**
     * This Method used for Getting Link Content in Desk
     */
    override fun getLinkContent(): String {
        // Tags are emitted in this order: the optional custom CSS, the optional dark-theme CSS,
        // then the base style sheet, which is always present and last.
        var linkContent = ""
        if (cssLink != null) {
            linkContent += """<link type='text/css' rel='stylesheet' href='$cssLink' />
"""
        }
        if (isDarkThemeEnhancementAllowed()) {
            linkContent += "<link type='text/css' rel='stylesheet' href='file:///android_asset/css/webview_dark_theme.css' />\n"
        }


        return linkContent+"<link type='text/css' rel='stylesheet' href='file:///android_asset/css/zdp_webview_style.css' />"
    }
    /**
     * This Method used for Getting Script Content in Desk
     */
    override fun getScriptContent(): String {
        // Both variants define setLayoutDir and load the plain-text script; only the dark-theme
        // variant adds its script.
        var scriptContent = if (isDarkThemeEnhancementAllowed()) {
            """
            <script>
            function setLayoutDir(direction){
                    rootDiv = document.getElementsByTagName("body")[0];
                    rootDiv.style.direction = direction;
                    }
            </script>

            <script type='text/javascript' src='file:///android_asset/js/zdp_webview_plaintxt.js'></script>
            <script type='text/javascript' src='file:///android_asset/js/webview_dark_theme.js'></script>

            """.trimIndent()
        }else{
            """
            <script>
            function setLayoutDir(direction){
                    rootDiv = document.getElementsByTagName("body")[0];
                    rootDiv.style.direction = direction;
                    }
            </script>

            <script type='text/javascript' src='file:///android_asset/js/zdp_webview_plaintxt.js'></script>

            """.trimIndent()
        }
        // With handleBlockQuote set, onPageFinished sends content through setThreadContent instead
        // of setContent.
        if (handleBlockQuote) {
            scriptContent += "<script type='text/javascript' src='file:///android_asset/js/zdp_webview_script.js'></script>"
        }

        return scriptContent
    }
    /**
     * This Method used for Getting Plain Text in Desk
     */
    fun getAsPlainText(text:String,onPlainTextFetched: (url:String,content:String) -> Unit) {
        plainTextCallback = onPlainTextFetched
        // JSONObject.quote wraps the text in quotes and escapes it, so quotes or newlines in the
        // text can't break the JavaScript call.
        webViewHandler?.evaluateJavascript("javascript:getPlainText(${JSONObject.quote(text)})")
    }
    /**
     * This Method used for Webview Initialize in Desk
     */
    override fun initialize(webViewHandler: ZPlatformOnWebViewHandler) {
        this.webViewHandler = webViewHandler
        hint?.let {
            // hint is a string resource id resolved against context.
            webViewHandler.setHint(DeskCommonUtil.getInstance().getString(context,hint))
        }
        DeskCommonUtil.getInstance().getLocale()?.let {
             // If getLocale gives null, or the locale is not right-to-left, the direction keeps
             // its current value.
             direction = if (TextUtils.getLayoutDirectionFromLocale(it) == View.LAYOUT_DIRECTION_RTL) {
                "rtl"
            } else {
                direction
            }
        }
        // Zoom is allowed only when the view is not editable.
        webViewHandler.setZoomEnable(!isEditable)
        val baseUrl = ZohoDeskAPIImpl.getDomainFromResponse(context)
        webViewHandler.setBaseURL(baseUrl)
        // Page scripts reach the DetailLayoutHolder under the name "ThreadContent".
        webViewHandler.addJavascriptInterface(DetailLayoutHolder(this),"ThreadContent")
    }

    // Implemented Method
    /**
     * This Method used for Override Url Loading in Desk
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return super.shouldOverrideUrlLoading(url)
    }

    // Implemented Method
    /**
     * This Method used for Intercept Request Loading in Desk
     */
    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return super.shouldInterceptRequest(request)
    }
    /**
     * This Method used for Hign Light Text in Desk
     */
    fun highLightText(contentToHighLight:String,enable:Boolean,callback:( left:Int, top:Int,text:String) -> Unit) {
        this.corrdinates = callback
        // The callback is stored in both cases; enable only picks highlight or removeHighLight.
        if (enable) {
            webViewHandler?.evaluateJavascript("javascript:highlight(${JSONObject.quote(contentToHighLight)})")
        } else {
            webViewHandler?.evaluateJavascript("javascript:removeHighLight(${JSONObject.quote(contentToHighLight)})")
        }

    }

    /**
     * This Method used for Content Changed  in Desk
     */
    override fun onContentChanged(content: String) {
        super.onContentChanged(content)
        try {
            var contentTrim = content.trim()
            // Repeatedly strips leading "&nbsp;", "<div><br></div>", "<div>&nbsp;" or "</div>" and
            // re-trims, so "  &nbsp;<div><br></div> Hi" reaches onContentChange as "Hi". Each pass
            // shortens the text, so the loop ends.
            while (contentTrim.indexOf("&nbsp;") == 0 || contentTrim.indexOf("<div><br></div>") == 0 || contentTrim.indexOf("<div>&nbsp;") == 0 || contentTrim.indexOf("</div>") == 0) {
                // when(0) takes the first pattern found at index 0, so "<div><br></div>" is tried
                // before "<div>&nbsp;". The loop condition ensures one branch matches.
                val text = when (0) {
                    contentTrim.indexOf("&nbsp;") -> {
                        "&nbsp;"
                    }
                    contentTrim.indexOf("<div><br></div>") -> {
                        "<div><br></div>"
                    }
                    contentTrim.indexOf("<div>&nbsp;") -> {
                        "<div>&nbsp;"
                    }
                    contentTrim.indexOf("</div>") -> {
                        "</div>"
                    }
                    else -> ""
                }
                val indexOf = contentTrim.indexOf(text)
                if (indexOf >= 0) {
                    contentTrim = contentTrim.replaceRange(indexOf, indexOf + (text.length), "").toString()
                }
                contentTrim= contentTrim.trim()
            }
            onContentChange(contentTrim)
        } catch (e: Exception) {
            onContentChange(content)
        }
    }
    /**
     * This Method used for Remove Extra Div in Desk
     */
    fun removeExtraDiv() {
        webViewHandler?.evaluateJavascript("javascript:removeExtraAddedDiv()")

    }
    /**
     * This Method used for Removing Tags in Desk
     */
    fun getContentAfterTagRemoval(onContentChange: (content:String) -> Unit = {},onNoChange: () -> Unit = {}) {

        // The JavaScript runs only in dark theme after the page has loaded. Otherwise onNoChange
        // fires at once and the callback is not stored.
        if (isDarkThemeEnhancementAllowed() && pageLoaded) {
            onContentChangeAfterTagRemoval = onContentChange
            webViewHandler?.evaluateJavascript("javascript:removeUnwantedClass()")
        } else {
            onNoChange()
        }
    }

    /** this method used for set background color to webview  */
    fun setBackGroundColor(color: String,isDark:Boolean) {
        // isDark is written in as a bare true or false literal.
        webViewHandler?.evaluateJavascript("javascript:setBackgroundColor(${JSONObject.quote(color)},${isDark})")
    }

    /**
     * This Method used for Content Loaded in Desk
     */
    override fun onContentLoaded() {
        super.onContentLoaded()
        // In dark theme, onContentLoadedCallback is not called here; only the readability script
        // runs.
        removeExtraDiv()
        if(isDarkThemeEnhancementAllowed()){
            webViewHandler?.evaluateJavascript("javascript:enhanceReadabilityForDarkTheme()")
        }else{
            onContentLoadedCallback()
        }
    }
    /**
     * This Method used for Focus Changed  in Desk
     */
    override fun onFocusChange(hasFocus: Boolean) {
        super.onFocusChange(hasFocus)
    }
    /**
     * This Method used for Page Finished  in Desk
     */
    override fun onPageFinished() {
        super.onPageFinished()
        // Set before any content is injected, so from here on getContentAfterTagRemoval can run
        // its script.
        pageLoaded = true
        webViewHandler?.evaluateJavascript("javascript:setLayoutDir('$direction')")
        if(isDarkThemeEnhancementAllowed()){
            webViewHandler?.evaluateJavascript("javascript:hideTheContentUntilLoad()")
        }
        if (handleBlockQuote) {
            webViewHandler?.evaluateJavascript("javascript:setThreadContent(${JSONObject.quote(content)}, ${isDarkThemeEnhancementAllowed()})")
        } else {
            // A null content is loaded as an empty string.
            webViewHandler?.setContent(content?:"",true)
        }
    }
    /**
     * This Method used for Highlighting Matched Words in Desk
     */
    fun highLightWords(contentToHighLight:String,selectedIndex:Int,totalWords:(( count:Int, index:Int) -> Unit)) {
        this.totalWordCount = totalWords
        // selectedIndex is written in as a plain number.
        webViewHandler?.evaluateJavascript("javascript:highlightMatchedWords(${JSONObject.quote(contentToHighLight)},$selectedIndex)")
    }
    private fun isDarkThemeEnhancementAllowed(): Boolean {
        // The theme is read again on each call, so two methods can decide differently if the theme
        // changes between them.
        return DeskCommonUtil.getInstance().isDarkTheme()
    }

    // Every link opens in an outside ACTION_VIEW activity, and true keeps the web view from
    // loading it. NEW_TASK is needed because context may not be an Activity. If starting the
    // activity throws, the default handling decides.
    override fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        return try {
            val browserIntent = Intent(Intent.ACTION_VIEW, request?.url);
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(browserIntent);
            true
        }catch (_:Exception) {
            super.shouldOverrideUrlLoading(request)
        }
    }

    fun updateContent(updatedContent:String) {
        // Keeping the new text means a later onPageFinished loads it again rather than the old
        // content.
        content = updatedContent
        webViewHandler?.setContent(updatedContent,true)
    }

}
