package app.cardlist;

import kotlinx.coroutines.flow.StateFlow;

import app.ui.callbacks.ParamValue;

/**
 * Theme, direction, padding and spacing for a list section.
 */
public interface ListSectionStyle {
    StateFlow getTheme();
    ParamValue getDirection();
    ParamValue getPadding();
    ParamValue getSpacing();
}
