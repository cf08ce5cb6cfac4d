/*
 * Exposes a single bindable title value.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface TitleSource {
    ParamValue getTitle();
}
