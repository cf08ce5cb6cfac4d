/*
 * Adds an offset and list entry settings to WebViewSource2's title, user agent and URL.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ScrollSource extends WebViewSource2 {
    ParamValue getOffset();

    ListPropertyContract getProperty();
}
