/*
 * Bindable line color and font size, plus a border source.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface TextStyleSource {
    ParamValue getLineColor();

    ParamValue getFontSize();

    BorderSource getBorder();
}
