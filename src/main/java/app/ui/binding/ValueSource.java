/*
 * Exposes a single bindable value. IndicatorSource and LoaderSource extend it.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ValueSource {
    ParamValue getValue();
}
