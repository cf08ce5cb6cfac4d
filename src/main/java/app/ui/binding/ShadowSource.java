/*
 * Bindable shadow geometry: X and Y offsets, blur and spread, plus a tab descriptor.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ShadowSource {
    ParamValue getOffsetY();

    ParamValue getOffsetX();

    ParamValue getBlur();

    ParamValue getSpread();

    TabDescriptor getDescriptor();
}
