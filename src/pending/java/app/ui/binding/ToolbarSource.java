package app.ui.binding;

import app.ui.callbacks.ItemHolder;
import app.ui.callbacks.ParamValue;

/**
 * ItemHolder with bindable visibility and an animation spec.
 */
public interface ToolbarSource extends ItemHolder {
    ParamValue getVisibility();

    AnimationSpec2 getAnimation();
}
