/*
 * Complete view styling: background, visibility and enabled values; gradient, corner radius,
 * shadow and border styles; and stroke, fill and visibility animations.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ViewStyleSource {
    GradientStyleHolder getGradient();

    BreadCrumbListDataBridge getCornerRadius();

    ParamValue isEnabled();

    ParamValue getBackground();

    ShadowStyleModel getShadowStyle();

    ItemSpacing getBorderStyle();

    ColorAnimationItem getStrokeAnimation();

    ColorAnimationItem getFillAnimation();

    ParamValue getVisibility();

    VisibilityAnimationEffects getAnimation();
}
