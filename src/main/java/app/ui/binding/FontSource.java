/*
 * Bindable text settings: color, size, font, weight, line spacing and max lines.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface FontSource {
    ParamValue getColor();

    ParamValue getSize();

    ParamValue getFont();

    ParamValue getWeight();

    ParamValue getLineSpacing();

    ParamValue getMaxLines();
}
