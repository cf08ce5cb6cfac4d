/*
 * A value source that adds a picker action, click settings and a secondary value.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface IndicatorSource extends ValueSource {

    PickerAction getAction();

    ClickSource getClick();

    ParamValue getSecondaryValue();
}
