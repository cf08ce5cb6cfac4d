package app.ui.binding;

import app.ui.callbacks.ItemHolder;
import app.ui.callbacks.ParamValue;

/**
 * A stencil item's holder: its animation duration and its effect (pulse or shimmer).
 */
public interface ToolbarSource extends ItemHolder {
    ParamValue getDuration();

    AnimationSpec2 getEffect();
}
