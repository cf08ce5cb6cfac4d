/*
 * Exposes two bindable values: an enabled value and an is-enabled value.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface EnabledSource {
    ParamValue getEnabledValue();

    ParamValue isEnabled();
}
