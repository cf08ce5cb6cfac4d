package app.ui.binding;

import kotlinx.coroutines.flow.StateFlow;
import app.ui.callbacks.ParamValue;

/**
 * Duration and delay are bindable, the animating flag is set from outside, and state is exposed as
 * a StateFlow.
 */
public interface AnimationSource {
    ParamValue getDuration();

    ParamValue getDelay();

    ArgumentSink getArgumentSink();

    StateFlow<?> getState();

    void setAnimating(boolean animating);
}
