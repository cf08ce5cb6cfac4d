/*
 * Bindable switch settings: label, value, enabled value, thumb, track, and on and off colors.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface SwitchSource extends ListRefresher {
    ParamValue getLabel();

    ParamValue getThumb();

    ParamValue getOnColor();

    ParamValue getTrack();

    ParamValue isEnabled();

    ParamValue getOffColor();

    ParamValue getValue();
}
