/*
 * Bindable icon entry: value, label and enabled value, plus ListRefresher.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface IconSource extends ListRefresher {
    ParamValue getValue();

    ParamValue getLabel();

    ParamValue isEnabled();
}
