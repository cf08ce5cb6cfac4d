package app.ui.binding;

import app.flows.ValueFlow;
import app.ui.callbacks.ParamValue;

/**
 * Duration and delay are bindable, the animating flag is set from outside, and state is exposed as
 * a ValueFlow.
 */
public interface AnimationSource {
    ParamValue getDuration();

    ParamValue getDelay();

    ArgumentSink getArgumentSink();

    ValueFlow getState();

    void setAnimating(boolean animating);
}
