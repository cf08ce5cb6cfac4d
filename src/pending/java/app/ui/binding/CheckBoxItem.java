/*
 * Bindable check box entry: label, hint, value, icon and enabled value, plus ListRefresher.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface CheckBoxItem extends ListRefresher {

    ParamValue getLabel();

    ParamValue getHint();

    ParamValue getValue();

    ParamValue isEnabled();

    ParamValue getIcon();
}
