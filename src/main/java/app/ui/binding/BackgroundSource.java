/*
 * Bindable background settings: color, image, visibility and an animation source.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface BackgroundSource {
    AnimationSource getAnimation();

    ParamValue getColor();

    ParamValue getImage();

    ParamValue getVisibility();
}
