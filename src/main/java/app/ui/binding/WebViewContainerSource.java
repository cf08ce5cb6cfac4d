/*
 * An ItemHolder exposing a web view binder, its action and a config.
 */
package app.ui.binding;

import app.ui.callbacks.ItemHolder;

public interface WebViewContainerSource extends ItemHolder {
    WebViewAction getAction();

    DatePickerConfig getConfig();

    WebViewBinder getWebView();
}
