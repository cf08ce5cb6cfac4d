/*
 * Adds padding, a label and a tab descriptor to WebViewSource2's title, user agent and URL.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ButtonSource extends WebViewSource2 {
    PaddingSource getPadding();

    ParamValue getLabel();

    TabDescriptor getDescriptor();
}
