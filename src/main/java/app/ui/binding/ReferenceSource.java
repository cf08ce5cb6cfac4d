/*
 * Exposes a single bindable color value.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ReferenceSource {
    ParamValue getColor();
}
