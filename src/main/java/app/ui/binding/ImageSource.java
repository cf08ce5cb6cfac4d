/*
 * Adds slider settings to text style: value, min, max, step, upper and lower labels, and actions.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ImageSource extends TextStyleSource {
    ParamValue getValue();

    SliderLabelState getUpperLabel();

    ParamValue getMax();

    ParamValue getMin();

    RangeSliderActions getActions();

    ParamValue getStep();

    SliderLabelState getLowerLabel();
}
