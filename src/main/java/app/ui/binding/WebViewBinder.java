/*
 * Single-method target that is handed a ZPWebView to bind.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPWebView;

public interface WebViewBinder {
    void bindWebView(ZPWebView view);
}
