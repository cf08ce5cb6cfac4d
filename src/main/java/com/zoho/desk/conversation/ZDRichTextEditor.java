/*
 * Shows rich message text in a WebView that loads a local HTML page and exposes an EditorJsBridge
 * to it under the name ZDAndroid. setContent always stores the text. Only when pageLoaded is true
 * does it also push the text to the page, by calling the script function appendText with localized
 * show-more and show-less labels. Styling values reach the page on demand through the bridge,
 * which reads the listener that setOnEditListener last set.
 */
package com.zoho.desk.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zoho.desk.conversation.util.ZDResourceUtil;

import org.json.JSONObject;

public class ZDRichTextEditor extends WebView {

    public String content = "";
    public final RichTextWebViewClient webViewClient = new RichTextWebViewClient(this);
    /**
     * Starts false and is not changed in this class. Until it becomes true, setContent only keeps
     * the text.
     */
    public boolean pageLoaded = false;
    /**
     * A non-null default means bridge calls always have a listener to forward to.
     */
    public ZDEditorUtils.EditorListener editorListener = new EmptyEditorListener();

    public ZDRichTextEditor(Context context) {
        super(context);
    }

    public ZDRichTextEditor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupWebView();
    }

    public ZDRichTextEditor(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupWebView();
    }

    public ZDRichTextEditor(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, privateBrowsing);
        setupWebView();
    }

    public final void setupWebView() {
        setWebViewClient(webViewClient);
        setWebChromeClient(new VideoChromeClient(this));

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        final WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDisplayZoomControls(false);
        // JavaScript must be enabled for both the bridge and the script calls made by setContent.
        webSettings.setJavaScriptEnabled(true);

        // Registered before loadUrl so that ZDAndroid already exists when the page first runs its
        // scripts.
        addJavascriptInterface(new EditorJsBridge(this), "ZDAndroid");

        loadUrl("file:///android_asset/ZDMessageView.html");
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        if(pageLoaded) {
            this.content = content;
            // JSONObject.quote turns each value into a JavaScript string literal, wrapping it in
            // quotes and escaping quotes and backslashes inside it.
            Object[] callParts = {"appendText",
                    JSONObject.quote(content),
                    JSONObject.quote(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_MORE)),
                    JSONObject.quote(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_LESS))};
            // Builds "javascript:appendText(arg1,arg2,arg3)"
            StringBuilder script = new StringBuilder("javascript:");
            script.append(callParts[0]);
            script.append("(");
            String separator = "";
            int index = 1;
            // Indices 1 to 3 hold the arguments. The separator is empty before the first and a
            // comma before the rest, so content Hi yields javascript:appendText("Hi","<show more
            // label>","<show less label>").
            while (index < 4) {
                script.append(separator);
                script.append(callParts[index]);
                index++;
                separator = ",";
            }
            // The null callback discards whatever value the script returns.
            evaluateJavascript(script.append(")").toString(), null);
        }else{
            this.content = content;
        }
    }

    public void setOnEditListener(ZDEditorUtils.EditorListener listener) {
        this.editorListener = listener;
    }

}
