/*
 * Bindable border settings: width, color, style and radius, each a ParamValue.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface BorderSource {
    ParamValue getWidth();

    ParamValue getColor();

    ParamValue getStyle();

    ParamValue getRadius();
}
