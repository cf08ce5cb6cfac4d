/*
 * Bindable web view inputs: title, user agent and URL.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface WebViewSource2 {
    ParamValue getTitle();

    ParamValue getUserAgent();

    ParamValue getUrl();
}
