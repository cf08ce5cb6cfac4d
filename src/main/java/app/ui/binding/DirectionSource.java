package app.ui.binding;

import app.ui.callbacks.ParamValue;

/**
 * A direction value paired with a background source.
 */
public interface DirectionSource {
    BackgroundSource getBackground();

    ParamValue getDirection();
}
