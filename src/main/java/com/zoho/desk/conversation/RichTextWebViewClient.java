/*
 * Marks the editor loaded once its page finishes, sets the page's text direction from the app
 * locale and puts the editor's stored content back in; links open in a custom tab and never inside
 * the WebView.
 */
package com.zoho.desk.conversation;


import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.zoho.gc.gc_base.ZDUtil;

public final class RichTextWebViewClient
  extends WebViewClient
{
  public final ZDRichTextEditor editor;
  
  public RichTextWebViewClient(ZDRichTextEditor richTextEditor)
  {
    editor = richTextEditor;
  }
  
  @Override
  public final void onPageFinished(android.webkit.WebView view, String url)
  {
    super.onPageFinished(view, url);
    ZDRichTextEditor richTextEditor = editor;
    richTextEditor.pageLoaded = true;
    String direction;
    // 1 is View.LAYOUT_DIRECTION_RTL, and any other value gives ltr.
    if (TextUtils.getLayoutDirectionFromLocale(ZDUtil.locale) == 1) {
      direction = "rtl";
    } else {
      direction = "ltr";
    }
    view.evaluateJavascript("document.documentElement.setAttribute('dir', '" + direction + "');document.body.style.direction = '" + direction + "';", null);
    richTextEditor.setContent(richTextEditor.content);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url)
  {
    try
    {
      com.zoho.desk.conversation.chat.util.ZDUtil.INSTANCE.openCustomTab((Activity)view.getContext(), url);
    }
    catch (Exception e) {}
    // Returning true stops the WebView from loading the URL itself, even if opening the tab threw.
    return true;
  }
}
