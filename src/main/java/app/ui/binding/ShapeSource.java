/*
 * Shape settings: a bindable color, padding, width and height states, and a corner-radius bridge.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ShapeSource {
    ParamValue getColor();

    SpacingModel getPadding();

    SizeState getHeight();

    BreadCrumbListDataBridge getCornerRadius();

    SizeState getWidth();
}
