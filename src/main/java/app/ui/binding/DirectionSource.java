package app.ui.binding;

import app.ui.callbacks.ParamValue;

/**
 * A scroll view's property: its direction and its scroll property.
 */
public interface DirectionSource {
    ScrollPropertyState getScrollProperty();

    ParamValue getDirection();
}
