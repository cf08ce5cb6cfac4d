/*
 * Same shape as IndicatorSource: a value plus a picker action, click settings and a secondary
 * value.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface LoaderSource extends ValueSource {

    PickerAction getAction();

    ClickSource getClick();

    ParamValue getSecondaryValue();
}
