/*
 * Style values for a list section: theme state source, direction, padding and spacing.
 */
package app.cardlist;

import flow.StateSource;

import app.ui.callbacks.ParamValue;

public interface ListSectionStyle {
    StateSource getTheme();
    ParamValue getDirection();
    ParamValue getPadding();
    ParamValue getSpacing();
}
