/*
 * Shows the WebView's fullscreen video view over the whole activity window and restores the window
 * afterwards. onShowCustomView saves the window's system UI visibility and requested orientation,
 * adds the view to the decor view and changes the UI flags. onHideCustomView removes the view,
 * puts the saved values back and tells the WebView through the stored callback. The customView
 * field is the shared state: non-null means a view is showing.
 */
package com.zoho.desk.conversation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public final class VideoChromeClient
  extends WebChromeClient
{
  public View customView;
  public WebChromeClient.CustomViewCallback customViewCallback;
  public int originalOrientation;
  public int originalSystemUiVisibility;
  public final ZDRichTextEditor richTextEditor;
  
  public VideoChromeClient(ZDRichTextEditor editor)
  {
    richTextEditor = editor;
  }
  
  @Override
  public final Bitmap getDefaultVideoPoster()
  {
    // With no fullscreen view showing, no poster bitmap is supplied.
    if (customView == null) {
      return null;
    }
    return BitmapFactory.decodeResource(richTextEditor.getContext().getResources(), 2130837573);
  }
  
  @Override
  public final void onHideCustomView()
  {
    View editorView = richTextEditor;
    ((FrameLayout)((Activity)editorView.getContext()).getWindow().getDecorView()).removeView(customView);
    customView = null;
    ((Activity)editorView.getContext()).getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
    ((Activity)editorView.getContext()).setRequestedOrientation(originalOrientation);
    // The WebView is told before the callback is cleared; this needs an earlier show, since the
    // callback is null until then.
    customViewCallback.onCustomViewHidden();
    customViewCallback = null;
  }
  
  @Override
  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    // A second show request while a view is up only hides the current one, and the new view is not
    // shown.
    if (customView != null)
    {
      onHideCustomView();
      return;
    }
    customView = view;
    View editorView = richTextEditor;
    // Saved before anything changes so onHideCustomView can restore them. The MATCH_PARENT layout
    // params below make the view fill the decor view.
    originalSystemUiVisibility = ((Activity)editorView.getContext()).getWindow().getDecorView().getSystemUiVisibility();
    originalOrientation = ((Activity)editorView.getContext()).getRequestedOrientation();
    customViewCallback = callback;
    ((FrameLayout)((Activity)editorView.getContext()).getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    ((Activity)editorView.getContext()).getWindow().getDecorView().setSystemUiVisibility(3846);
  }
}
