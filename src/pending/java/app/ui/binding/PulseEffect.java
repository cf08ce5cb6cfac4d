/*
 * Animation spec that adds bindable minimum and maximum alpha values.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface PulseEffect extends AnimationSpec2 {
    ParamValue getMaxAlpha();

    ParamValue getMinAlpha();
}
