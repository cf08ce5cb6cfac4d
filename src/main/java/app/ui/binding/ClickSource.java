/*
 * Bindable click state: enabled and disabled values, tap, double-tap and long-press values, and a
 * static value.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;
import app.ui.callbacks.StaticValue;

public interface ClickSource {
    ParamValue getEnabled();

    ParamValue getDisabled();

    ParamValue getOnTap();

    ParamValue getOnDoubleTap();

    ParamValue getOnLongPress();

    StaticValue getStaticValue();
}
