/*
 * Bindable corner radius, plus separate X and Y radius values.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface CornerSource {
    ParamValue getRadius();

    ParamValue getRadiusX();

    ParamValue getRadiusY();
}
