/*
 * Supplies an animation-spec handler and a bindable enabled value.
 */
package app.ui.binding;

import app.effects.AnimationSpecHandler;

import app.ui.callbacks.ParamValue;

public interface ContextSource {
    AnimationSpecHandler getAnimationSpec();

    ParamValue isEnabled();
}
